/*
 * Shows short Android toasts in four ways: a plain one, a custom one near the top built from a
 * layout, a centered text one and a centered image one. show, showCenter and showDrawble share the
 * static mToast, so a gravity or view set by one call carries over to the next call that reuses
 * it. showTop builds a fresh toast every time and leaves mToast alone.
 */
package com.alralin.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.apm.common.utility.StringUtils;
import com.normedex.gxsewl.R;

/**
 * Toast工具类
 */
public class ToastUtils {

    /**
     * Shared by show, showCenter and showDrawble. show replaces it on every call, while the other
     * two reuse whichever toast was stored last (showCenter replaces one that shows an image).
     */
    private static Toast mToast;

    public static void show(String message){
        // Empty messages are dropped here, though showCenter and showTop have no such check.
        if (StringUtils.isEmpty(message)) {
            return;
        }

        // The toast is built and shown inside the runnable handed to UIUtils.post, not directly in
        // this call. Making a new toast discards any center gravity or image view left in mToast
        // by the other methods.
        UIUtils.post(() -> {
            mToast = Toast.makeText(UIUtils.getContext(), message, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }


    public static void showTop(String message) {
        Toast toast = new Toast(UIUtils.getContext());
        View toastView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.layout_toast, null, false);
        TextView toastMessage = toastView.findViewById(R.id.tv_toast_message);
        toastMessage.setText(message);

        // 测量宽高
        toastMessage.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 设置宽度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toastMessage.getLayoutParams();
        layoutParams.width = toastMessage.getMeasuredWidth();

        // 重新设置布局参数
        toastMessage.setLayoutParams(layoutParams);

        toast.setView(toastView);
        toast.setGravity(Gravity.TOP, 100, 0); //toast位置
        toast.show();
    }

    /**
     * toast显示数据  中间
     *
     * @param message msg
     */

    public static void showCenter(String message) {
        // A toast whose view showDrawble replaced with an ImageView cannot take text, so it is
        // rebuilt. Otherwise the existing toast is reused and only its text changes.
        if (mToast == null || mToast.getView() instanceof ImageView) {
            mToast = Toast.makeText(UIUtils.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }


    /**
     * toast显示图片  中间
     *
     * @param resId 图片文件id
     */

    public static void showDrawble(int resId) {
        // An existing toast is reused and its view is swapped for the image, which is why a later
        // showCenter call rebuilds it.
        if (mToast == null) {
            mToast = Toast.makeText(UIUtils.getContext(), "", Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 10);
        ImageView imageView = new ImageView(UIUtils.getContext());
        imageView.setImageResource(resId);
        mToast.setView(imageView);
        mToast.show();//最后别忘了显示toast
    }
}
