/*
 * Text view with helpers that load a drawable resource, size it to its minimum dimensions and set
 * it as the only compound drawable on one side, with padding from DipUtil.getIntDip. Each helper
 * replaces all four compound drawables, so setting a left icon clears any right or top icon set
 * before it. If the drawable comes back null, the view is left unchanged.
 */
package com.dalvoza.star.mvvm.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calrolix.lib_core.util.DipUtil;

public class MySdkTextView extends androidx.appcompat.widget.AppCompatTextView {

    private final int BOLD = 1;
    private final int MEDIUM = 2;
    private final int LIGHT = 3;

    public MySdkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySdkTextView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no theme default style attribute is looked up for this
        // view.
        this(context, attrs, 0);
    }

    public MySdkTextView(Context context) {
        super(context);
    }

    /**
     * Icon-to-text spacing is fixed at DipUtil.getIntDip(5.f); the overload taking pd lets the
     * caller choose it.
     */
    public void setDrawableLeft(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            // Bounds use the minimum width and height, so a 24x32 drawable is drawn at 24x32.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
            // already on the drawable, which is why setBounds has to run first.
            setCompoundDrawables(drawable, null, null, null);
            setCompoundDrawablePadding(DipUtil.getIntDip(5.f));
        }
    }

    public void setDrawableRight(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);
            setCompoundDrawablePadding(DipUtil.getIntDip(5.f));
        }
    }

    /**
     * Same steps as the one-argument version, but the padding comes from pd instead of the fixed
     * 5.
     */
    public void setDrawableLeft(@DrawableRes int drawableId, int pd) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(drawable, null, null, null);
            setCompoundDrawablePadding(DipUtil.getIntDip(pd));
        }
    }

    public void setDrawableRight(@DrawableRes int drawableId, int pd) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, null, drawable, null);
            setCompoundDrawablePadding(DipUtil.getIntDip(pd));
        }
    }

    /**
     * The icon sits above the text, so pd sets the vertical gap between them.
     */
    public void setDrawableTop(@DrawableRes int drawableId, int pd) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(null, drawable, null, null);
            setCompoundDrawablePadding(DipUtil.getIntDip(pd));
        }
    }


    public void setFont(int textType) {
    }
}
