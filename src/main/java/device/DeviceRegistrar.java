/*
 * Sends one startup request with the device id and the given type, and calls onSuccess only when
 * the reply's code is 200. The Disposable goes to onSubscribe so the caller can tie the request to
 * its own lifetime. Errors and other codes are silent, so in those cases the caller hears nothing
 * more.
 */
package device;

import android.content.Context;

import api.ApiService;
import http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Posts the startup record of this device.
 */
public class DeviceRegistrar {

    public interface RegisterCallback {
        void onSubscribe(Disposable d);

        /** Called only when the server answers code 200. */
        void onSuccess();
    }

    public static void register(Context context, String type, RegisterCallback callback) {
        callback.onSubscribe(RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .postStartup(DeviceUtil.getDeviceId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    if (jsonObject.get("code").getAsInt() == 200) {
                        callback.onSuccess();
                    }
                }, e -> {
                    // Any failure ends the startup chain here.
                }));
    }
}
