/*
 * Lists lessons as rows with a selected-row highlight. Each row shows a name and, for live and
 * whiteboard lessons, a status with a time range. A tap goes to CallBack according to the lesson
 * type. isItemHeader and getGroupName let StickHeaderDecoration draw group headers. Groups are
 * found only as runs of adjacent rows with equal group names, so the list order decides the
 * grouping.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.utils.RootUtils;
import com.lanlador.base.utils.AllUtils;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private List<Bean> mList;
    private CallBack callBack;
    private boolean isMyCourse;
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private int nowPosition = -1;

    public int getNowPosition() {
        return nowPosition;
    }

    /**
     * Rebinds every row so the old row loses its selected state and the new row gains it.
     */
    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
        notifyDataSetChanged();
    }

    public RecyclerViewAdapter(Context context, List<Bean> list, boolean isMyCourse, CallBack callBack) {
        this.mContext = context;
        this.mList = list;
        this.callBack = callBack;
        this.isMyCourse = isMyCourse;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_text, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (position == nowPosition) {
            holder.llItem.setSelected(true);
        } else {
            holder.llItem.setSelected(false);
        }
        holder.mTextView.setText(RootUtils.getNoEmptyNameByLanguage(mList.get(position).getLessonsBean().getLessonNameCH(),mList.get(position).getLessonsBean().getLessonNameEN()));

        // 0 录播 1 直播 2 白板
        final int type = mList.get(position).getLessonsBean().getLessonType();
        StringBuilder stringBuilder = new StringBuilder();
        // Start and end default to 0 when the lesson has no value for them.
        Long startMillis = 0L;
        Long endMillis = 0L;
        if (mList.get(position).getLessonsBean().getLiveStartTime() != null) {
            // The stored values are in seconds; times 1000 gives epoch milliseconds, so 60 becomes
            // 60000.
            startMillis = mList.get(position).getLessonsBean().getLiveStartTime() * 1000L;
        }
        if (mList.get(position).getLessonsBean().getLiveTime() != null) {
            endMillis = mList.get(position).getLessonsBean().getLiveTime() * 1000L;
        }
        Long now = System.currentTimeMillis();
        // Only types 1 and 2 get a description. Type 0 and unknown types leave the builder empty,
        // which clears any text left on a recycled row.
        switch (type) {
            case 1:
            case 2:
                stringBuilder.append("  ( ");
                // The bounds are inclusive for "living". With both times missing, start and end
                // are 0, so now > 0 and the row reads as ended.
                if (now < startMillis) {
                    stringBuilder.append(mContext.getString(R.string.no_start));
                } else if (now > endMillis) {
                    stringBuilder.append(mContext.getString(R.string.has_end));
                } else {
                    stringBuilder.append(mContext.getString(R.string.living));
                }
                stringBuilder.append(" | ");
                stringBuilder.append(AllUtils.stampToDate5(startMillis.toString()));
                stringBuilder.append(" — ");
                stringBuilder.append(AllUtils.stampToDate5(endMillis.toString()));
                stringBuilder.append(" )");
                break;
            default:
                break;
        }
        holder.tvLessonDesc.setText(stringBuilder);

        final String chatId = mList.get(position).getLessonsBean().getVoiceRoom();
        final String chatRoom = mList.get(position).getLessonsBean().getChatRoom();

        final int TYPE_VIDEO = 0;
        final int TYPE_LIVE = 1;
        final int TYPE_BG = 2;

        // The type and position are captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case TYPE_VIDEO:
                        // Only recorded lessons in "my course" mode move the highlight; live and
                        // whiteboard taps leave it unchanged.
                        if (isMyCourse) {
                            setNowPosition(position);
                        }
                        callBack.toRecord(mList.get(position).getLessonsBean().getTranscribeVedioVid());
                        break;
                    case TYPE_LIVE:
                        // The lesson id is passed as a string, and the chat room is passed as the
                        // chatId argument.
                        callBack.toLive(mList.get(position).getLessonsBean().getLivepushUrl(), "" + mList.get(position).getLessonsBean().getIdLesson(), chatRoom);
                        break;
                    case TYPE_BG:
                        callBack.toWhiteBoard(mList.get(position).getLessonsBean().getLivepushUrl(), "" + mList.get(position).getLessonsBean().getIdLesson(), chatRoom);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Its fields are filled by the generated binder through ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_text)
        TextView mTextView;
        @Bind(R.id.tv_lesson_desc)
        TextView tvLessonDesc;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBack {
        /**
         * 跳转课程录制
         */
        void toRecord(String vid);

        /**
         * 跳转直播
         */
        void toLive(String rtmpUrl, String lessonId, String chatId);

        /**
         * 跳转白板
         */
        void toWhiteBoard(String rtmpUrl, String lessonId, String chatId);

        /**
         * 进入正在直播的课程
         */
        void enterLive(String rtmpUrl, String lessonId);

        /**
         * 进入正在上课的课程
         */
        void enterWhiteBoard(String rtmpUrl, String lessonId);
    }


    /**
     * A row starts a group when it is first, when the list has one item, or when its group name
     * differs from the previous row's. For groups [A, A, B], positions 0 and 2 are headers and
     * position 1 is not.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {
            return true;
        } else if (mList.size() == 1) {
            return true;
        } else {
            String lastGroupName = mList.get(position - 1).getGroupName();
            String nextGroupName = mList.get(position).getGroupName();
            if (!lastGroupName.equals(nextGroupName)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The name drawn in the header band for this row's group.
     */
    public String getGroupName(int position) {
        return mList.get(position).getGroupName();
    }
}
