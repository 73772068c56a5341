// Stands in for the maker's daemon SDK: options handed to DaemonManager.init.
package com.surmobi.daemonsdk;

import com.surmobi.daemonsdk.cdaemon.DaemonConfigs;

public class DaemonOptions {

    public static class Builder {

        public Builder(DaemonConfigs configs) {
        }

        public DaemonOptions build() {
            return new DaemonOptions();
        }
    }
}
