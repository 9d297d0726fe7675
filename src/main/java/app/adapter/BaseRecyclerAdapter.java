/*
 * Turns a caller-owned list into RecyclerView rows: each data row inflates one item layout, and
 * the subclass's bindViewHolder fills it. The adapter uses two view types, 0 for data and
 * TYPE_EMPTY for the placeholder row, and only data rows are bound. Every data row gets click and
 * long-click handlers that pass the view, position and item to an optional ViewClickListener.
 * ViewHolder caches child views by id, and its setters are meant to be called from bindViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import app.util.ImageUtils;
import app.view.ViewClickListener;

/**
 * 通用RecyclerView适配器：持有调用方的列表，列表为空且给了空布局时显示一个空视图
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /**
     * This is the placeholder row's view type. It differs from 0, which all data rows share.
     */
    private static final int TYPE_EMPTY = -1;
    private final int itemLayout;
    private final List<T> list;
    /**
     * Zero means no empty layout, which turns the placeholder row off.
     */
    private int emptyLayout;
    private boolean notRecyclable;
    private ViewClickListener<T> adapterClick;

    public BaseRecyclerAdapter(int itemLayout, List<T> list) {
        this.itemLayout = itemLayout;
        this.list = list;
    }

    public BaseRecyclerAdapter(int itemLayout, List<T> list, int emptyLayout) {
        this(itemLayout, list);
        this.emptyLayout = emptyLayout;
    }

    /**
     * @param notRecyclable 行内有输入框监听时不复用行
     */
    public BaseRecyclerAdapter(int itemLayout, List<T> list, boolean notRecyclable) {
        this(itemLayout, list);
        this.notRecyclable = notRecyclable;
    }

    public abstract void bindViewHolder(ViewHolder holder, T item, int position);

    public void setAdapterClick(ViewClickListener<T> adapterClick) {
        this.adapterClick = adapterClick;
    }

    /**
     * When this is true, the adapter has one row and every position maps to the placeholder.
     */
    private boolean showEmpty() {
        return emptyLayout != 0 && (list == null || list.isEmpty());
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public int getItemCount() {
        // Example: an empty list with an empty layout gives 1 row. The same list without an empty
        // layout gives 0 rows, and so does a null list.
        if (showEmpty()) return 1;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? emptyLayout : itemLayout;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A placeholder row has no item, so binding stops before list.get could run on an empty or
        // null list.
        if (getItemViewType(position) == TYPE_EMPTY) return;
        // This is set on every bind because holders are reused. With notRecyclable set,
        // RecyclerView keeps this holder out of its reuse pool.
        holder.setIsRecyclable(!notRecyclable);
        final T item = list.get(position);
        // The listeners below capture the position and item as they are at this bind.
        final int pos = position;
        holder.itemView.setOnClickListener(v -> {
            if (adapterClick != null) adapterClick.Click(v, pos, item);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Without a listener, returning false leaves the long press unconsumed. With one, the
            // press is consumed after LongClick runs.
            if (adapterClick == null) return false;
            adapterClick.LongClick(v, pos, item);
            return true;
        });
        bindViewHolder(holder, item, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps a view id to the child view found for it. getView fills it lazily.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The return type is taken from the caller's variable, so a wrong type fails with
         * ClassCastException at the call site.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // The first lookup for an id searches the row with findViewById and stores the result.
            // A missing id is stored as null, so it is searched again on every call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public void setTextString(int id, String text) {
            TextView tv = getView(id);
            tv.setText(text);
        }

        public void setTextColor(int id, int color) {
            TextView tv = getView(id);
            tv.setTextColor(color);
        }

        public void setBackground(int id, Drawable drawable) {
            getView(id).setBackground(drawable);
        }

        public void setBackground(int id, int res, Context context) {
            getView(id).setBackground(ContextCompat.getDrawable(context, res));
        }

        public void setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
        }

        public void setViewVisible(int id, int visibility) {
            setVisibility(id, visibility);
        }

        public void setItemViewClick(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void displayRoundedCornersImage(int id, String url, Context context, int radius) {
            ImageUtils.displayRoundedCornersImage(context, url, (ImageView) getView(id), radius);
        }

        public void setRoundImageResource(int id, String url, Context context) {
            ImageUtils.displayRoundImage(context, url, (ImageView) getView(id));
        }

        public void setRoundImageResource(int id, int res, Context context) {
            ImageUtils.displayRoundImage(context, res, (ImageView) getView(id));
        }

        public void setImageResource(int id, int res, Context context) {
            ((ImageView) getView(id)).setImageResource(res);
        }

        public void setImageResource(int id, String url, Context context) {
            ImageUtils.displayImage(context, url, (ImageView) getView(id));
        }

        public void setScore(int id, double score) {
            View view = getView(id);
            // A RatingBar shows the score as stars. Any other view is cast to TextView and shows
            // the number as text, e.g. 4.0 shows as "4.0".
            if (view instanceof RatingBar) {
                ((RatingBar) view).setRating((float) score);
            } else {
                ((TextView) view).setText(String.valueOf(score));
            }
        }
    }
}
