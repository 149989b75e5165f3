// Stand-in for the map company's map SDK (com.amap.api.maps.MapView). The real view is the company's
// native map renderer, which is not rebuilt: this is a plain FrameLayout that draws no map. It holds the
// AMap that keeps what the code adds, and shows a marker's info window view inside itself.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The renderer's start; nothing to start here. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** The renderer's resume, pause and release; nothing runs here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }
}
