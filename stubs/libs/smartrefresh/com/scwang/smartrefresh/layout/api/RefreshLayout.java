// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.api.RefreshLayout): the layout as its
// listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after the given milliseconds (at once for 0 or less). */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the given milliseconds (at once for 0 or less). */
    RefreshLayout finishLoadMore(int delayed);
}
