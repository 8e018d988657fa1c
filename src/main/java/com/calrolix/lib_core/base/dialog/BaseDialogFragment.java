/*
 * Base dialog fragment that inflates getLayoutId(). In onViewCreated it runs onBaseViewCreated,
 * initView, initData, afterInit and initAction in that order. The window is styled in onStart,
 * once the dialog's window exists. It gets a transparent background plus the width, height,
 * gravity, animation and dim that subclasses return from the getters. show(manager) tags the
 * fragment with its class's simple name.
 */
package com.calrolix.lib_core.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of getLayoutId(), sized by getWidth() / getHeight() and placed by getGravity() on a
 * transparent window; initView, initData and initAction run once its view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initAction();

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** A window animation style, 0 for none. */
    public int getAnimationStyle() {
        return 0;
    }

    /** True: the screen behind is not dimmed. */
    public boolean isLightBackground() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Set on attach, so both fields can be used from onCreate on.
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBaseViewCreated();
        initView(view);
        initData();
        afterInit();
        initAction();
    }

    void onBaseViewCreated() {
    }

    void afterInit() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or no window, for example when the fragment is shown as a plain fragment,
        // the sizing is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        // The transparent window background lets the layout's own background and corners form the
        // dialog's visible shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWidth();
        params.height = getHeight();
        params.gravity = getGravity();
        // A style of 0 keeps the theme's window animation.
        if (getAnimationStyle() != 0) params.windowAnimations = getAnimationStyle();
        // 0.5 dims the screen behind by half; 0 leaves it undimmed.
        params.dimAmount = isLightBackground() ? 0f : 0.5f;
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
