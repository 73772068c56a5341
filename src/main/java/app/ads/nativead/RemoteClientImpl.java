/*
 * Connects to the store's referrer service through a bound-service Binder and reads its answer.
 * register must come before connect, since connect reports its outcome only to the listener stored
 * then. Once onServiceConnected has stored the binder, getResult sends one raw transaction and
 * wraps the reply Bundle in a RemoteResult.
 */
package app.ads.nativead;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binds to the app store's install-referrer service. Where no store offers it, connect reports
 * SERVICE_UNAVAILABLE and getResult throws.
 */
class RemoteClientImpl extends RemoteClient {
    private static final String SERVICE_PACKAGE = "com.android.vending";
    private static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    private static final String SERVICE_DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private final Context context;
    private RemoteClientListener listener;
    private IBinder service;

    RemoteClientImpl(Context context) {
        // The application context lets the binding outlive whatever component created this client.
        this.context = context.getApplicationContext();
    }

    @Override
    public void register(RemoteClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // The query is restricted by package, so only the store's own service can match. An empty
        // list means the store is absent or does not offer the action.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            finishConnect(RemoteClientListener.SERVICE_UNAVAILABLE);
            return;
        }
        ServiceInfo info = services.get(0).serviceInfo;
        // bindService needs an explicit component, so the first match is named directly.
        intent.setComponent(new ComponentName(info.packageName, info.name));
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = binder;
                finishConnect(RemoteClientListener.OK);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the binder makes getResult throw until a later connect succeeds.
                service = null;
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        };
        // A true return only means binding started; OK is reported later from onServiceConnected.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            finishConnect(RemoteClientListener.SERVICE_UNAVAILABLE);
        }
    }

    @Override
    public RemoteResult getResult() throws RemoteException {
        if (service == null) {
            throw new RemoteException("Not connected to the referrer service");
        }
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR);
            // Writes the AIDL parcel layout by hand: the interface token, then 1 marking a
            // non-null Bundle, followed by the Bundle itself.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // Flags 0 make this a two-way call, so it blocks until the service replies.
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before a result is read.
            reply.readException();
            // A leading non-zero int says a Bundle follows. 0 gives a null bundle, which
            // RemoteResult turns into an empty one.
            return new RemoteResult(reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null);
        } finally {
            // Parcels come from a shared pool, so both are returned even when transact or reading
            // throws.
            data.recycle();
            reply.recycle();
        }
    }

    private void finishConnect(int responseCode) {
        if (listener != null) {
            listener.onConnectFinished(responseCode);
        }
    }
}
