/*
 * Gives the history screen the basic-calculator history stored in the repository: a list of
 * entries, each made of CalUnit items.
 */
package com.dravidor.calculator.cal.calculator.history;

import app.ads.nativead.BaseViewModel;
import app.ads.nativead.DataRepository;

import com.dravidor.calculator.data.bean.CalUnit;

import java.util.List;

public class CalHistoryViewModel extends BaseViewModel {

    public CalHistoryViewModel(DataRepository repository) {
        super(repository);
    }

    public List<List<CalUnit>> getHistoryUnits() {
        return repository.getHistory();
    }
}
