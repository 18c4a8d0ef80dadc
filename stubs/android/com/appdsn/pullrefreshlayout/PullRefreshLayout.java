// Stand-in for the appdsn PullRefreshLayout (not served): a container around one scrolling view.
// Pulling down at the top shows a header and, released past the refresh distance, calls onRefresh;
// pulling up at the bottom (or, with auto load, scrolling a RecyclerView to its end) shows a footer
// and calls onLoadMore. The bar stays shown until finishRefresh / finishLoadMore.
package com.appdsn.pullrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullRefreshLayout pullRefreshLayout);

        void onLoadMore(PullRefreshLayout pullRefreshLayout);
    }

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean autoLoadEnable;
    private int headerPosition;
    private int footerPosition;
    /** The content moves by the finger's distance divided by this. */
    private float offsetRadio = 1f;
    /** How far (px) the content must be pulled down / up for a release to refresh / load more. */
    private float startRefreshDistance;
    private float startLoadMoreDistance;
    private OnRefreshListener onRefreshListener;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private View content;
    private int state = IDLE;
    /** False after finishLoadMore(false): a pull up then only shows "没有更多数据了". */
    private boolean hasMore = true;
    /** Current shift of the content: positive shows the header, negative the footer. */
    private float offset;
    private float downY;
    private float lastY;
    private ValueAnimator animator;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        startRefreshDistance = barHeight;
        startLoadMoreDistance = barHeight;
        header = bar(context, "下拉刷新");
        footer = bar(context, "上拉加载更多");
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        applyOffset();
    }

    private static TextView bar(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(14);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
                break;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadEnable && loadMoreEnable && hasMore && state == IDLE && dy > 0
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        applyOffset();
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    /** Load more as soon as a RecyclerView content is scrolled to its end, without a pull. */
    public void setAutoLoadEnable(boolean autoLoadEnable) {
        this.autoLoadEnable = autoLoadEnable;
    }

    /** Kept; this stand-in always moves the header together with the content. */
    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }

    /** Kept; this stand-in always moves the footer together with the content. */
    public void setFooterPosition(int footerPosition) {
        this.footerPosition = footerPosition;
    }

    public void setOffsetRadio(float offsetRadio) {
        this.offsetRadio = offsetRadio;
    }

    public void setStartRefreshDistance(float startRefreshDistance) {
        this.startRefreshDistance = startRefreshDistance;
    }

    public void setStartLoadMoreDistance(float startLoadMoreDistance) {
        this.startLoadMoreDistance = startLoadMoreDistance;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Ends a refresh: the header slides away. A refresh also makes load more possible again. */
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("下拉刷新");
            animateTo(0);
        }
    }

    /** Ends a load more; hasMore false means the last page was reached. */
    public void finishLoadMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (state == LOADING) {
            state = IDLE;
            footer.setText(hasMore ? "上拉加载更多" : "没有更多数据了");
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfCan(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startPullIfCan(y);
                } else if (state == PULLING_DOWN) {
                    offset = Math.max(0, offset + (y - lastY) / offsetRadio);
                    header.setText(offset >= startRefreshDistance ? "释放立即刷新" : "下拉刷新");
                    applyOffset();
                } else if (state == PULLING_UP) {
                    offset = Math.min(0, offset + (y - lastY) / offsetRadio);
                    footer.setText(!hasMore ? "没有更多数据了"
                            : -offset >= startLoadMoreDistance ? "释放加载更多" : "上拉加载更多");
                    applyOffset();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN) {
                    if (offset >= startRefreshDistance) {
                        startRefresh();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                } else if (state == PULLING_UP) {
                    if (hasMore && -offset >= startLoadMoreDistance) {
                        startLoadMore();
                    } else {
                        state = IDLE;
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Starts a pull when the finger has moved far enough and the content is at that end. */
    private boolean startPullIfCan(float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && refreshEnable && (content == null || !content.canScrollVertically(-1))) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && loadMoreEnable && (content == null || !content.canScrollVertically(1))) {
            state = PULLING_UP;
        } else {
            return false;
        }
        lastY = y;
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        hasMore = true;
        header.setText("正在刷新...");
        animateTo(barHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-barHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore(this);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    private void applyOffset() {
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset - barHeight);
        footer.setTranslationY(offset + barHeight);
    }
}
