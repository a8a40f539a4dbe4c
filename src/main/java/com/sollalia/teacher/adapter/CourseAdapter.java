/*
 * Lists live courses in a RecyclerView, one row per MyLiveCourse, showing the Chinese lesson name
 * above its start and end times. The list reference is kept as given, with null replaced by an
 * empty list. Each holder is created once from item_course and rebound whenever it is reused.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.lanlador.base.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder>{

    private Context context;
    private List<MyLiveCourse> lists;
    private Callback callback;
    public CourseAdapter(Context context , List<MyLiveCourse> courseObjectBeans,Callback callback) {
        // Substituting an empty list for null keeps getItemCount at 0 instead of failing on
        // size().
        this.lists = courseObjectBeans==null?new ArrayList<MyLiveCourse>():courseObjectBeans;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_course,parent,false);
        return new CourseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final CourseViewHolder holder, final int position) {
        StringBuilder sb = new StringBuilder();
        // Each time is multiplied by 1000 as a long before it becomes a string for stampToDate5,
        // so a value such as 1600000000 becomes 1600000000000 without int overflow.
        sb .append(lists.get(position).getLessonNameCH()).append("\n")
           .append("(").append(AllUtils.stampToDate5(lists.get(position).getLiveStartTime()*1000L+"")).append("--").append(AllUtils.stampToDate5(lists.get(position).getLiveTime()*1000L+"")).append(")");
        // The resulting text has two lines: the lesson name, then "(start--end)".
        holder.tvCourseName.setText(sb);
        holder.tolive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class CourseViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tolive)
        Button tolive;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface Callback{
        void toLive(String name, String courseId, String roomId);
    }
}
