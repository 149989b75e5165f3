// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content
// view (from XML) and a header. A vertical drag of more than 60dp fires onRefresh when it pulls down while
// the content is at its top, or onLoadMore when it pulls up while the content is at its end (load-more on
// and not out of data). A refresh or load-more runs until it is finished; none starts while one runs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private RefreshHeader header;
    private int[] primaryColors;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean pulling;
    private final int touchSlop;
    private final int triggerDistance;

    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            if (header != null) {
                header.getView().setVisibility(GONE);
            }
        }
    };

    private final Runnable finishLoadMore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getContext().getColor(colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(finishRefresh, delayed);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finish(finishLoadMore, delayed);
    }

    private SmartRefreshLayout finish(Runnable action, int delayed) {
        removeCallbacks(action);
        if (delayed <= 0) {
            action.run();
        } else {
            postDelayed(action, delayed);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    /** Whether a drag of dy (positive: downwards) may pull a refresh or a load-more. */
    private boolean canPull(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View content = content();
        if (dy > 0) {
            return content == null || !content.canScrollVertically(-1);
        }
        return enableLoadMore && !noMoreData && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                pulling = Math.abs(dy) > touchSlop && canPull(dy);
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pulling || (Math.abs(dy) > touchSlop && canPull(dy));
                break;
            case MotionEvent.ACTION_UP:
                // The header shows only after the finger is lifted past the trigger distance, and
                // nothing moves during the drag; the library's layout moves the header and content
                // with the finger.
                if (pulling && canPull(dy) && Math.abs(dy) > triggerDistance) {
                    if (dy > 0) {
                        refreshing = true;
                        if (header != null) {
                            header.getView().setVisibility(VISIBLE);
                        }
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        loading = true;
                        if (listener != null) {
                            listener.onLoadMore(this);
                        }
                    }
                }
                pulling = false;
                break;
            default:
                pulling = false;
                break;
        }
        return true;
    }
}
