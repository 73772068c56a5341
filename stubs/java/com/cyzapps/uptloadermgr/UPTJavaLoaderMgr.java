// Stands in for the math recogniser's unit prototype loader (com.cyzapps.uptloadermgr): load flag only.
package com.cyzapps.uptloadermgr;

public class UPTJavaLoaderMgr {
    public static boolean loaded;

    public static void load(boolean a, boolean b, boolean c) {
        loaded = true;
    }
}
