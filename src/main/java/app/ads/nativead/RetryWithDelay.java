/*
 * Turns the error stream of retryWhen into retry signals. A timer's emitted value makes retryWhen
 * resubscribe, while a passed-on error ends the stream.
 */
package app.ads.nativead;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * retryWhen handler: a timed-out request is tried again after the delay, at most maxRetries times;
 * any other error, or one past the limit, ends the stream.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retrySeconds;
    /**
     * Counts retries over the instance's whole life and is never reset, so every subscription
     * using the same instance draws on one shared maxRetries.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retrySeconds) {
        this.maxRetries = maxRetries;
        this.retrySeconds = retrySeconds;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // Only timeouts raise the count, since && stops before ++ otherwise. Example with
                // maxRetries 3: timeouts one to three wait retrySeconds and retry; the fourth
                // makes the count 4 and is passed on.
                if (throwable instanceof SocketTimeoutException && ++retryCount <= maxRetries) {
                    return Observable.timer(retrySeconds, TimeUnit.SECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
