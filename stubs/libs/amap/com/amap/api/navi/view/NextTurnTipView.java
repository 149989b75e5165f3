// Stand-in for the map company's navigation SDK (com.amap.api.navi.view.NextTurnTipView): the next-turn
// icon. The SDK draws its built-in icon for the turn type; this plain ImageView only keeps the type.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    private int iconType;

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
}
