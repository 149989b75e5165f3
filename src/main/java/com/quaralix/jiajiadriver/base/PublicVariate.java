/*
 * Process-wide static flags that track a list refresh or load-more in progress. onRefresh and
 * onLoading set a flag and give the layout a 10-second fallback finish. smartStop finishes
 * whichever is flagged and clears it, and initPublic resets both flags.
 */
package com.quaralix.jiajiadriver.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PublicVariate {

    public static boolean isRefresh;
    public static boolean isLoading;

    public static void initPublic() {
        //刷新状态
        isRefresh = false;
        //加载状态
        isLoading = false;
    }

    /**
     * 取消刷新
     *
     * @param refreshLayout
     */
    public static void smartStop(SmartRefreshLayout refreshLayout) {
        if (isLoading) {
            refreshLayout.finishLoadMore();
            isLoading = false;
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
    }

    public static void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // 10 * 1000 = 10000 ms before the layout finishes on its own if smartStop is not called
        // first.
        refreshlayout.finishRefresh(10 * 1000);
    }

    public static void onLoading(RefreshLayout refreshLayout) {
        isLoading = true;
        refreshLayout.finishLoadMore(10 * 1000);
    }
}
