/*
 * Declares only AbortChecker, a contract to poll for cancellation and to abort by throwing
 * InterruptedException.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath.Jmfp;

public class ScriptAnalyzer {
    public static abstract class AbortChecker {
        public abstract boolean shouldAbort();

        public abstract void abort() throws InterruptedException;
    }
}
