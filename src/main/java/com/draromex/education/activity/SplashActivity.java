/*
 * Runs app startup. The splash screen first makes sure the user has accepted the agreement. Once
 * the device is online, it steps through device registration, settings loading, a second
 * registration through DeviceRegistrar and ad config loading, then goes to MainActivity. Each step
 * starts the next from its callback, so the order is fixed, and each subscription joins the
 * inherited compositeDisposable. A connectivity receiver can start the same chain later if the
 * device was offline, and the shared initStarted flag keeps the two entry points from running it
 * twice.
 */
package com.draromex.education.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import http.RetrofitClient;
import api.ApiService;

import com.chenwei.riyu.R;
import com.google.gson.JsonObject;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.databinding.SplashActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import appconfig.AppConfig;
import device.DeviceUtil;
import device.DeviceRegistrar;
import util.Utils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import settings.SettingsUtil;
import ad.AdManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity {
    private SplashActivityBinding binding;
    /**
     * Set to true as soon as registerDevice begins and never cleared in this class, so the startup
     * chain runs at most once per activity instance even though both the receiver and
     * startIfConnected can try to start it.
     */
    private boolean initStarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy. It lets startup begin later if the device
        // was offline when the user agreed, since startIfConnected only shows a toast in that
        // case.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        showAgreement();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        // Clears whatever the splash ad placed in the container before the activity goes away.
        binding.adContainer.removeAllViews();
        super.onDestroy();
    }

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three checks must pass: connected, agreement accepted and chain not yet started.
            // A connectivity change before the user agrees, or another change after startup began,
            // is ignored.
            if (Utils.isConnected(SplashActivity.this)) {
                if (!SettingsUtil.isAgreed()) return;
                if (initStarted) return;
                showToast("网络可用，正在初始化！");
                registerDevice();
            }
        }
    };

    private void showAgreement() {
        // When the agreement was accepted on an earlier launch, no dialog is shown and startup
        // goes straight to the connection check.
        if (!SettingsUtil.isAgreed()) {
            new AgreementDialog(this, new AgreementDialog.Listener() {
                @Override
                public void onAgree() {
                    SettingsUtil.setAgreed(true);
                    startIfConnected();
                }

                @Override
                public void onDisagree() {
                    // Declining opens a second dialog: reconsidering counts as agreement and
                    // follows the same path as onAgree, while exiting closes the splash screen
                    // without starting anything.
                    new OnDisagreeDialog(SplashActivity.this, new OnDisagreeDialog.Listener() {
                        @Override
                        public void onDisagreeReconsider() {
                            SettingsUtil.setAgreed(true);
                            startIfConnected();
                        }

                        @Override
                        public void onDisagreeExit() {
                            finish();
                        }
                    }).show();
                }
            }).show();
        } else {
            startIfConnected();
        }
    }

    private void startIfConnected() {
        if (initStarted) {
            return;
        }
        // When offline, the long toast is the only effect here; the networkReceiver registered in
        // onCreate resumes startup once a connection returns.
        if (Utils.isConnected(this)) {
            registerDevice();
        } else {
            Toast.makeText(SplashActivity.this, "网络不可用，请先连接网络！", Toast.LENGTH_LONG).show();
        }
    }

    // ---------- 1. 设备注册 ----------

    private void registerDevice() {
        initStarted = true;
        // Reset to 0 each time the chain starts.
        AppConfig.attempts = 0;
        RetrofitClient.getInstance().init(this, "YOUR_APP_SECRET", "102");
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        // The registration result only matters for userId: onNext stores the id when code is 200,
        // but onNext with any code and onError both go on to fetchSettings, so a failed
        // registration does not stop startup.
        apiService.registerDevice(DeviceUtil.getDeviceId(), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, "1.12")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        if (jsonObject.get("code").getAsInt() == 200) {
                            AppConfig.userId = jsonObject.get("data").getAsJsonObject().get("id").getAsString();
                        }
                        fetchSettings();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        fetchSettings();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void fetchSettings() {
        AppConfig.load(new AppConfig.SettingsCallback() {
            @Override
            public void onLoaded(@Nullable JsonObject settings) {
                loadStartupData();
            }

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }
        });
    }

    private void loadStartupData() {
        DeviceRegistrar.register(this, "1", new DeviceRegistrar.RegisterCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            // Only this callback moves the chain on to loadSiteConfig.
            @Override
            public void onSuccess() {
                loadSiteConfig();
            }
        });
    }

    // ---------- 3. 加载配置 ----------

    private void loadSiteConfig() {
        // Any mode other than 1 skips ad setup entirely; for example, mode 0 goes straight to
        // MainActivity.
        if (AppConfig.mode != 1) {
            goToMain();
            return;
        }
        String filename = "draromex/site_config_5232636";
        // For one particular market_name resource value the filename becomes null instead of the
        // fixed path, and AdManager.init receives that null.
        if (getString(R.string.market_name).equals("huawei")) {
            filename = null;
        }
        AdManager.getInstance().init(this, filename, new AdManager.SiteConfigCallback() {
            @Override
            public void onSuccess() {
                // After a successful config load the config is refreshed before the splash ad
                // shows; an error while loading goes to MainActivity with no ad.
                AdManager.getInstance().refreshConfig();
                showSplashAd();
            }

            @Override
            public void onError() {
                goToMain();
            }
        });
    }

    // ---------- 4. 广告 ----------

    private void showSplashAd() {
        AdManager.getInstance().showSplashAd(this, binding.adContainer, new AdManager.SplashAdListener() {
            @Override
            public void onSplashClick() {
                // A click on the splash ad opens a reward video through AdManager; the screen is
                // left only when onAdClose fires.
                AdManager.getInstance().showRewardVideo(SplashActivity.this, 1);
            }

            @Override
            public void onAdClose() {
                goToMain();
            }
        });
    }

    private void goToMain() {
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
