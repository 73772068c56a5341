// Stands in for the math recogniser's holder of the unit prototype manager (com.cyzapps.mathrecog).
package com.cyzapps.mathrecog;

public class c_2 {
    public static UnitPrototypeMgr a;
}
