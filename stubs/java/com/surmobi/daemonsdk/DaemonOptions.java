// Stands in for the maker's daemon SDK: options handed to DaemonManager.init.
package com.surmobi.daemonsdk;

import com.surmobi.daemonsdk.cdaemon.DaemonConfigs;

public class DaemonOptions {
    private final DaemonConfigs configs;

    private DaemonOptions(DaemonConfigs configs) {
        this.configs = configs;
    }

    public static class Builder {
        private final DaemonConfigs configs;

        public Builder(DaemonConfigs configs) {
            this.configs = configs;
        }

        public DaemonOptions build() {
            return new DaemonOptions(configs);
        }
    }
}
