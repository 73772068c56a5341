// Stands in for the math recogniser's unit prototype loader (com.cyzapps.uptloadermgr): load flag only.
package com.cyzapps.uptloadermgr;

public class UPTJavaLoaderMgr {
    public static boolean loaded;

    public static void load(boolean bLoadPrintChars, boolean bLoadSPrintChars, boolean bLoadSHandwritingChars) {
        loaded = true;
    }
}
