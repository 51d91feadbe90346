// Stand-in for the com.csdn.roundview library (not served here): paints a view's background as a
// rounded rectangle with a fill, an optional stroke and optional pressed colours, from the rv_*
// attributes of the RoundView styleable (res/values/attrs_uibase.xml).
package com.csdn.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.selbenex.evzh.charging.R;

public class RoundViewDelegate {
    private static final int UNSET = Integer.MAX_VALUE;

    public final View mView;
    public final Context mContext;
    public final GradientDrawable mNormalDrawable = new GradientDrawable();
    public final GradientDrawable mPressedDrawable = new GradientDrawable();
    public int mBackgroundColor;
    public int mBackgroundPressColor;
    public int mCornerRadius;
    public int mStrokeWidth;
    public int mStrokeColor;
    public int mStrokePressColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        mBackgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        mBackgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, UNSET);
        mCornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        mStrokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        mStrokePressColor = a.getColor(R.styleable.RoundView_rv_strokePressColor, UNSET);
        a.recycle();
        applyBackground(mNormalDrawable, mPressedDrawable);
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        applyBackground(mNormalDrawable, mPressedDrawable);
    }

    public void applyBackground(GradientDrawable normal, GradientDrawable pressed) {
        paint(normal, mBackgroundColor, mStrokeColor);
        if (mBackgroundPressColor == UNSET && mStrokePressColor == UNSET) {
            mView.setBackground(normal);
            return;
        }
        paint(pressed, mBackgroundPressColor == UNSET ? mBackgroundColor : mBackgroundPressColor,
                mStrokePressColor == UNSET ? mStrokeColor : mStrokePressColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], normal);
        mView.setBackground(states);
    }

    private void paint(GradientDrawable drawable, int color, int strokeColor) {
        drawable.setColor(color);
        drawable.setCornerRadius(mCornerRadius);
        drawable.setStroke(mStrokeWidth, strokeColor);
    }
}
