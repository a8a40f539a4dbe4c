/*
 * RecyclerView that wraps whichever adapter it is given in a WrapRecyclerAdapter and forwards
 * header and footer add and remove calls to that wrapper. mWrapAdapter is set only in setAdapter,
 * so these calls are ignored until an adapter has been set.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class WrapRecyclerView extends RecyclerView {
    private WrapRecyclerAdapter mWrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Every call builds a new wrapper, and the view then refers only to the newest one.
        mWrapAdapter = new WrapRecyclerAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * Does nothing before setAdapter has run.
     */
    public void addHeaderView(View view){
        if (mWrapAdapter != null) {
            mWrapAdapter.addHeaderView(view);
        }
    }

    public void addFooterView(View view){
        if (mWrapAdapter != null) {
            mWrapAdapter.addFooterView(view);
        }
    }

    public void removeHeaderView(View view){
        if (mWrapAdapter != null) {
            mWrapAdapter.removeHeaderView(view);
        }
    }

    public void removeFooterView(View view){
        if (mWrapAdapter != null) {
            mWrapAdapter.removeFooterView(view);
        }
    }
}
