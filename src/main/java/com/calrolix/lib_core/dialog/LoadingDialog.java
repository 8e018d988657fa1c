/*
 * Modal loading dialog: neither back nor an outside tap closes it, so it ends only through
 * dismiss().
 */
package com.calrolix.lib_core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.calrolix.lib_core.R;

/** The loading dialog of the base screens: a spinner and "加载中...". */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A transparent window background lets only the layout's own drawing show.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
