// Stands in for the maker's daemon SDK: the two processes (name, service, receiver) kept alive together.
package com.surmobi.daemonsdk.cdaemon;

public class DaemonConfigs {

    public DaemonConfigs(ProcessConfig persistent, ProcessConfig daemon) {
    }

    public static class ProcessConfig {

        public ProcessConfig(String processName, Class<?> serviceClass, Class<?> receiverClass) {
        }
    }
}
