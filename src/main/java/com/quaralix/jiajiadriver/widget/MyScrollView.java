/*
 * ScrollView capped by the maxHeightLimit XML attribute: below the limit it takes its content's
 * height, above it, it stops growing and scrolls.
 */
package com.quaralix.jiajiadriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.quaralix.jiajiadriver.R;

public class MyScrollView extends ScrollView {

    /**
     * 0 means no cap; the one-argument constructor reads no attributes, so it stays 0 there.
     */
    private int mMaxHeight;


    public MyScrollView(Context context) {
        super(context);
    }


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context,attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context,attrs);
    }


    private void initialize(Context context,AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyScrollView);
        // Pixels for a dimension value; match_parent and wrap_content come back negative and, like
        // a missing attribute, leave no cap.
        mMaxHeight = a.getLayoutDimension(
                R.styleable.MyScrollView_maxHeightLimit, mMaxHeight);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST the cap, for example a 400 px cap
        // measures a 250 px child at 250 and a 900 px child at 400.
        super.onMeasure(widthMeasureSpec,
                mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                        : heightMeasureSpec);
    }
}
