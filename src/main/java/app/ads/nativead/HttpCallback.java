/*
 * Adapts an RxJava Observer to two callbacks. Every emitted value reaches onSuccess, and any error
 * is wrapped by HttpThrowable.from before onError(HttpThrowable) sees it. Subscription and
 * completion are ignored.
 */
package app.ads.nativead;

import com.dravidor.calculator.http.throwable.HttpThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: each value goes to onSuccess, a failure to onError as an HttpThrowable.
 */
public abstract class HttpCallback<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(HttpThrowable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The argument's static type is HttpThrowable, so this call picks the abstract overload
        // rather than recursing into onError(Throwable).
        onError(HttpThrowable.from(e));
    }

    @Override
    public void onComplete() {
    }
}
