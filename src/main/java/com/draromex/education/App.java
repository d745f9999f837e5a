/*
 * Runs once per process before any screen opens: it sets up the settings store, then asks for the
 * device id and drops the result.
 */
package com.draromex.education;

import android.app.Application;

import device.DeviceUtil;
import settings.SettingsUtil;

/**
 * Prepares the settings store and the device id before any screen starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingsUtil.init(this);
        DeviceUtil.getDeviceId();
    }
}
