/*
 * Builds the sectioned list the currency picker shows and keeps an in-memory list of recently
 * picked rates. Storage and fetching go to the DataRepository held by BaseModel. getRateList first
 * merges the repository's stored recent rates into recentRates, then lays out the list.
 * addRecentRate and saveRecentRates update that same list and hand it back to the repository.
 */
package com.dravidor.calculator.currency;

import app.common.core.support.BaseModel;
import app.ads.nativead.AppHolder;
import app.ads.nativead.DataRepository;

import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.calculator.data.bean.currency.RateTitle;

import java.util.ArrayList;
import java.util.List;

public class CurrencyModel extends BaseModel {

    /**
     * Shared by getRateList, addRecentRate and saveRecentRates. The oldest entry sits at index 0.
     */
    List<RateBean> recentRates = new ArrayList<>(4);

    public CurrencyModel(DataRepository dataRepository) {
        super(dataRepository);
    }

    public List<RateBean> getAllRates() {
        return dataRepository.getSortedRates();
    }

    public List<RateBean> getCommonRates() {
        return dataRepository.getRecentRates();
    }

    /**
     * Order is: a "commonly use" title, the recent rates, an "all currency" title, then every
     * sorted rate. With no recent rates, the first title and its section are skipped, so the list
     * opens with the all-currencies title.
     */
    public List<RateBean> getRateList() {
        List<RateBean> rates = new ArrayList<>();

        List<RateBean> reRates = getCommonRates();
        if (reRates != null)
            recentRates.addAll(reRates);

        if (recentRates != null && recentRates.size() != 0) {
            rates.add(new RateTitle(AppHolder.getContext().getString(R.string.commonly_use)));
            rates.addAll(recentRates);
        }
        rates.add(new RateTitle(AppHolder.getContext().getString(R.string.all_cueerncy)));
        rates.addAll(getAllRates());

        return rates;
    }

    public void addRecentRate(RateBean rateBean) {
        // Example: with four entries, adding a fifth removes index 0, the oldest, and the size
        // stays at four.
        if (recentRates.size() >= 4) {
            recentRates.remove(0);
        }
        recentRates.add(rateBean);
    }

    public void saveRecentRates() {
        dataRepository.saveRecentRates(recentRates);
    }

    public void preloadRates() {
        dataRepository.fetchRates();
    }

    public String getRateUpdateTime() {
        return dataRepository.getRateUpdateTime();
    }

    public List<String> getKeyLabels() {
        return dataRepository.getKeyLabels();
    }
}
