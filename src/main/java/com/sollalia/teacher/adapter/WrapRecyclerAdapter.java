/*
 * Wraps another adapter and places stored header and footer views around its items. Position and
 * view-type lookups turn outer positions into inner ones, and the inner adapter's change events
 * are sent again, shifted by the header count. Each added view takes the next value of one rising
 * counter as its view type, so keys never repeat and both arrays keep insertion order.
 */
package com.sollalia.teacher.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the header views, then the wrapped adapter's items, then the footer views. Each header
 * and footer view has a view type of its own, counted up from HEADER_FOOTER_TYPE.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inner view types must stay below this value, or onCreateViewHolder would hand out a header
     * or footer view for them.
     */
    private static final int HEADER_FOOTER_TYPE = 100000;
    private final RecyclerView.Adapter mAdapter;
    private final SparseArray<View> mHeaders = new SparseArray<>();
    private final SparseArray<View> mFooters = new SparseArray<>();
    /**
     * Never decreases, even after removals, so a removed view's type is not reused.
     */
    private int mNextType = HEADER_FOOTER_TYPE;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // the wrapped adapter's changes, moved past the headers
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, an inner change at positions 0..3 becomes outer positions 2..5.
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = mAdapter.getItemCount();
        // With 2 headers, 5 items and 1 footer: position 1 returns a header key, position 4 maps
        // to inner position 2, and position 7 becomes 5, which is footer index 0.
        if (position < mHeaders.size()) {
            return mHeaders.keyAt(position);
        }
        position -= mHeaders.size();
        if (position < count) {
            return mAdapter.getItemViewType(position);
        }
        return mFooters.keyAt(position - count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Looks in the headers first, then falls back to the footers; null means the type belongs
        // to the inner adapter.
        View view = mHeaders.get(viewType, mFooters.get(viewType));
        if (view == null) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the stored view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position -= mHeaders.size();
        // Header and footer positions fall outside the inner range and are skipped, so their views
        // are never bound.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    public void addHeaderView(View view) {
        mHeaders.put(mNextType++, view);
        // The new key is the largest, so the header sits last among the headers, at index size -
        // 1.
        notifyItemInserted(mHeaders.size() - 1);
    }

    public void addFooterView(View view) {
        mFooters.put(mNextType++, view);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeHeaderView(View view) {
        // SparseArray.indexOfValue compares with ==, so only the same View instance is found; a
        // view that was never added changes nothing.
        int index = mHeaders.indexOfValue(view);
        if (index >= 0) {
            mHeaders.removeAt(index);
            notifyItemRemoved(index);
        }
    }

    public void removeFooterView(View view) {
        int index = mFooters.indexOfValue(view);
        if (index >= 0) {
            mFooters.removeAt(index);
            notifyItemRemoved(mHeaders.size() + mAdapter.getItemCount() + index);
        }
    }
}
