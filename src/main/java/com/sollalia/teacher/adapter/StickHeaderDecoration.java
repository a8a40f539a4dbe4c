/*
 * Draws sticky group headers for a RecyclerViewAdapter list. getItemOffsets leaves a band above
 * each group's first row, and onDraw paints the white band, group name and divider into that band.
 * onDrawOver then paints the current group's header pinned at the top of the list, pushed up as
 * the next group arrives. Every method does nothing unless the adapter is a RecyclerViewAdapter.
 * onDrawOver also casts the layout manager to LinearLayoutManager.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.utils.RootUtils;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel sizes are read once, when the decoration is created, and truncated to int.
     */
    private int mItemHeaderHeight = (int) RootUtils.getTextSize(R.dimen.dp_47);
    private int mTextPaddingLeft = (int)RootUtils.getTextSize(R.dimen.dp_25);
    private int mLinePaddingLeft = (int)RootUtils.getTextSize(R.dimen.dp_15);
    private int lineHeight = (int)RootUtils.getTextSize(R.dimen.dp_1);
    /**
     * Reused by every getTextBounds call, so drawing allocates no new Rect.
     */
    private Rect mTextRect = new Rect();
    private Paint mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint, mLinePaint;

    public StickHeaderDecoration(Context mContext) {
        mItemHeaderPaint.setColor(Color.WHITE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(RootUtils.getTextSize(R.dimen.sp_14));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_black85));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ContextCompat.getColor(mContext, R.color.color_black8));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof RecyclerViewAdapter){
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            // Visits only the attached children; offscreen rows need no header.
            for (int i = 0; i < childCount; i ++ ) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildLayoutPosition(child);
                boolean itemHeader = adapter.isItemHeader(childPosition);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (itemHeader){
                    // The band spans the reserved offset directly above the child, from
                    // child.getTop() minus the header height up to child.getTop().
                    c.drawRect(left, child.getTop() - mItemHeaderHeight, right, child.getTop(), mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(childPosition), 0, adapter.getGroupName(childPosition).length(), mTextRect);
                    // Baseline is band top + half band height + half text height, which centres
                    // the text vertically. With a 47 px band and 14 px text it lands 23 + 7 = 30
                    // px below the band top.
                    c.drawText(adapter.getGroupName(childPosition) , left + mTextPaddingLeft, child.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2+ mTextRect.height() / 2, mTextPaint);
                    // A lineHeight divider sits at the bottom of the band, inset by
                    // mLinePaddingLeft on both sides.
                    c.drawRect(left + mLinePaddingLeft, child.getTop() - lineHeight, right - mLinePaddingLeft, child.getTop(), mLinePaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof RecyclerViewAdapter){
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(firstPosition);
            // No holder exists for the first position when nothing is laid out, such as with an
            // empty list, so no pinned header is drawn.
            if (viewHolder == null){
                return;
            }
            View firstChild = viewHolder.itemView;
            // When the next row starts a new group, the pinned header shrinks with the first row
            // as it scrolls out. The last row has no next row.
            boolean isHeader = firstPosition + 1 < adapter.getItemCount() && adapter.isItemHeader(firstPosition + 1);
            int top = parent.getPaddingTop();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            if (isHeader){
                // Next group header pushes the sticky header up
                int headerHeight =Math.min(mItemHeaderHeight ,firstChild.getBottom());
                c.drawRect(left, top + firstChild.getTop() - mItemHeaderHeight, right, top + headerHeight, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(firstPosition), 0, adapter.getGroupName(firstPosition).length(), mTextRect);
                c.drawText(adapter.getGroupName(firstPosition) , left + mTextPaddingLeft, top + mItemHeaderHeight / 2+ mTextRect.height() / 2 - (mItemHeaderHeight - headerHeight), mTextPaint);
                c.drawRect(left, top + headerHeight - lineHeight, right, top + headerHeight, mLinePaint);
            }else{
                // The next row is in the same group, so the full band is pinned at the top
                // padding.
                c.drawRect(left, top, right, top + mItemHeaderHeight, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(firstPosition), 0, adapter.getGroupName(firstPosition).length(), mTextRect);
                c.drawText(adapter.getGroupName(firstPosition) , left + mTextPaddingLeft, top + mItemHeaderHeight/2 + mTextRect.height() / 2, mTextPaint);
                c.drawRect(left, top + mItemHeaderHeight - lineHeight, right, top + mItemHeaderHeight, mLinePaint);
            }
            c.save();
        }
    }


    /**
     * Header rows get a full header height of space above them for onDraw. Other rows get 1 px,
     * which leaves a one-pixel gap between rows.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof RecyclerViewAdapter){
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
            int childPosition = parent.getChildLayoutPosition(view);
            boolean isHeader = adapter.isItemHeader(childPosition);
            if (isHeader){
                outRect.top = mItemHeaderHeight;
            }else{
                outRect.top = 1;
            }
        }

    }


    /**
     * Rounds dp times density to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
