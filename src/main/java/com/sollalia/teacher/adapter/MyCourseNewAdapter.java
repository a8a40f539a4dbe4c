/*
 * Shows live lessons in a RecyclerView. Each row has a cover loaded by Glide, the Chinese lesson
 * name, and a line from start time to end time. Tapping a row sends the lesson's room, lesson id,
 * name and course id to the callback's toTicLive. The list is kept by reference, and null becomes
 * an empty list.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.utils.RootUtils;
import com.lanlador.base.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCourseNewAdapter extends RecyclerView.Adapter<MyCourseNewAdapter.MyCourseNewViewHolder>{

    private Context context;
    private List<MyLiveCourse> lists;
    private Callback callback;
    public MyCourseNewAdapter(Context context , List<MyLiveCourse> courseObjectBeans,Callback callback) {
        // Substituting an empty list for null keeps getItemCount at 0.
        this.lists = courseObjectBeans==null?new ArrayList<MyLiveCourse>():courseObjectBeans;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public MyCourseNewViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_my_course_new,parent,false);
        return new MyCourseNewViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyCourseNewViewHolder holder, final int position) {
        holder.title.setText(lists.get(position).getLessonNameCH());
        // Default RequestOptions add no placeholder or transformation, so the image loads as is.
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(RootUtils.joinImgUrl(lists.get(position).getLogo())).apply(options).into(holder.ivCourse);

        StringBuilder bulider = new StringBuilder();
        // The line reads: start label, formatted start time, end label, formatted end time. Each
        // time is multiplied by 1000 as a long before it becomes a string, so 1600000000 becomes
        // 1600000000000 without int overflow.
        holder.time.setText(bulider.append(context.getString(R.string.couse_start)).append(AllUtils.stampToDate5(lists.get(position).getLiveStartTime()*1000L+"")).append(context.getString(R.string.course_end))
                .append(AllUtils.stampToDate5(lists.get(position).getLiveTime()*1000L+"")));

        // The listener is set again on each bind and reads the list at the captured position when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numeric ids become strings by appending an empty string. The values go by
                // position into toTicLive's four parameters: room, lesson id, Chinese lesson name,
                // then course id.
                callback.toTicLive(lists.get(position).getTencentRoom(),lists.get(position).getIdLesson()+"",lists.get(position).getLessonNameCH(),lists.get(position).getIdCourse()+"");
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class MyCourseNewViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_course)
        ImageView ivCourse;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;

        public MyCourseNewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Of the three methods, only toTicLive is called from this adapter.
     */
    public interface Callback{
        void toLive(String pushUrl, String courseId, String roomId);
        void toTicLive(String url, String roomPrefix, String roomName, String courseId);
        void toWhiteBoardLive(String pushUrl, String courseId, String roomId);
    }
}
