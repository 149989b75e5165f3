/*
 * GridView that, while hasScrollBar is true, measures its height under a near-unbounded AT_MOST
 * limit, so it takes the height of all its rows rather than a height given by its parent.
 */
package com.quaralix.jiajiadriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    /**
     * Public and read on each measure, so setting it false and requesting a new layout restores
     * the parent's height spec.
     */
    public boolean hasScrollBar = true;

    public MyGridView(Context context) {
        this(context, null);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasScrollBar) {
            // 自定义的大小
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, // 右移两位
                    MeasureSpec.AT_MOST);
            // Integer.MAX_VALUE >> 2 is small enough to fit the size bits of a MeasureSpec without
            // spilling into its mode bits.
            super.onMeasure(widthMeasureSpec, expandSpec);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
