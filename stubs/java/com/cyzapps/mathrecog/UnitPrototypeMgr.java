// Stands in for the math recogniser's UnitPrototypeMgr (com.cyzapps.mathrecog): load flag only.
package com.cyzapps.mathrecog;

import calc.engine.unit.loader.UnitDataLoader;

public class UnitPrototypeMgr {
    /** True while the unit prototypes still have to be loaded. */
    public boolean a() {
        return !UnitDataLoader.loaded;
    }
}
