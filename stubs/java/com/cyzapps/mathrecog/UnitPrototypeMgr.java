// Stands in for the math recogniser's UnitPrototypeMgr (com.cyzapps.mathrecog): load flag only.
package com.cyzapps.mathrecog;

import com.cyzapps.uptloadermgr.UPTJavaLoaderMgr;

public class UnitPrototypeMgr {
    /** True while the unit prototypes still have to be loaded. */
    public boolean isEmpty() {
        return !UPTJavaLoaderMgr.loaded;
    }
}
