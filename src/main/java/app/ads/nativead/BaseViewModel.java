/*
 * Subclasses route each Rx subscription through addDisposable, so it is cancelled together with
 * the others when the screen's view model is cleared.
 */
package app.ads.nativead;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models built by AbsViewModelFactory: holds the repository and the Rx work
 * started for the screen, which is disposed when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    protected final DataRepository repository;
    /**
     * Holds the simple name of the runtime subclass, such as CalculatorViewModel, not the name of
     * this base class.
     */
    protected final String tag = getClass().getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(DataRepository repository) {
        this.repository = repository;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far and leaves the container usable, whereas
        // dispose would also dispose anything added later.
        disposables.clear();
    }
}
