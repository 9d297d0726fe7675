// Replacement of XRecyclerView (com.jcodecraeer:xrecyclerview), written from the app's callers:
// a RecyclerView that adds a footer row and asks its LoadingListener for the next page when the
// list has been scrolled to its last row. No pull-to-refresh header is drawn: every caller
// turns pull-to-refresh off.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_FOOTER = -0x5f00f;

    private LoadingListener loadingListener;
    private boolean loadingMore;
    private boolean noMore;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private final TextView footerView;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * In the library, true adds a pull-down refresh header that calls onRefresh; here the argument
     * is ignored, and onRefresh is never called.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        // There is no refresh header to show or hide.
    }

    public void setFootViewText(String loading, String noMore) {
        this.loadingHint = loading;
        this.noMoreHint = noMore;
        updateFooter();
    }

    /** Ends the current load-more: the footer hides unless paging has ended. */
    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /** true: no further page is asked for and the footer shows the no-more text. */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && getScrollState() != SCROLL_STATE_DRAGGING) {
            checkLoadMore();
        }
    }

    /** Asks the listener for the next page once the last row is on screen. */
    private void checkLoadMore() {
        if (loadingListener == null || loadingMore || noMore || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // A GridLayoutManager passes this check because it extends LinearLayoutManager. A
        // StaggeredGridLayoutManager never triggers a load, unlike in the library, which also
        // pages staggered grids.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int dataCount = wrapAdapter.inner.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (dataCount > 0 && lastVisible >= dataCount - 1) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private void updateFooter() {
        boolean shown = loadingMore || noMore;
        footerView.setText(loadingMore ? loadingHint : noMoreHint);
        footerView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A gone row would still be measured, so it also gets no height.
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footerView.setLayoutParams(params);
    }

    /** The app's adapter followed by the footer row. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                if (footerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                return new ViewHolder(footerView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
