// Stands in for the math recogniser's character learning manager (com.cyzapps.mathrecog), which
// reads clm.xml: keeps only its load flag.
package com.cyzapps.mathrecog;

import java.io.InputStream;

public class CharLearningMgr {
    private boolean loaded;

    /** True while the data still has to be loaded. */
    public boolean isEmpty() {
        return !loaded;
    }

    public void readFromXML(InputStream in) {
        loaded = true;
    }
}
