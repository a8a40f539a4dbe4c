/*
 * Shows a grid of up to nine picked photos, followed by an "add photo" cell while fewer than nine
 * are picked. Each photo cell shows an upload overlay chosen from its PhotoState state. The list
 * is shared with the host and read on every getView call. User actions go back to the host through
 * Callback: add a photo, remove an index, or re-upload a path.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.PhotoState;
import com.sollalia.teacher.weight.SquareImageView;
import com.sollalia.teacher.weight.SquareView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    /**
     * Values returned by PhotoState.getState(); getView picks the overlay from them.
     */
    public static final int STATE_NO_UP = 0;
    public static final int STATE_UPING = 1;
    public static final int STATE_SUCCESS_UP = 2;
    public static final int STATE_FAILED_UP = -1;
    /**
     * Maximum number of photo cells; getCount and getView both compare the list size against it.
     */
    private final int mCountLimit = 9;
    private List<PhotoState> lists;
    private Context context;
    private Callback callback;
    private LayoutInflater layoutInflater;

    public PhotoAdapter(Context context, List<PhotoState> list, Callback callback) {
        super();
        this.lists = list;
        this.callback = callback;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * With fewer than nine photos an extra add cell is appended, so 3 photos give 4 cells. With
     * nine or more the count stays at 9 and there is no add cell.
     */
    @Override
    public int getCount() {
        if (lists.size() < mCountLimit) {
            return lists.size() + 1;
        }
        return mCountLimit;
    }

    @Override
    public Object getItem(int position) {
        return this.lists.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Reuses the holder stored in the recycled view's tag, so the findViewById lookups run
        // only on first inflation.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_photo, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.iv_photo);
            viewHolder.close = convertView.findViewById(R.id.iv_close);
            viewHolder.failed = convertView.findViewById(R.id.iv_failed);
            viewHolder.mask = convertView.findViewById(R.id.mask);
            viewHolder.loading = convertView.findViewById(R.id.loading);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Layout params are reset on every bind, whether or not the view was recycled.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.imageView.setLayoutParams(layoutParams);

        // The last cell is the "add photo" button while the limit is not reached
        if (position == getCount() - 1 && lists.size() < mCountLimit) {
            // The placeholder is the drawable the recycled image view already shows, which stays
            // visible until the new image is loaded.
            Picasso.with(context).load(R.mipmap.ic_add_photo).placeholder(viewHolder.imageView.getDrawable()).into(viewHolder.imageView);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onTakePhotoClick();
                }
            });
            // A recycled photo cell may still show these overlays, so each is hidden explicitly.
            viewHolder.close.setVisibility(View.GONE);
            viewHolder.loading.setVisibility(View.GONE);
            viewHolder.failed.setVisibility(View.GONE);
            viewHolder.mask.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(lists.get(position).getPath())) {
                Picasso.with(context).load("file://" + lists.get(position).getOriginPath()).placeholder(viewHolder.imageView.getDrawable()).into(viewHolder.imageView);
            } else {
                Picasso.with(context).load("file://" + lists.get(position).getPath()).placeholder(viewHolder.imageView.getDrawable()).into(viewHolder.imageView);
            }

            // Only the four STATE_ values set the overlays; any other value leaves loading, failed
            // and mask as the recycled view had them.
            switch (lists.get(position).getState()) {
                case STATE_NO_UP:
                case STATE_SUCCESS_UP:
                    viewHolder.loading.setVisibility(View.GONE);
                    viewHolder.failed.setVisibility(View.GONE);
                    viewHolder.mask.setVisibility(View.GONE);
                    break;
                case STATE_UPING:
                    viewHolder.failed.setVisibility(View.GONE);
                    viewHolder.mask.setVisibility(View.VISIBLE);
                    viewHolder.loading.setVisibility(View.VISIBLE);
                    break;
                case STATE_FAILED_UP:
                    viewHolder.loading.setVisibility(View.GONE);
                    viewHolder.failed.setVisibility(View.VISIBLE);
                    viewHolder.mask.setVisibility(View.VISIBLE);
                    break;
            }
            // The close button is shown in every state on photo cells and hidden only on the add
            // cell.
            viewHolder.close.setVisibility(View.VISIBLE);
            // Consume clicks on photo cells
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // The listener is set on every cell, but on the add cell the close view is GONE. The index
        // passed is the same as the index in lists.
        viewHolder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.remove(position);
            }
        });
        // Passes getPath(), not getOriginPath(); the failed icon is visible only in
        // STATE_FAILED_UP.
        viewHolder.failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.reUpload(lists.get(position).getPath());
            }
        });
        return convertView;
    }

    class ViewHolder {
        SquareImageView imageView;
        ProgressBar loading;
        SquareView mask;
        ImageView failed;
        ImageView close;
    }

    /**
     * Implemented by the host, which owns the list changes and the uploads this adapter only
     * reports.
     */
    public interface Callback {
        void onTakePhotoClick();
        void remove(int index);
        void reUpload(String path);
    }
}
