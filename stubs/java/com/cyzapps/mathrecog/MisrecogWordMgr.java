// Stands in for the math recogniser's misrecognised word manager (com.cyzapps.mathrecog), which
// reads mwm.xml: keeps only its load flag.
package com.cyzapps.mathrecog;

import java.io.InputStream;

public class MisrecogWordMgr {
    private boolean loaded;

    /** True while the data still has to be loaded. */
    public boolean isEmpty() {
        return !loaded;
    }

    public void readFromXML(InputStream in) {
        loaded = true;
    }
}
