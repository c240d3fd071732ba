// Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview): a plain RecyclerView with the
// refresh/load-more members the app calls. It draws no pull header or loading footer; refresh() is what the
// library's pull-down gesture does (calls onRefresh), and loadMore() is what reaching the end does (calls
// onLoadMore when loading more is enabled), which also happens when a scroll stops on the last item.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** Accepted and ignored: this plain list shows no progress indicator. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Accepted and ignored: this plain list shows no progress indicator. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Ends a refresh; there is no header to hide. */
    public void refreshComplete() {
    }

    /** The pull-down gesture: asks the listener to reload. */
    public void refresh() {
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    /** Reaching the end of the list: asks the listener for the next page if loading more is enabled. */
    public void loadMore() {
        if (loadingListener != null && loadingMoreEnabled) {
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Adapter<?> adapter = getAdapter();
        if (state == SCROLL_STATE_IDLE && adapter != null && adapter.getItemCount() > 0
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            loadMore();
        }
    }
}
