/*
 * Base for fragment pages. onCreateView inflates getLayoutRes() through the overridable
 * createPageView. onViewCreated then builds the view model named by the type argument, ties its
 * loadingState to a LoadingDialog made on first use, and calls initView and then initObserver.
 * onAttach stores the context and activity that the loading and keyboard helpers read, and
 * onDestroyView dismisses the dialog.
 */
package com.calrolix.lib_core.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.base.mvvm.ViewModelCreator;
import com.calrolix.lib_core.dialog.LoadingDialog;

/**
 * A page of getLayoutRes() with its view model (the type argument); the view model's
 * showLoading / hideLoading show and hide the page's loading dialog.
 */
public abstract class BaseMvvmFragment<VM extends BaseViewModel> extends Fragment {

    protected VM mViewModel;
    protected Context mContext;
    protected FragmentActivity mActivity;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initObserver();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The fragment is attached at this point, so requireActivity() returns its host instead of
        // throwing.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createPageView(inflater, container);
    }

    protected View createPageView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with getViewLifecycleOwner ends the observer when the view is destroyed, so a
        // re-created view does not stack a second live observer on the same model.
        mViewModel = ViewModelCreator.create(this);
        if (mViewModel != null) {
            mViewModel.getLoadingState().observe(getViewLifecycleOwner(), show -> {
                if (Boolean.TRUE.equals(show)) showLoadingDialog();
                else hideLoadingDialog();
            });
        }
        // initView runs before initObserver, so observers can use the views that initView has set
        // up.
        initView(view);
        initObserver();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        super.onDestroyView();
    }

    public int getStatusBarHeight() {
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and the method then returns 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void hideKeyboard() {
        View view = getView();
        // Without a view there is no window token to hide the keyboard from.
        if (view == null || mContext == null) return;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showLoadingDialog() {
        if (mContext == null) return;
        // One dialog per fragment, made on the first show and reused; the isShowing check makes
        // repeated true values harmless.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContext);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }
}
