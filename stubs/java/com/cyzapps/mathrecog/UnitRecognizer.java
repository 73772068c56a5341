// Stands in for the math recogniser's unit recogniser (com.cyzapps.mathrecog): holds the unit
// prototype manager.
package com.cyzapps.mathrecog;

public class UnitRecognizer {
    public static UnitPrototypeMgr msUPTMgr;
}
