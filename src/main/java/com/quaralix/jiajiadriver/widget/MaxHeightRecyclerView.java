/*
 * RecyclerView whose height can be capped by the maxHeightLimit XML attribute, so it grows with
 * its items up to that height and scrolls past it.
 */
package com.quaralix.jiajiadriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralix.jiajiadriver.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap; it stays 0 with the one-argument constructor, which reads no attributes.
     */
    private int mMaxHeight;


    public MaxHeightRecyclerView(Context context) {
        super(context);
    }


    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }



    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension gives pixels for a dimension, or negative constants for match_parent
        // and wrap_content, which the > 0 check below treats as no cap; an absent attribute keeps
        // 0.
        mMaxHeight = a.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_maxHeightLimit, mMaxHeight);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The cap replaces the parent's height spec: with 300 px, 120 px of items measure 120 and
        // 500 px measure 300.
        super.onMeasure(widthMeasureSpec,
                mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                        MeasureSpec.AT_MOST)
                        : heightMeasureSpec);
    }
}
