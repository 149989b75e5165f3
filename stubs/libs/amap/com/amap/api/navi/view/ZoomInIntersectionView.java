// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.ZoomInIntersectionView): the
// junction close-up. This plain View keeps the junction it was given, and draws nothing.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends View {
    private AMapNaviCross cross;

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntersectionBitMap(AMapNaviCross cross) {
        this.cross = cross;
    }
}
