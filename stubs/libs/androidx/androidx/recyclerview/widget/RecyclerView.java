// Stand-in for androidx.recyclerview (RecyclerView): a plain scrolling list. It creates a view holder for
// each item of its Adapter, binds it and lays the item views out one after another, vertically or
// horizontally, as the LinearLayoutManager named by the XML attribute app:layoutManager says
// (android:orientation; vertical by default). Without a layout manager it shows nothing, like the real one.
// Holders are kept and bound again when the data changes; there is no recycling by viewport.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final long NO_ID = -1;

    private Adapter mAdapter;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private boolean mHasLayoutManager;
    private boolean mVertical = true;
    /** Length of the content along the scrolling axis, paddings included. */
    private int mContentLength;
    private int mPendingPosition = -1;
    private float mLastTouch;
    private boolean mDragging;
    private final int mTouchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if ("layoutManager".equals(name)) {
                // Any other manager, such as a GridLayoutManager, counts as none and shows
                // nothing, while androidx builds whatever class the attribute names.
                mHasLayoutManager = value != null && value.endsWith("LinearLayoutManager");
            } else if ("orientation".equals(name)) {
                // A compiled layout holds the enum's value: 0 is horizontal.
                mVertical = !("horizontal".equals(value) || "0".equals(value));
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        dataChanged();
        scrollToPosition(0);
    }

    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void dataChanged() {
        if (!mHasLayoutManager || mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        while (mHolders.size() > count) {
            removeViewAt(mHolders.size() - 1);
            mHolders.remove(mHolders.size() - 1);
        }
        for (int i = 0; i < count; i++) {
            if (i == mHolders.size()) {
                // Every item gets view type 0, while androidx asks the adapter's getItemViewType
                // and creates holders per type.
                ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
                mHolders.add(holder);
                addView(holder.itemView);
            }
            mAdapter.onBindViewHolder(mHolders.get(i), i);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int used = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (mVertical) {
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
                used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                cross = Math.max(cross, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            } else {
                measureChildWithMargins(child, unspecified, 0, heightMeasureSpec, 0);
                used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                cross = Math.max(cross, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        if (mVertical) {
            mContentLength = used + padV;
            setMeasuredDimension(resolveSize(cross + padH, widthMeasureSpec), resolveSize(mContentLength, heightMeasureSpec));
        } else {
            mContentLength = used + padH;
            setMeasuredDimension(resolveSize(mContentLength, widthMeasureSpec), resolveSize(cross + padV, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = mVertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mVertical) {
                int top = pos + lp.topMargin;
                int left = getPaddingLeft() + lp.leftMargin;
                child.layout(left, top, left + w, top + h);
                pos = top + h + lp.bottomMargin;
            } else {
                int left = pos + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                pos = left + w + lp.rightMargin;
            }
        }
        int offset = mVertical ? getScrollY() : getScrollX();
        if (mPendingPosition >= 0 && mPendingPosition < getChildCount()) {
            View child = getChildAt(mPendingPosition);
            // The item is aligned to the start, clamped to the content, whereas the
            // LinearLayoutManager of androidx scrolls only as far as needed to make it visible.
            offset = mVertical ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        }
        mPendingPosition = -1;
        scrollToOffset(offset);
    }

    private void scrollToOffset(int offset) {
        int max = Math.max(0, mContentLength - (mVertical ? getHeight() : getWidth()));
        offset = Math.max(0, Math.min(offset, max));
        if (mVertical) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mVertical ? Math.max(mContentLength, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mVertical ? super.computeHorizontalScrollRange() : Math.max(mContentLength, getWidth());
    }

    /**
     * A travel past the touch slop along the list's axis is a drag of the list, even at an end where
     * it moves nothing, so that no row under the finger takes it for a tap.
     */
    private boolean startDrag(float position) {
        float delta = mLastTouch - position;
        if (!mDragging && Math.abs(delta) > mTouchSlop) {
            mDragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float position = mVertical ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch = position;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(position);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float position = mVertical ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch = position;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(position)) {
                    int offset = mVertical ? getScrollY() : getScrollX();
                    scrollToOffset(offset + (int) (mLastTouch - position));
                    mLastTouch = position;
                }
                break;
            // Lifting the finger stops the list at once: there is no fling, unlike androidx, which
            // keeps scrolling with the release velocity.
            default:
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return NO_ID;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.dataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
