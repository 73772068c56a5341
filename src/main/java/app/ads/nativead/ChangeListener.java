/*
 * Callback through which an ObserverList delivers each notification and its argument.
 */
package app.ads.nativead;

public interface ChangeListener {
    void onNotified(ObserverList observable, Object arg);
}
