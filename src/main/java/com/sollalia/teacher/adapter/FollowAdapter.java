/*
 * Shows followed users as avatar-and-nickname rows in a RecyclerView. Tapping a row passes a chat
 * identifier built from the user id to the callback. Every bind writes both the name and the
 * image, using a localized placeholder name and a bundled default head when data is missing, so a
 * recycled holder never keeps the previous user's values.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.utils.RootUtils;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.CourseViewHolder>{

    private Context context;
    private List<FollowBean> lists;
    private Callback callback;
    public FollowAdapter(Context context , List<FollowBean> follows,Callback callback) {
        // A null list is replaced by an empty one, so getItemCount returns 0.
        this.lists = follows==null?new ArrayList<FollowBean>():follows;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_follow,parent,false);
        return new CourseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final CourseViewHolder holder, final int position) {
        String name = lists.get(position).getNickname();

        // A null or empty nickname shows the unknown-user string instead, so no row is left blank.
        if (TextUtils.isEmpty(name)){
            name = context.getString(R.string.unkonwn);
        }
        holder.name.setText(name);

        // A null or empty icon shows the default head, so a recycled row drops the previous one.
        if (!TextUtils.isEmpty(lists.get(position).getIcon())){
            Picasso.with(context).load(RootUtils.joinImgUrl(lists.get(position).getIcon())).into(holder.headImg);
        } else {
            Picasso.with(context).load(R.mipmap.ic_logo__head).into(holder.headImg);
        }

        // The listener is replaced on every bind and reads the list at the captured position only
        // when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat name is the user id with a web_ prefix; for id 42 the callback receives
                // "web_42".
                String name = "web_"+ lists.get(position).getIdUser();
                // The callback is used without a null check, so a non-null Callback must be passed
                // to the constructor for taps to work.
                callback.toChat(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class CourseViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.head_img)
        CircleImageView headImg;
        @Bind(R.id.name)
        TextView name;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface Callback{
        void toChat(String name);
    }
}
