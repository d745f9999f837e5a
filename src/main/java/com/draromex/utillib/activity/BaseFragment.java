/*
 * Fragment base that matches BaseActivity: its compositeDisposable is disposed in onDestroy, and
 * loading calls go to the host activity's single dialog.
 */
package com.draromex.utillib.activity;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the tabs: requests added to compositeDisposable end with the fragment; loading shows in
 * the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The host must be a BaseActivity or the cast throws; requireActivity throws when the fragment
     * is detached.
     */
    public void showLoading() {
        ((BaseActivity) requireActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) requireActivity()).hideLoading();
    }

    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }
}
