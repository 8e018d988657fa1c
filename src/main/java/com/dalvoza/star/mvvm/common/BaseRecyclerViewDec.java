/*
 * Supplies RecyclerView item offsets from one of three sources chosen by the constructor: a fixed
 * Rect, a callback that returns a Rect for each adapter position, or a callback that writes into
 * the offsets Rect directly. Each constructor sets only its own field, so getItemOffsets uses
 * whichever one is non-null.
 */
package com.dalvoza.star.mvvm.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewDec extends RecyclerView.ItemDecoration {
    private IDec iDec;
    private IDec2 iDec2;
    private Rect mRect;

    public BaseRecyclerViewDec(Rect rect) {
        this.mRect = rect;
    }

    public BaseRecyclerViewDec(IDec iDec) {
        this.iDec = iDec;
    }

    public BaseRecyclerViewDec(IDec2 iDec2) {
        this.iDec2 = iDec2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mRect != null) {
            outRect.set(mRect);
        } else if (iDec != null) {
            int position = parent.getChildAdapterPosition(view);
            Rect rect = iDec.create(position);
            // A null Rect from the callback becomes all-zero offsets, so the item gets no spacing.
            outRect.set(rect == null ? new Rect() : rect);
        } else if (iDec2 != null) {
            int position = parent.getChildAdapterPosition(view);
            iDec2.trans(position, outRect);
        }
    }

    @Deprecated
    public interface IDec {
        Rect create(int position);
    }

    public interface IDec2 {
        /**
         * @param position 位置
         * @param outRect  设置的rect
         */
        void trans(int position, Rect outRect);
    }
}
