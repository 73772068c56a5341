/*
 * Holds a single view-model factory for the process that creates every requested ViewModel through
 * reflection. Each model gets the one DataRepository the factory built on first use, so all view
 * models share it.
 */
package common.base.mvvm.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.nativead.DataRepository;
import app.ads.nativead.RepositoryProvider;

/**
 * Builds every view model through its constructor that takes the DataRepository.
 */
public class AbsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built factory.
     */
    private static volatile AbsViewModelFactory instance;

    private final DataRepository repository;

    private AbsViewModelFactory(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the first call's application is used to create the repository; later calls return the
     * same factory whatever they pass.
     */
    public static AbsViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (AbsViewModelFactory.class) {
                if (instance == null) {
                    instance = new AbsViewModelFactory(RepositoryProvider.create(application));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // DataRepository. A model without one, or a constructor that throws, ends up in the
            // RuntimeException below, with the cause kept.
            return modelClass.getConstructor(DataRepository.class).newInstance(repository);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
