/*
 * View model for the photo-math screen. It only hands its DataRepository to BaseViewModel.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import app.ads.nativead.BaseViewModel;
import app.ads.nativead.DataRepository;

public class VipPhotoMathViewModel extends BaseViewModel {

    public VipPhotoMathViewModel(DataRepository repository) {
        super(repository);
    }
}
