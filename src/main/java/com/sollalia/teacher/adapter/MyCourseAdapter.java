/*
 * Feeds a list widget with my-course rows through BaseAdapter. getView reuses the convert view
 * together with its tagged ViewHolder, fills in the course name and logo, and reports a tap to the
 * callback with that row's MyCourse. The list is stored exactly as passed, and it must not be null
 * because getCount calls size on it.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.CustomRoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCourseAdapter extends BaseAdapter {

    private Context context;
    private List<MyCourse> lists;
    private LayoutInflater layoutInflater;
    private CallBack callback;
    public MyCourseAdapter(Context context,List<MyCourse> lists,CallBack callback) {
        this.context = context;
        this.lists = lists;
        this.callback = callback;
        // The inflater is created once here and reused for every new row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated, its
        // views are looked up once and stored in a ViewHolder set as the view's tag. Otherwise the
        // tag returns that holder, which skips findViewById.
        if(convertView == null){
            // Inflating with a null parent means the layout params declared on the XML root are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.item_my_course,null);
            holder = new ViewHolder();
            holder.ivCourse = convertView.findViewById(R.id.iv_course);
            holder.courseName = convertView.findViewById(R.id.tv_course_name);
            holder.learnProgress = convertView.findViewById(R.id.pb_learn);
            holder.learnStatus = convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.courseName.setText(RootUtils.getNoEmptyNameByLanguage(lists.get(position).getCourseNameCH(),
                lists.get(position).getCourseNameEN()));
        // Picasso shows the placeholder until the logo loads, which also replaces an earlier logo
        // still shown on a recycled row.
        Picasso.with(context).load(joinImgUrl(lists.get(position).getLogo())).placeholder(R.mipmap.login_bg).into(holder.ivCourse);

        // A new listener is set on every call, so a recycled view reports the position it was last
        // bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.toCourse(lists.get(position));
            }
        });
        return convertView;
    }

    /**
     * Builds an image address by prefixing the given path with a fixed base; a null path is
     * appended as the text "null".
     */
    public static String joinImgUrl(String original){
        return "http://picture.example/" + original;
    }



    class ViewHolder{
        CustomRoundImageView ivCourse;
        TextView courseName;
        ProgressBar learnProgress;
        TextView learnStatus;
    }
    public interface CallBack{
        void toCourse(MyCourse myCourse);
    }
}
