/*
 * Wraps RxJava requests and Retrofit services. execute subscribes on the io scheduler, optionally
 * delivers results on the Android main thread, binds to a lifecycle transformer when one is given,
 * adds timed retries when the settings allow them, and then subscribes. createService builds
 * Retrofit lazily from its provider and caches each service interface under its canonical class
 * name. The serviceCache, retrofitProvider and settings fields must be set, as ApiClientFactory
 * does, before either method is called.
 */
package com.dravidor.calculator.http.retrofit;

import app.ads.nativead.MemoryCache;
import app.ads.nativead.NetworkConfig;
import app.ads.nativead.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import retrofit2.Retrofit;

public class ApiClient {

    MemoryCache serviceCache;
    List<String> serviceNames = new ArrayList<>();

    Retrofit retrofit;

    PublishSubject<String> cancelSubject = PublishSubject.create();

    Provider<Retrofit> retrofitProvider;
    NetworkConfig settings;

    public void execute(Observable observable, Observer observer,
                        com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider, boolean attachToMainThread) {

        // Threading is applied first and retry last, so each retry resubscribes through the io
        // scheduler and the lifecycle binding.
        observable = applyThreading(observable, attachToMainThread);

        observable = applyLifecycle(observable, lifecycleProvider);

        observable = applyRetry(observable,
                settings.isRetryOnTimeOut(),
                settings.getMaxRetries(),
                settings.getRetrySeconds());

        observable.subscribe(observer);
    }

    private Observable applyLifecycle(Observable observable,
                                 com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider) {

        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);
        }
        return observable;
    }

    private Observable applyThreading(Observable observable, boolean attachToMainThread) {
        if (attachToMainThread) {
            observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = observable.subscribeOn(Schedulers.io());
        }
        return observable;
    }

    private Observable applyRetry(Observable observable,
                                   boolean retryOnTimeOut,
                                   int maxRetries,
                                   int retrySeconds) {

        if (retryOnTimeOut) {
            // Only negative retry counts fall back to 3, so 0 passes through unchanged, while a
            // delay of 0 or less becomes 3 seconds; for example -1 and 0 give RetryWithDelay(3,
            // 3).
            if (maxRetries < 0) {
                maxRetries = 3;
            }
            if (retrySeconds <= 0) {
                retrySeconds = 3;
            }

            observable = observable.retryWhen(new RetryWithDelay(maxRetries, retrySeconds));
        }
        return observable;
    }

    public <T> T createService(Class<T> serviceClass) {

        //create retrofit
        if (retrofit == null) {
            retrofit = retrofitProvider.get();
        }

        String serviceName = serviceClass.getCanonicalName();

        //get service from cache
        T service = (T) serviceCache.getCache(serviceName);
        //update cache
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceCache.putCache(serviceName, service);
            if (!serviceNames.contains(serviceName)) {
                serviceNames.add(serviceName);
            }
        }
        return service;
    }

}
