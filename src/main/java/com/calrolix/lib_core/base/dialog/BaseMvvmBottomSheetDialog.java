/*
 * Base bottom sheet that inflates getLayoutId() and creates its view model in onViewCreated. It
 * ties the view model's loading state to a LoadingDialog for the view's lifetime, then runs
 * initView, initData, initObserver and initAction in that order. In onStart it finds the Material
 * sheet container, sets its height to getHeight() and, if asked, clears its background. It then
 * opens the sheet fully expanded, with the collapsed state skipped. The loading dialog is
 * dismissed when the view is destroyed.
 */
package com.calrolix.lib_core.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calrolix.lib_core.base.mvvm.BaseViewModel;
import com.calrolix.lib_core.base.mvvm.ViewModelCreator;
import com.calrolix.lib_core.dialog.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet of getLayoutId(), getHeight() tall and fully expanded, with its view model
 * (the type argument) whose showLoading / hideLoading drive a loading dialog.
 */
public abstract class BaseMvvmBottomSheetDialog<VM extends BaseViewModel> extends BottomSheetDialogFragment {

    protected VM mViewModel;
    protected Context mContext;
    private LoadingDialog mLoadingDialog;
    /**
     * Set by setLayoutBgTransparent and read in onStart, so it only takes effect when set before
     * the sheet starts.
     */
    private boolean mBgTransparent;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initObserver();

    protected abstract void initAction();

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made after the view exists, so mViewModel is ready in initView and later steps.
        mViewModel = ViewModelCreator.create(this);
        if (mViewModel != null) {
            // The view's lifecycle owner ends this observation when the view is destroyed, so a
            // recreated view does not stack a second observer.
            mViewModel.getLoadingState().observe(getViewLifecycleOwner(), show -> {
                if (Boolean.TRUE.equals(show)) showLoadingDialog();
                else hideLoadingDialog();
            });
        }
        initView(view);
        initData();
        // Observers attach after initData, which may already have started requests.
        initObserver();
        initAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material dialog's container for the sheet. Without a dialog
        // there is nothing to size.
        View sheet = getDialog() == null ? null
                : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) return;
        if (mBgTransparent) sheet.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        // A getHeight of 600 px makes the sheet 600 px tall; the default WRAP_CONTENT fits the
        // layout.
        params.height = getHeight();
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // With collapse skipped, dragging the sheet down hides it instead of stopping at peek
        // height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Shows the sheet even when the host's state is already saved (callers posting it late). */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the add go through after onSaveInstanceState. If the host
        // is later restored from that saved state, the sheet is not part of it.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** The sheet's own white background goes, so the layout's rounded corners show. */
    public void setLayoutBgTransparent() {
        mBgTransparent = true;
    }

    @Override
    public void onDestroyView() {
        // The loading dialog lives on the host's window, so it is dismissed with the sheet's view
        // rather than left showing.
        hideLoadingDialog();
        super.onDestroyView();
    }

    public void showLoadingDialog() {
        // Before onAttach there is no context to build the dialog on, so the call does nothing.
        if (mContext == null) return;
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContext);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }
}
