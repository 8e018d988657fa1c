/*
 * Base screen that builds its own content: a vertical LinearLayout with the optional title bar on
 * top and the page layout filling the rest. onCreate registers the screen in ActivityStackManager
 * and sets the content. It then runs onContentCreated, initView, initData and afterInit in that
 * order; the two package-private hooks let subclasses in this package insert steps. onDestroy
 * hides the loading dialog and unregisters the screen. The title setters do nothing without a
 * title bar. The status-bar, keyboard and loading-dialog helpers act on the window.
 */
package com.calrolix.lib_core.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calrolix.lib_core.R;
import com.calrolix.lib_core.dialog.LoadingDialog;

/**
 * Base of every screen: the content of getLayoutId() under an optional title bar (title, back
 * arrow), status bar helpers and a loading dialog. Subclasses fill initView / initData.
 */
public abstract class BaseConfigActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate.
     */
    protected AppCompatActivity mContext;
    /** The title bar; null when isShowTitleBar() is false. */
    protected ConstraintLayout mClBaseTitleLayout;
    private TextView mTvBaseTitle;
    private ImageView mIvBaseLeft;
    /**
     * Created on the first showLoadingDialog and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public boolean isShowTitleBar() {
        return true;
    }

    /** True: the content starts below the status bar. */
    public boolean isSetFitSystemWindow() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the content is built, so checkActivity already counts this screen
        // while initView and initData run.
        ActivityStackManager.getInstance().addActivity(this);
        setContentView(createContentView());
        // BaseMvvmActivity creates its view model here, so mViewModel is ready in initView and
        // initData.
        onContentCreated();
        initView();
        initData();
        // BaseMvvmActivity attaches its observers here, after initData has run.
        afterInit();
    }

    /** Runs after the content is set and before initView. */
    void onContentCreated() {
    }

    /** Runs after initData. */
    void afterInit() {
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        hideLoadingDialog();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The title bar (when shown) above the screen's own layout. */
    protected View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // When true, the root is padded by the system-bar insets, so the title bar starts below
        // the status bar.
        root.setFitsSystemWindows(isSetFitSystemWindow());
        LayoutInflater inflater = LayoutInflater.from(this);
        if (isShowTitleBar()) {
            // Attached at once, so the title bar becomes the root's first child, above the page.
            inflater.inflate(R.layout.layout_viewstub_base_title_new, root, true);
            mClBaseTitleLayout = root.findViewById(R.id.clTitleLayout);
            mTvBaseTitle = root.findViewById(R.id.tvCenterTitleText);
            mIvBaseLeft = root.findViewById(R.id.ivTitleLeftIcon);
            // The back arrow goes through onBackPressed, so any subclass override of back handling
            // also applies to it.
            mIvBaseLeft.setOnClickListener(v -> onBackPressed());
        }
        // Height 0 with weight 1 gives the page all the height left below the title bar.
        root.addView(createPageView(inflater, root), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** The screen's own view, from getLayoutId(). */
    protected View createPageView(LayoutInflater inflater, ViewGroup root) {
        // Inflated against root but not attached; createContentView adds it with its own weighted
        // layout params.
        return inflater.inflate(getLayoutId(), root, false);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTvBaseTitle is null without a title bar; then only the activity's own title changes.
        if (mTvBaseTitle != null) mTvBaseTitle.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (mTvBaseTitle != null) mTvBaseTitle.setTextColor(color);
    }

    public void setTitleBgColor(@ColorInt int color) {
        if (mClBaseTitleLayout != null) mClBaseTitleLayout.setBackgroundColor(color);
    }

    public void setLeftImage(@DrawableRes int resId) {
        if (mIvBaseLeft != null) mIvBaseLeft.setImageResource(resId);
    }

    /**
     * Draws the screen under a transparent status bar; darkFont picks dark status-bar icons (for
     * light pages) or light ones (for dark pages).
     */
    public void setStatusBar(boolean darkFont) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws the content under the status bar. Together with the transparent
        // colour set next, the page shows through the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        // Passing true draws dark status-bar icons; false draws light ones.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(darkFont);
    }

    public void setStatusColor(@ColorInt int color) {
        getWindow().setStatusBarColor(color);
    }

    public int getStatusBarHeight() {
        // Looks the platform dimension up by name; returns 0 when the platform has none.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void showLoadingDialog() {
        // A finishing activity can't show a dialog. Skipping show while the dialog is up means
        // repeated calls never stack dialogs.
        if (isFinishing()) return;
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Safe to call before any dialog exists or when it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }
}
