/*
 * Renders a circular progress ring in a square view: a track circle in one color, with an arc in
 * another color laid over it that starts at the top and sweeps clockwise by the share of progress
 * to maximum. The side chosen in onMeasure is stored in mViewSize and drives every coordinate in
 * onDraw. setmProgress updates both values and invalidates the view so that onDraw runs again.
 */
package com.alralin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvoza.star.R;
import com.alralin.utils.AbScreenUtils;

/**
 * CircleProgressBar2
 */
public class CircleProgressBar2 extends View {

    /**
      * 圆环画笔
      */
    private Paint mBackgroundPaint;

    /**
     * 进度画笔
     */
    private Paint mProgressPaint;

    /**
     * 文字画笔
     */
    private Paint textPaint;

    /**
     * View 大小
     */
    private int mViewSize;

    /**
     * 最大进度 默认100
     */
    private long mMaxProgress = 100;

    /**
     * 当前进度
     */
    private long mProgress = 0;

    public CircleProgressBar2(Context context) {
        this(context, null);
    }

    //圆环宽度
    private float ringWidth;

    public CircleProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Despite their names these two locals are color ints. The ring thickness comes from dp2px
        // of 2.0F and is applied to both paints.
        int trackWidth = context.getResources().getColor(R.color.color_tra);
        int progressWidth = context.getResources().getColor(com.normedex.gxsewl.R.color.color_48de95);
        ringWidth= AbScreenUtils.dp2px(context, 2.0F);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true); // 抗锯齿
        mBackgroundPaint.setColor(trackWidth);
        mBackgroundPaint.setStyle(Paint.Style.STROKE); // 线条空心
        mBackgroundPaint.setStrokeWidth(ringWidth); // 线条宽度
        mProgressPaint = new Paint(); // 进度
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(progressWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(ringWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND); // 两端圆弧
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the larger spec size, so a spec of 120 wide and 300 tall measures as 300
        // by 300.
        if(widthSize>heightSize){
            mViewSize=widthSize;
        }else{
            mViewSize=heightSize;
        }
        setMeasuredDimension(mViewSize, mViewSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //总圆环
        float half = mViewSize / 2 - ringWidth / 2;
        canvas.drawCircle(mViewSize / 2, mViewSize / 2, half, mBackgroundPaint);
        // 进度  最大360  0度方向为 X 正向
        float sweepAngle = mMaxProgress > 0 ? (mProgress * 360  / mMaxProgress) : 0;
        // The oval is inset by half the ring width so the arc lies on the track. -90 starts it at
        // the top.
        canvas.drawArc(new RectF(ringWidth / 2, ringWidth / 2, mViewSize - ringWidth / 2, mViewSize - ringWidth / 2), -90, sweepAngle, false, mProgressPaint);
        canvas.translate(getWidth() / 2, getHeight() / 2); // 平移画布  移到中间
    }

    /**
     * 设置进度数值
     *
     * @param progress      当前进度
     * @param maxProgress   最大进度
     */
    public void setmProgress(long progress, long maxProgress) {
        // Neither value is range-checked, so a negative progress gives a negative sweep, which
        // drawArc draws counterclockwise from the top.
        mProgress = progress;
        mMaxProgress = maxProgress;
        invalidate();
    }
    
}
