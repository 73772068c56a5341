/*
 * Main-screen presenter whose only addition to BasePresenter is reset, which clears its
 * repository.
 */
package com.dravidor.calculator;

import app.ads.nativead.BasePresenter;
import app.ads.nativead.DataRepository;

public class MainPresenter extends BasePresenter {

    public MainPresenter(final DataRepository dataRepository) {
        super(dataRepository);
    }

    public void reset() {
        repository.clear();
    }
}
