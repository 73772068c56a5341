/*
 * Process-wide in-memory source for calculator data: the fixed keypad labels, a history list kept
 * only in memory, and unit conversion groups parsed from the bundled unit.json asset. The parsed
 * conversion data is cached after the first successful parse, and getUnitGroup picks one group
 * from it by unit type.
 */
package app.ads.nativead;

import com.dravidor.CalApplication;
import com.dravidor.calculator.cal.UnitType;
import com.dravidor.calculator.data.bean.CalUnit;
import com.dravidor.calculator.data.bean.unit.UnitConvertBean;
import com.dravidor.calculator.data.bean.unit.UnitGroupBean;
import com.dravidor.calculator.utils.AssetUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnitDataSource {
    /**
     * Twenty labels, written four per row; getKeyLabels returns them in this array order.
     */
    private static final String[] keys = {
            "C", "±", "%", "÷",
            "7", "8", "9", "×",
            "4", "5", "6", "-",
            "1", "2", "3", "+",
            "0", "·", "xx", "="};

    private UnitConvertBean unitConvert;
    private List<List<CalUnit>> history = new ArrayList<>();

    private volatile static UnitDataSource instance = null;

    private UnitDataSource() {
        // The conversion data is parsed once when the singleton is created, so later reads
        // normally hit the cached object.
        init();
    }

    public static UnitDataSource getInstance() {
        if (instance == null) {
            synchronized (UnitDataSource.class) {
                if (instance == null) {
                    instance = new UnitDataSource();
                }
            }
        }
        return instance;
    }

    private void init() {
        loadUnitConvert();
    }

    public List<String> getKeyLabels() {
        // A new ArrayList on each call, so callers may change it without touching the shared
        // array.
        return new ArrayList<>(Arrays.asList(keys));
    }

    public void saveHistory(List<List<CalUnit>> history) {
        // Stores the caller's list itself, so later changes the caller makes to it show through
        // getHistory.
        this.history = history;
    }

    public List<List<CalUnit>> getHistory() {
        return history;
    }

    public UnitConvertBean loadUnitConvert() {
        // Parses only while unitConvert is null; after a JsonSyntaxException it stays null, so the
        // next call reads and parses the asset again.
        if (unitConvert == null) {
            String text = AssetUtils.readAsset(CalApplication.getAppContext(), "unit.json");
            try {
                Gson gson = new Gson();
                unitConvert = gson.fromJson(text, UnitConvertBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                unitConvert = null;
            }
        }
        return unitConvert;
    }

    public UnitGroupBean getUnitGroup(int unitType) {
        UnitConvertBean unitConvertBean = loadUnitConvert();
        if(unitConvertBean == null){
            return null;
        }
        // Checked against the UnitType values one by one; an unknown type, like missing conversion
        // data, yields null.
        if (UnitType.LENGTH.getValue() == unitType) {
            return unitConvertBean.getLength();
        }
        if (UnitType.AREA.getValue() == unitType) {
            return unitConvertBean.getArea();
        }
        if (UnitType.VOLUME.getValue() == unitType) {
            return unitConvertBean.getVolume();
        }
        if (UnitType.QUALITTY.getValue() == unitType) {
            return unitConvertBean.getQuality();
        }
        if (UnitType.TEMPERATURE.getValue() == unitType) {
            return unitConvertBean.getTemperature();
        }
        if (UnitType.SPEED.getValue() == unitType) {
            return unitConvertBean.getSpeed();
        }
        if (UnitType.TIME.getValue() == unitType) {
            return unitConvertBean.getTime();
        }
        return null;
    }

}
