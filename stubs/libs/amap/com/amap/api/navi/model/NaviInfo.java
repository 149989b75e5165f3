// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.NaviInfo): one guidance update:
// the current step (the stretch between two route points) and the distances (metres) and time (seconds)
// left. A computed great-circle route knows no road names or turns: the next road's name is empty, the
// icon type 0 and there is no icon bitmap.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class NaviInfo {
    private final int curStep;
    private final int curStepRetainDistance;
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int curStep, int curStepRetainDistance, int pathRetainDistance, int pathRetainTime) {
        this.curStep = curStep;
        this.curStepRetainDistance = curStepRetainDistance;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public String getNextRoadName() {
        return "";
    }

    public int getIconType() {
        return 0;
    }

    public Bitmap getIconBitmap() {
        return null;
    }
}
