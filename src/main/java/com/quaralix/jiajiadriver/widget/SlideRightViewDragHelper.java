/*
 * Turns the layout into a slide-to-confirm bar by moving its last child through translationX
 * rather than re-laying it out. onInterceptTouchEvent claims any press that lands on the thumb, so
 * onTouchEvent receives the whole gesture. DOWN records where the finger grabbed the thumb, MOVE
 * clamps the thumb between its start and the bar's right edge, and UP or CANCEL decides the
 * outcome and animates the thumb back. The thumb field is non-null only during an accepted drag,
 * so a MOVE or UP without one changes nothing. The hit test checks only the horizontal position,
 * never the vertical one.
 */
package com.quaralix.jiajiadriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Slide-to-confirm bar. Its last child (the thumb) follows a horizontal drag to the right; released
 * with its left edge past half the bar's width it calls OnReleasedListener.onReleased(). In every
 * case the thumb then slides back to the start.
 */
public class SlideRightViewDragHelper extends RelativeLayout {

    private OnReleasedListener onReleasedListener;
    private View thumb;
    private float downX;

    public SlideRightViewDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReleasedListener(OnReleasedListener onReleasedListener) {
        this.onReleasedListener = onReleasedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A press on the thumb is taken over from the children, so the drag always comes here.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && onThumb(ev);
    }

    private boolean onThumb(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        // Left edge as drawn: layout position plus the current drag offset, so a thumb that is
        // still sliding back is hit where it appears.
        float left = last.getLeft() + last.getTranslationX();
        return ev.getX() >= left && ev.getX() < left + last.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onThumb(ev)) {
                    return false;
                }
                thumb = getChildAt(getChildCount() - 1);
                // Stops a running return animation so the new drag starts from where the thumb
                // currently is.
                thumb.animate().cancel();
                // Keeps the grab point. For example, a DOWN at x=100 while translated 20 sets
                // downX to 80, so a move to 150 gives translation 70, the same 50px the finger
                // moved.
                downX = ev.getX() - thumb.getTranslationX();
                // Keeps scrolling parents from taking the gesture away in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (thumb != null) {
                    // Only to the right, and no further than the bar's right edge.
                    float max = getWidth() - thumb.getLeft();
                    thumb.setTranslationX(Math.max(0, Math.min(ev.getX() - downX, max)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (thumb != null) {
                    // Judged by the thumb's left edge, not by the finger. On a 600px bar the edge
                    // must pass 300.
                    boolean passed = thumb.getLeft() + thumb.getTranslationX() > getWidth() / 2f;
                    // A CANCEL never confirms, even past the halfway point. It only returns the
                    // thumb.
                    if (passed && ev.getActionMasked() == MotionEvent.ACTION_UP && onReleasedListener != null) {
                        onReleasedListener.onReleased();
                    }
                    thumb.animate().translationX(0).setDuration(200).start();
                    // Cleared so that later moves are ignored until a new DOWN lands on the thumb.
                    thumb = null;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnReleasedListener {
        void onReleased();
    }
}
