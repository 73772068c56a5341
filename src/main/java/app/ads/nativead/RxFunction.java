package app.ads.nativead;

import io.reactivex.functions.Function;

/**
 * A Function whose apply takes and returns raw values.
 */
@SuppressWarnings("rawtypes")
public abstract class RxFunction implements Function {
}
