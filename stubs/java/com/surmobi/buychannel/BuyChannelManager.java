/*
 * Stand-in for BuyChannelManager of the maker's buy-channel SDK (not served): without the SDK's
 * install attribution every user is an organic one, so it answers "not a buy user".
 */
package com.surmobi.buychannel;

import android.content.Context;

public final class BuyChannelManager {

    private static final BuyChannelManager INSTANCE = new BuyChannelManager();

    private BuyChannelManager() {
    }

    public static BuyChannelManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isBuyUser() {
        return false;
    }
}
