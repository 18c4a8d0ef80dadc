package com.valtavia.jmsxsj.view.hdsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose rows slide left to show a menu (the 删除 button). The row layout is a
 * horizontal ViewGroup whose last child is the menu, laid out just past the right edge; sliding
 * scrolls the row by up to that child's width. Only one row is open at a time: touching anywhere
 * but the open menu closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * A release faster than this (dp per second) opens or closes by its direction alone.
     */
    private static final int SNAP_VELOCITY = 600;
    private static final int SETTLE_DURATION = 200;

    private final int mTouchSlop;
    private final int mSnapVelocity;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    /**
     * The row being slid, or left open by the last slide.
     */
    private ViewGroup mFlingView;
    private int mMenuWidth;
    private float mFirstX;
    private float mFirstY;
    private float mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSnapVelocity = (int) (SNAP_VELOCITY * context.getResources().getDisplayMetrics().density);
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture measures its own speed.
            releaseVelocity();
        }
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    // A settle still running jumps to its end.
                    mScroller.abortAnimation();
                    if (mFlingView != null) {
                        mFlingView.scrollTo(mScroller.getFinalX(), 0);
                    }
                }
                mFirstX = x;
                mFirstY = y;
                mLastX = x;
                mIsSlide = false;
                View child = findChildViewUnder(x, y);
                ViewGroup touched = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (mFlingView != null && mFlingView.getScrollX() != 0
                        && (touched != mFlingView || x < mFlingView.getRight() - mFlingView.getScrollX())) {
                    // A touch outside the open menu only closes it; the row under the finger gets
                    // no click.
                    super.onInterceptTouchEvent(e);
                    settle(0);
                    return true;
                }
                mFlingView = touched;
                mMenuWidth = menuWidth(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mFirstX;
                float dy = y - mFirstY;
                if (mFlingView != null && mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsSlide = true;
                    mLastX = x;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSlide && mFlingView != null) {
            obtainVelocity(e);
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollX = mFlingView.getScrollX() + (int) (mLastX - x);
                    mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    boolean open;
                    if (Math.abs(velocityX) > mSnapVelocity) {
                        open = velocityX < 0;
                    } else {
                        open = mFlingView.getScrollX() >= mMenuWidth / 2;
                    }
                    settle(open ? mMenuWidth : 0);
                    mIsSlide = false;
                    releaseVelocity();
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Scrolling the list closes an open row, so its menu does not travel with a recycled view.
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Closes the open row at once. Callers use it after changing the list, so no row stays slid
     * over data that has moved.
     */
    public void closeMenu() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        mFlingView = null;
    }

    private void settle(int targetX) {
        int startX = mFlingView.getScrollX();
        mScroller.startScroll(startX, 0, targetX - startX, 0, SETTLE_DURATION);
        invalidate();
    }

    /**
     * The width of the row's last child, the menu; 0 when the row has no menu.
     */
    private static int menuWidth(ViewGroup row) {
        if (row == null || row.getChildCount() < 2) {
            return 0;
        }
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    private void obtainVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
