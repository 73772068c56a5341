/*
 * A ViewModel base that hands the DataRepository given at construction to its subclasses through a
 * final field.
 */
package app.common.core.support;

import androidx.lifecycle.ViewModel;

import app.ads.nativead.DataRepository;

public class BaseModel extends ViewModel {

    protected final DataRepository dataRepository;

    public BaseModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }
}
