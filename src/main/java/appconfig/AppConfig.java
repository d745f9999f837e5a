/*
 * Fetches the server settings for this device and keeps the values the app needs in static fields
 * that any code can read. load counts the attempt and starts the request on the io scheduler. It
 * hands the Disposable to the caller at once and delivers the result on the main thread.
 */
package appconfig;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import api.ApiService;
import device.DeviceUtil;
import http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the startup learns: the user id from the device registration and the server settings
 * (mode 1 turns the ads on, statusFlag 0 turns the heartbeat on).
 */
public class AppConfig {
    /** Settings requests made since the startup chain last reset it. */
    public static int attempts;
    public static String userId;
    public static int mode;
    public static int statusFlag;

    public interface SettingsCallback {
        /** The settings object, or null when the request failed. */
        void onLoaded(@Nullable JsonObject settings);

        void onSubscribe(Disposable d);
    }

    /**
     * Both failure paths, a non-200 code and a request error, report null, so the caller must
     * check for it. mode and statusFlag change only on success and otherwise keep their earlier
     * values.
     */
    public static void load(SettingsCallback callback) {
        // Counted before the request starts, so a request that fails still counts.
        attempts++;
        // The subscription is passed back through onSubscribe so the caller can dispose of it.
        callback.onSubscribe(RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getSettings(DeviceUtil.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("code").getAsInt() != 200) {
                        callback.onLoaded(null);
                        return;
                    }
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    mode = data.get("mode").getAsInt();
                    statusFlag = data.get("status_flag").getAsInt();
                    callback.onLoaded(data);
                }, e -> callback.onLoaded(null)));
    }
}
