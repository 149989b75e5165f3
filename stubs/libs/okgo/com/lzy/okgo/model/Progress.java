// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): how far a download has come.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes in all, or -1 when the reply does not say. */
    public long totalSize;
    /** The share of it received so far, 0 when the total is unknown. */
    public float fraction;
}
