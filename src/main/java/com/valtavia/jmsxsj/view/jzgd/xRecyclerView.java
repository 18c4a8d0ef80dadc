/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager inside a SwipeRefreshLayout and adds
 * load-more to it. A downward scroll that reaches the end posts startLoadMore, which sets
 * mLoadingMore, has the xAdapter append its footer row, scrolls to that row and calls the
 * listener. A pull calls the listener's startRefresh only while no load-more is running.
 * mLoadingMore and the adapter's footer flag are the shared state, and stopLoadingMore clears
 * both, so the screen must call it after every startLoadMore or no later load can start.
 * setAdapter takes an xAdapter subclass, whose x-prefixed methods supply the data rows while this
 * code owns the footer.
 */
package com.valtavia.jmsxsj.view.jzgd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list with pull-to-refresh and load-more. Pulling down at the top calls
 * {@link xAdapterListener#startRefresh()}; scrolling up to the last row calls
 * {@link xAdapterListener#startLoadMore()} and shows a "正在加载..." row under the list. The
 * screen ends each with {@link #stopRefreshing()} or {@link #stopLoadingMore()}.
 */
public class xRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView mRecyclerView;
    private xAdapterListener mListener;
    private xAdapter<?> mAdapter;
    private boolean mLoadingMore;

    public xRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public xRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Returning early still calls setRefreshing(false), because SwipeRefreshLayout has already
        // shown its spinner by the time it calls onRefresh; without it the spinner would stay up
        // with nothing to stop it.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh waits until a running load-more has ended.
                if (mListener == null || mLoadingMore) {
                    setRefreshing(false);
                    return;
                }
                mListener.startRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the content moved toward the end, and a false
                // canScrollVertically(1) means the last row is fully in view. An upward scroll, or
                // the 0, 0 call that comes after a layout, never starts a load.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Not from inside the scroll callback: the footer row is inserted afterwards.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            startLoadMore();
                        }
                    });
                }
            }
        });
    }

    public void setListener(xAdapterListener listener) {
        this.mListener = listener;
    }

    public void setAdapter(xAdapter<?> adapter) {
        this.mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Hides the refresh spinner.
     */
    public void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Removes the loading row; the next scroll to the end may load again.
     */
    public void stopLoadingMore() {
        mLoadingMore = false;
        if (mAdapter != null) {
            mAdapter.showFooter(false);
        }
    }

    /**
     * Each guard stops a duplicate or early load: no listener or adapter, a load already running,
     * a refresh under way, or no data rows at all. Checking getxItemCount rather than getItemCount
     * leaves any footer out of the count.
     */
    private void startLoadMore() {
        if (mListener == null || mAdapter == null || mLoadingMore || isRefreshing()
                || mAdapter.getxItemCount() == 0) {
            return;
        }
        mLoadingMore = true;
        mAdapter.showFooter(true);
        // getItemCount now includes the footer, so with 20 data rows this scrolls to position 20,
        // the new loading row.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        mListener.startLoadMore();
    }

    public interface xAdapterListener {
        void startRefresh();

        void startLoadMore();
    }

    /**
     * Adapter for xRecyclerView. Subclasses give their rows through the x-prefixed methods; the
     * loading row after them is added here.
     */
    public static abstract class xAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A subclass that overrides getItemViewType must not return -1 for a data row, or
         * onCreateViewHolder would build a footer for it; without an override, every data row has
         * type 0.
         */
        private static final int TYPE_FOOTER = -1;
        private boolean mShowFooter;

        protected abstract int getxItemCount();

        protected abstract VH onCreatexViewHolder(ViewGroup parent, int viewType);

        protected abstract void onBindxViewHolder(VH holder, int position);

        @Override
        public final int getItemCount() {
            // With 20 data rows and the footer shown this returns 21. The footer always sits at
            // position getxItemCount(), just after the last data row.
            return getxItemCount() + (mShowFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return mShowFooter && position == getxItemCount() ? TYPE_FOOTER : 0;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                footer.setPadding(0, padding, 0, padding);
                footer.setGravity(Gravity.CENTER);
                footer.setTextColor(0xFF999999);
                footer.setText("正在加载...");
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterHolder(footer);
            }
            return onCreatexViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer is fixed text and needs no binding, so the cast below only ever sees
            // holders made by onCreatexViewHolder.
            if (holder instanceof FooterHolder) {
                return;
            }
            onBindxViewHolder((VH) holder, position);
        }

        /**
         * Skipping a repeat call keeps insert and remove notices paired, so RecyclerView's count
         * stays in step with getItemCount. Both notices use getxItemCount(), the footer's
         * position: with 20 data rows the footer is inserted at 20 and removed from 20.
         */
        private void showFooter(boolean show) {
            if (mShowFooter == show) {
                return;
            }
            mShowFooter = show;
            if (show) {
                notifyItemInserted(getxItemCount());
            } else {
                notifyItemRemoved(getxItemCount());
            }
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(TextView itemView) {
            super(itemView);
        }
    }
}
