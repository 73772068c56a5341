/*
 * Single entry point that forwards calculator and conversion queries to a UnitDataSource and
 * currency queries to a RateDataSource, adding no logic of its own. One instance is shared
 * process-wide and keeps the two sources it was first created with.
 */
package app.ads.nativead;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.dravidor.calculator.data.bean.CalUnit;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.calculator.data.bean.unit.UnitConvertBean;
import com.dravidor.calculator.data.bean.unit.UnitGroupBean;

import java.util.ArrayList;
import java.util.List;

public class DataRepository {
    private final RateDataSource rateSource;
    private final UnitDataSource unitSource;

    private volatile static DataRepository instance = null;

    /**
     * Both sources are required; androidx Preconditions throws NullPointerException for a null
     * one.
     */
    private DataRepository(@NonNull RateDataSource rateDataSource, @NonNull UnitDataSource unitDataSource) {
        this.rateSource = Preconditions.checkNotNull(rateDataSource);
        this.unitSource = Preconditions.checkNotNull(unitDataSource);
    }

    /**
     * Double-checked locking on the volatile field takes the lock only while instance is still
     * null. Arguments passed after the first successful call are ignored, so the first caller
     * decides which sources are used.
     */
    public static DataRepository getInstance(RateDataSource rateDataSource, UnitDataSource unitDataSource) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(rateDataSource, unitDataSource);
                }
            }
        }
        return instance;
    }

    public List<String> getKeyLabels() {
        return unitSource.getKeyLabels();
    }

    public void saveHistory(List<List<CalUnit>> history) {
        unitSource.saveHistory(history);
    }

    public List<List<CalUnit>> getHistory() {
        return unitSource.getHistory();
    }

    /**
     * Clears the in-memory state handed around: the calculator history.
     */
    public void clear() {
        // A new empty list is stored instead of emptying the old one, so a list a caller already
        // got from getHistory keeps its entries.
        unitSource.saveHistory(new ArrayList<>());
    }

    public UnitConvertBean getUnitConvert() {
        return unitSource.loadUnitConvert();
    }

    public UnitGroupBean getUnitGroup(int unitType) {
        return unitSource.getUnitGroup(unitType);
    }

    public void fetchRates() {
        rateSource.fetchRates();
    }

    public List<RateBean> getSortedRates() {
        return rateSource.getSortedRates();
    }

    public List<RateBean> getRecentRates() {
        return rateSource.getRecentRates();
    }

    public String getRateUpdateTime() {
        return rateSource.getRateTime();
    }

    public void saveRecentRates(List<RateBean> recentRates) {
        rateSource.saveRecentRates(recentRates);
    }
}
