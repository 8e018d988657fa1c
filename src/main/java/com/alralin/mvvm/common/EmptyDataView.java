/*
 * A LinearLayout that inflates layout_status_empty once, then switches its image and message
 * according to an int type. Callers pick one of the four type constants through setEmptyType.
 * Until then emptyType is 0 and the layout's own text stays on screen.
 */
package com.alralin.mvvm.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normedex.gxsewl.R;

/**
 * 列表空数据页面. Java, as its Kotlin callers both assign emptyType and call setEmptyType().
 */
public class EmptyDataView extends LinearLayout {

    public static final int noListData = 1;        //暂无数据
    public static final int noListDataInDialog = 2;       //弹窗内列表空数据
    public static final int rechargeLog = 3;       //记录列表
    public static final int theatreVipPlaylet = 4; //剧场短剧列表

    private final ImageView ivEmpty;
    private final TextView tvTitle;
    private int emptyType;

    public EmptyDataView(Context context) {
        // Delegates so both constructors inflate the layout the same way.
        this(context, null);
    }

    public EmptyDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot false and then added, so root becomes the
        // single child of this view.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_status_empty, this, false);
        addView(root);
        ivEmpty = root.findViewById(R.id.ivEmpty);
        tvTitle = root.findViewById(R.id.tv_noData);
    }

    public int getEmptyType() {
        return emptyType;
    }

    public void setEmptyType(int type) {
        emptyType = type;
        // Only the in-dialog type hides the image; every other value, unknown ones included, shows
        // it.
        ivEmpty.setVisibility(type == noListDataInDialog ? GONE : VISIBLE);
        if (type == rechargeLog) {
            tvTitle.setText("暂无记录");
        } else if (type == theatreVipPlaylet) {
            tvTitle.setText("暂无短剧");
        } else {
            // Types 1 and 2 and any unknown value share the generic message.
            tvTitle.setText("暂无数据");
        }
    }
}
