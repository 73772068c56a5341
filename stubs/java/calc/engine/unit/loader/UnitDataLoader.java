// Stands in for the math recogniser's unit data loader (calc.engine.unit.loader): load flag only.
package calc.engine.unit.loader;

public class UnitDataLoader {
    public static boolean loaded;

    public static void load(boolean a, boolean b, boolean c) {
        loaded = true;
    }
}
