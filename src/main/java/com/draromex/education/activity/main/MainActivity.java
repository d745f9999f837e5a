/*
 * Hosts the three bottom-navigation tabs and, on the first resume, starts the app's background
 * work: ad setup, a once-a-minute device report when AppConfig.statusFlag is 0, and a version
 * check. A version found by the check can send the user to an app-store page. It can also start a
 * download into the cache directory, whose package name and signatures are compared with the
 * installed app before the installer is launched. Tabs are switched by hiding and showing
 * fragments that stay attached, with currentFragment tracking the visible one. The started and
 * adShown flags make the one-time work and the full-screen ad happen at most once per activity
 * instance, although onResume runs repeatedly.
 */
package com.draromex.education.activity.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import ad.AdManager;

import com.chenwei.riyu.R;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.MainActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import appconfig.AppConfig;

import device.DeviceUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import api.ApiService;
import http.RetrofitClient;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;

    /**
     * started guards the one-time work in initData; adShown stops later onResume calls from
     * showing the full-screen ad a second time.
     */
    private boolean started, adShown;
    /**
     * Time in milliseconds of the back press that last showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackTime;

    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    /**
     * The tab fragment that is shown now; showFragment hides it in the same transaction that shows
     * the next one.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.layoutContent);
        // FileDownloader is set up here, before downloadApk creates any task through getImpl().
        FileDownloader.setup(this);

        binding.bottomNav.setOnNavigationItemSelectedListener(this::onNavItemSelected);

        // All three fragments are added in one transaction with only home visible. From then on,
        // switching tabs only hides and shows them, so each tab keeps its state. After a restore
        // the fragment manager has brought them back, each shown or hidden as it was.
        if (savedInstanceState != null) {
            // These tags must match the ones used in the add transaction below, or the lookups
            // return null after a restore.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            erFragment = (ErFragment) getSupportFragmentManager().findFragmentByTag("er");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            // The visible tab is the first one not hidden, checked in the order er, mine; if both
            // are hidden, home is taken as current.
            currentFragment = !erFragment.isHidden() ? erFragment : !mineFragment.isHidden() ? mineFragment : homeFragment;
            return;
        }
        homeFragment = new HomeFragment();
        erFragment = new ErFragment();
        mineFragment = new MineFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout_content, homeFragment, "home")
                .add(R.id.layout_content, erFragment, "er").hide(erFragment)
                .add(R.id.layout_content, mineFragment, "mine").hide(mineFragment)
                .commit();
        currentFragment = homeFragment;
    }

    @Override
    protected void onDestroy() {
        // Pauses every FileDownloader task, including an update download still in progress, before
        // the activity is torn down.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showAd runs before initData, so on the first resume the ad is requested before
        // AdManager.init is called.
        showAd();
        initData();
    }

    /**
     * 展示广告
     */
    private void showAd() {
        // Ad slot 1 is requested on every resume, but only the first load that completes in this
        // instance shows it, because adShown is set before showing.
        AdManager.getInstance().loadAd(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdLoaded() {
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showAd(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // started is set first, so ad init, the heartbeat and the update check run once per
        // activity instance, however often it resumes.
        if (!started) {
            started = true;
            AdManager.getInstance().init();
            if (AppConfig.statusFlag == 0) {
                startHeartbeat();
            }
            checkUpdate();
        }
    }

    /**
     * 每分钟上报一次设备信息
     */
    private void startHeartbeat() {
        // Reports go through getStatRetrofit, a separate client from the getRetrofit used by the
        // version check.
        ApiService api = RetrofitClient.getInstance().getStatRetrofit().create(ApiService.class);

        // interval emits its first tick one minute after subscribing, so the first report is sent
        // a minute after the first resume and then once a minute; each tick becomes one
        // registerDevice request, and its results are discarded by the empty observer.
        Observable
                .interval(1L, TimeUnit.MINUTES)
                .flatMap(aLong -> requestAppInfo(api, aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The subscription is handed to the base class's compositeDisposable,
                        // which holds the interval's lifetime; nothing else here stops it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the device id, brand, model, SDK level and the fixed version string "1.12" as one
     * report.
     */
    private static ObservableSource<JsonObject> requestAppInfo(ApiService api, Long aLong) {
        // A failed report is skipped, so it doesn't end the interval and the next minute reports again.
        return api.registerDevice(DeviceUtil.getDeviceId(), Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT, "1.12")
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * 检查自定义版本更新信息，可强制更新
     */
    private void checkUpdate() {
        // Asks the main API for version information once, when initData runs; an error is ignored,
        // so the app simply continues without a dialog.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // The dialog appears only when code is 200 and data is not JSON null; any
                        // other response is ignored.
                        if (jsonObject.get("code").getAsInt() == 200 && !jsonObject.get("data").isJsonNull()) {
                            JsonObject jsonObjectData = jsonObject.get("data").getAsJsonObject();
                            // is_enforce 1 marks a forced update: cancelling, a failed download or
                            // a package that fails the signature check then closes the activity.
                            final int isEnforce = jsonObjectData.get("is_enforce").getAsInt();
                            final String version = jsonObjectData.get("version").getAsString();
                            final String content = jsonObjectData.get("content").getAsString();
                            final String downloadUrl = jsonObjectData.get("download_url").getAsString();

                            String message = "新版本：" + version
                                    + "\n类型：" + ((isEnforce == 1) ? "强制" : "非强制")
                                    + "\n更新内容：" + content;
                            new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    // The brand is lowercased but market_name is compared as
                                    // stored, so it must be lowercase to match. For example, brand
                                    // "HONOR" becomes "honor", which also counts as a match when
                                    // market_name is "huawei".
                                    String brand = Build.BRAND.toLowerCase();
                                    String marketName = getString(R.string.market_name);
                                    if (brand.equals(marketName) || (brand.equals("honor") && marketName.equals("huawei"))) {
                                        // On a matching brand, the store's own page for this
                                        // package is opened instead of downloading, and the
                                        // activity closes.
                                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Any other brand downloads the package from download_url
                                        // and installs it directly.
                                        downloadApk(downloadUrl, isEnforce);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    // A forced update cannot be declined: cancel closes the
                                    // activity, while a normal update just dismisses the dialog.
                                    if (isEnforce == 1) {
                                        finish();
                                    }
                                }
                            }).showContent(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下载apk
     */
    private void downloadApk(String downloadUrl, int isEnforce) {
        // The loading view stays up during the download; progress rewrites its text and completed
        // or error hides it.
        showLoading();
        // The file name is the text after the last slash, so a URL ending in /files/app.apk saves
        // as app.apk; a URL with no slash keeps the whole string.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // The package is saved in the cache directory, which MineFragment's clear-cache entry
        // empties.
        String filePath = new File(getCacheDir(), fileName).getAbsolutePath();
        FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideLoading();
                        File fileInstall = new File(filePath);
                        // A downloaded file whose package name or signatures differ from this app
                        // is not installed; the user sees the network-error toast instead.
                        if (!isSignedAsThisApp(fileInstall)) {
                            showToast("网络连接错误，请重试！");
                            if (isEnforce == 1) {
                                finish();
                            }
                            return;
                        }
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK starts the installer in its own task, and the read grant lets
                        // it open the content URI.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is the package name plus ".fileprovider" and must match
                        // the FileProvider declared for this app, or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", fileInstall);
                        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        startActivity(installIntent);
                        // The activity closes once the installer has been launched.
                        finish();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is computed in float and truncated: 512 of 2048 bytes
                        // gives 25.0, shown as 25%.
                        int percent = (int) (soFarBytes * 100.0f / totalBytes);
                        updateLoading("下载新版本：" + percent + "%");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download hides the loading view and shows the same toast as a
                        // rejected package; a forced update also closes the activity.
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                        if (isEnforce == 1) {
                            finish();
                        }
                    }
                })
                .start();
    }

    /**
     * 校验安装包与当前应用包名及签名一致
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        try {
            // Reads the package name and signatures straight from the downloaded file; null means
            // the file could not be parsed as a package.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // An unparsable file, one without signatures, or one for a different package is
            // rejected before the installed app is queried.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Reads the signatures of this app as currently installed.
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Set comparison ignores order and duplicates: the file is accepted only when both
            // carry exactly the same distinct signatures.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up this app's own package also counts as a mismatch.
            return false;
        }
    }

    /**
     * Maps each bottom-nav item to its fragment. The menu positions 0, 1 and 2 must stay in the
     * order home, er, mine for the check marks to match.
     */
    private boolean onNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                binding.bottomNav.getMenu().getItem(0).setChecked(true);
                showFragment(homeFragment);
                break;
            case R.id.er:
                binding.bottomNav.getMenu().getItem(1).setChecked(true);
                showFragment(erFragment);
                break;
            case R.id.mine:
                binding.bottomNav.getMenu().getItem(2).setChecked(true);
                showFragment(mineFragment);
                break;
        }
        // Returning false tells the view not to change the selection itself; the setChecked calls
        // above mark the item instead.
        return false;
    }

    /**
     * 展示Fragment
     */
    private void showFragment(Fragment fragment) {
        // Hiding the old tab and showing the new one in one transaction switches tabs without ever
        // showing both at once.
        if (currentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        }
        // currentFragment is updated right after the commit is queued, so the next switch hides
        // this fragment.
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A first press at time t shows the hint and stores t; a
        // second press at t+1500 reaches super.onBackPressed, while one at t+2500 shows the hint
        // again.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            showToast("再一次则退出");
            lastBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

}
