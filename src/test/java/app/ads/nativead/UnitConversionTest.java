/*
 * Tests the unit converter at two levels. The first is the page inside MainActivity, driven by key
 * taps and by the unit picker dialog. The second is the UnitBean conversion math and the
 * UnitDataSource groups that the page uses. The page test reads the from-unit, from-value and
 * to-value views after each step. The model tests look units up by name and format results through
 * UnitCalculatorFragment.format, so the expected strings also pin down its formatting.
 */
package app.ads.nativead;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.MainActivity;
import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.UnitType;
import com.dravidor.calculator.data.bean.unit.UnitBean;
import com.dravidor.calculator.data.bean.unit.UnitGroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {

    @Test
    public void unitPageConvertsTypedValuesBetweenPickedUnits() {
        MainActivity main = CalcScreen.startApp();
        main.findViewById(R.id.item_unit).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View page = main.getSupportFragmentManager().findFragmentByTag("UnitCalculatorFragment").getView();
        RecyclerView keys = page.findViewById(R.id.unit_keyboard);
        TextView fromUnit = page.findViewById(R.id.from_unit);
        TextView fromValue = page.findViewById(R.id.from_value);
        TextView toValue = page.findViewById(R.id.to_value);

        // The page opens with kilometres at row 0 as source and a target at row 1 in which one
        // kilometre reads 1000.
        assertEquals("Kilometer km", fromUnit.getText().toString());
        assertEquals("0", fromValue.getText().toString());
        assertEquals("0", toValue.getText().toString());
        CalcScreen.tap(keys, "1");
        assertEquals("1000", toValue.getText().toString());

        // Moves the target to row 0, Kilometer, and the source to row 11, Mile, so the typed 1 now
        // reads 1 mile = 1.609344 km.
        pick(page.findViewById(R.id.to_unit), 1, 0);
        pick(fromUnit, 0, 11);
        assertEquals("Mile mi", fromUnit.getText().toString());
        assertEquals("1.609344", toValue.getText().toString());

        // "·" is the decimal point and "±" negates: -2.5 × 1.609344 = -4.02336.
        CalcScreen.tap(keys, "C", "2", "·", "5", "±");
        assertEquals("-2.5", fromValue.getText().toString());
        assertEquals("-4.02336", toValue.getText().toString());
        // Two deletes turn -2.5 into -2., then -2, and "+3=" gives 1.
        CalcScreen.tap(keys, "xx", "xx", "+", "3", "=");
        assertEquals("1", fromValue.getText().toString());
        // Typing 5 after 1 gives 15, and "%" divides by 100 to give 0.15.
        CalcScreen.tap(keys, "5", "%");
        assertEquals("0.15", fromValue.getText().toString());

        ViewGroup tabs = page.findViewById(R.id.unit_tabs);
        // Tab children are indexed by UnitType value, so the tab at TEMPERATURE's value selects
        // the temperature group.
        tabs.getChildAt(UnitType.TEMPERATURE.getValue()).performClick();
        assertTrue(tabs.getChildAt(UnitType.TEMPERATURE.getValue()).isSelected());
        assertEquals("Celsius °C", fromUnit.getText().toString());
        // 100 °C is 212 °F, and -40 reads the same in both scales.
        CalcScreen.tap(keys, "C", "1", "0", "0");
        assertEquals("212", toValue.getText().toString());
        CalcScreen.tap(keys, "C", "4", "0", "±");
        assertEquals("-40", toValue.getText().toString());
    }

    /** Opens the unit dialog, checks the marked row and taps the row at {@code pick}. */
    private static void pick(View unitView, int marked, int pick) {
        unitView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.unit_list);
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(marked)
                .findViewById(R.id.img_select).getVisibility());
        list.scrollToPosition(pick);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.getLayoutManager().findViewByPosition(pick).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void factorUnitsConvertThroughTheirBaseAndBack() {
        UnitGroupBean length = group(UnitType.LENGTH);
        UnitBean km = unit(length, "Kilometer");
        UnitBean mile = unit(length, "Mile");
        // Kilometre to mile goes through the group's base; 1 km formats as 0.6213711922 mi, and
        // converting back formats as exactly 1.
        BigDecimal miles = km.convert(BigDecimal.ONE, mile);
        assertEquals("0.6213711922", UnitCalculatorFragment.format(miles));
        assertEquals("1", UnitCalculatorFragment.format(mile.convert(miles, km)));
        // A very small result formats in scientific notation.
        assertEquals("1.057000834E-28", convert(unit(length, "Picometer"), "1", unit(length, "Light year")));
    }

    @Test
    public void temperaturesConvertWithOffsets() {
        UnitGroupBean temperature = group(UnitType.TEMPERATURE);
        UnitBean celsius = unit(temperature, "Celsius");
        UnitBean fahrenheit = unit(temperature, "Fahrenheit");
        // 273.15 K is 0 °C, and 98.6 °F taken to Celsius and back returns 98.6, so the offsets
        // cancel.
        assertEquals("0", convert(unit(temperature, "Kelvin"), "273.15", celsius));
        assertEquals("98.6", convert(celsius, convert(fahrenheit, "98.6", celsius), fahrenheit));
    }

    @Test
    public void unitJsonLoadsOneGroupPerUnitType() {
        // Expected unit counts per group, indexed by UnitType value.
        int[] sizes = {17, 13, 18, 17, 5, 7, 8};
        for (UnitType type : UnitType.values()) {
            UnitGroupBean group = group(type);
            assertEquals(type.name(), sizes[type.getValue()], group.getTransform().size());
            // The base unit's toBase must leave a value unchanged; stripTrailingZeros is needed
            // because BigDecimal.equals also compares scale, so 1.000 would not equal ONE.
            assertEquals(BigDecimal.ONE, unit(group, group.getBase()).toBase(BigDecimal.ONE).stripTrailingZeros());
        }
        assertEquals("Hour", group(UnitType.TIME).getTransform().get(3).getName());
        // Index 7 lies past the seven types, so there is no group for it.
        assertNull(UnitDataSource.getInstance().getUnitGroup(7));
    }

    private static UnitGroupBean group(UnitType type) {
        return UnitDataSource.getInstance().getUnitGroup(type.getValue());
    }

    /**
     * Linear search by exact name; a missing name fails the test with the name as message.
     */
    private static UnitBean unit(UnitGroupBean group, String name) {
        for (UnitBean unit : group.getTransform()) {
            if (unit.getName().equals(name)) {
                return unit;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Builds the input from its decimal string and formats the result the way the page shows it.
     */
    private static String convert(UnitBean from, String value, UnitBean to) {
        return UnitCalculatorFragment.format(from.convert(new BigDecimal(value), to));
    }
}
