// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.api.RefreshHeader): the view shown above
// the content while a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The primary (background) colour, then the accent (text) colour. */
    void setPrimaryColors(int... colors);
}
