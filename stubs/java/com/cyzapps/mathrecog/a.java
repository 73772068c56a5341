// Stands in for the math recogniser's CLM parser (com.cyzapps.mathrecog): keeps only its load flag.
package com.cyzapps.mathrecog;

import java.io.InputStream;

public class a {
    private boolean loaded;

    /** True while the data still has to be loaded. */
    public boolean a() {
        return !loaded;
    }

    public void a(InputStream in) {
        loaded = true;
    }
}
