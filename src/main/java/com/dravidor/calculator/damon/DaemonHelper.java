/*
 * Starts a two-process setup through the daemon SDK. It pairs ServiceOne and ReceiverOne in the
 * app's main process with ServiceTwo and ReceiverTwo in a separate process.
 */
package com.dravidor.calculator.damon;

import android.app.Application;

import com.surmobi.daemonsdk.DaemonManager;
import com.surmobi.daemonsdk.DaemonOptions;
import com.surmobi.daemonsdk.cdaemon.DaemonConfigs;

public class DaemonHelper {


    public static void init(Application applicaton) {
        DaemonManager.init(applicaton, new DaemonOptions.Builder(buildConfig(applicaton)).build());
    }

    private static DaemonConfigs buildConfig(Application applicaton) {
        DaemonConfigs.ProcessConfig configurationA = new DaemonConfigs.ProcessConfig(applicaton.getPackageName(),
                ServiceOne.class,
                ReceiverOne.class);
        // The process name is the package name plus ":process2", so this pair runs apart from the
        // first.
        DaemonConfigs.ProcessConfig configurationB = new DaemonConfigs.ProcessConfig(applicaton.getPackageName() + ":process2",
                ServiceTwo.class,
                ReceiverTwo.class);
        //该配置主要应用于双进程守护
        return new DaemonConfigs(configurationA, configurationB);
    }
}
