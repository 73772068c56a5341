package app.ads.nativead;

import io.reactivex.functions.Consumer;

/**
 * A Consumer whose accept takes the raw value; T names what the caller expects to receive.
 */
@SuppressWarnings("rawtypes")
public abstract class RxConsumer<T> implements Consumer {
}
