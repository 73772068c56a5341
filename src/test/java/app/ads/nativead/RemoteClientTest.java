/*
 * Checks how RemoteClient behaves when no remote service can be bound under Robolectric. connect
 * reports through the registered listener before it returns, with exactly one SERVICE_UNAVAILABLE
 * code and no disconnect. getResult then throws RemoteException instead of returning a value.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteClientTest {

    @Test
    public void withoutTheRemoteServiceListenerHearsUnavailableAndNoResultComes() {
        final List<Integer> codes = new ArrayList<>();
        RemoteClient client = RemoteClient.create(RuntimeEnvironment.getApplication()).build();
        client.register(new RemoteClientListener() {
            @Override
            public void onConnectFinished(int responseCode) {
                codes.add(responseCode);
            }

            @Override
            public void onDisconnected() {
                // -1 marks a disconnect, so an unexpected disconnect would push the list size past
                // one and fail the size check.
                codes.add(-1);
            }
        });

        client.connect();

        assertEquals(1, codes.size());
        assertEquals(RemoteClientListener.SERVICE_UNAVAILABLE, (int) codes.get(0));
        try {
            client.getResult();
            fail();
        } catch (RemoteException expected) {
        }
    }
}
