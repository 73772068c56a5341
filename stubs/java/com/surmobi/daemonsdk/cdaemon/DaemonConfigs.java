// Stands in for the maker's daemon SDK: the two processes (name, service, receiver) kept alive together.
package com.surmobi.daemonsdk.cdaemon;

public class DaemonConfigs {
    public final ProcessConfig persistent;
    public final ProcessConfig daemon;

    public DaemonConfigs(ProcessConfig persistent, ProcessConfig daemon) {
        this.persistent = persistent;
        this.daemon = daemon;
    }

    public static class ProcessConfig {
        public final String processName;
        public final Class<?> serviceClass;
        public final Class<?> receiverClass;

        public ProcessConfig(String processName, Class<?> serviceClass, Class<?> receiverClass) {
            this.processName = processName;
            this.serviceClass = serviceClass;
            this.receiverClass = receiverClass;
        }
    }
}
