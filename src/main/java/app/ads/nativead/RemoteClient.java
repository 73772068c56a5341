/*
 * Abstract client obtained through create(context).build(), which returns a RemoteClientImpl; it
 * declares register, connect and getResult, all marked for the UI thread, and getResult may throw
 * RemoteException.
 */
package app.ads.nativead;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public abstract class RemoteClient {

    @UiThread
    public static Builder create(@NonNull Context context) {
        return new Builder(context);
    }

    @UiThread
    public abstract void register(@NonNull RemoteClientListener listener);

    @UiThread
    public abstract void connect();

    @UiThread
    public abstract RemoteResult getResult() throws RemoteException;

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        @UiThread
        public RemoteClient build() {
            // create is marked NonNull, but a null context still reaches here and is rejected with
            // IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new RemoteClientImpl(context);
        }
    }


}
