/*
 * Shows chat messages as a RecyclerView list, one row per MsgBean, each inflated from item_msg.
 * ButterKnife finds the row's name TextView when the holder is built, and each bind writes the
 * message's nickname and content into it, joined by a colon. The stored Callback declares no
 * methods, so nothing here calls it.
 */
package com.sollalia.teacher.tic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.tic.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {


    private Context context;
    private Callback callback;
    private List<MsgBean> lists;

    /**
     * A null list becomes an empty ArrayList, so getItemCount returns 0 instead of throwing. A
     * non-null list is kept as given, so later changes to it appear after a notify call.
     */
    public MsgAdapter(Context context, List<MsgBean> lists, Callback callback) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        this.context = context;
        this.lists = lists;
        this.callback = callback;
    }

    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_msg, parent, false);
        return new MsgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, int position) {
        // Example: nickname "t1" and content "hi" show as "t1:hi". A null nickname prints as
        // "null" through string concatenation.
        holder.name.setText(lists.get(position).getNickname() + ":" + lists.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }




    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface Callback{

    }
}
