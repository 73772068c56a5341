/*
 * Callback for RemoteClient: connect ends with OK (0) or SERVICE_UNAVAILABLE (1), and
 * onDisconnected follows a lost binding.
 */
package app.ads.nativead;

/**
 * Hears how RemoteClient.connect ended and when a made connection is lost.
 */
public interface RemoteClientListener {
    int OK = 0;
    int SERVICE_UNAVAILABLE = 1;

    void onConnectFinished(int responseCode);

    void onDisconnected();
}
