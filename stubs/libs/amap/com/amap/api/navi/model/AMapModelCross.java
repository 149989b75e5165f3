// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AMapModelCross): a 3D junction
// picture, which only the online service knows; never reported here.
package com.amap.api.navi.model;

public class AMapModelCross {
    private byte[] picBuf1;

    /**
     * This is always null in this stub.
     */
    public byte[] getPicBuf1() {
        return picBuf1;
    }
}
