/*
 * Lays out one video tile per VideoInfo, sized from the screen height so that four tiles fit with
 * 10dp gaps. Each bind connects the tile's TXCloudVideoView to TRTCCloud according to the row's
 * state. State 2 renders video: this device's camera preview when the row's id equals mUserId,
 * otherwise the remote user's stream. Other states hide the video and show the name instead.
 * Tapping a tile reports it through Callback, and position 0 goes to a different method than the
 * rest.
 */
package com.sollalia.teacher.tic.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.VideoInfo;
import com.lanlador.base.utils.AllUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

public class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.BillViewHolder> {


    private Context context;
    private Callback callback;
    private List<VideoInfo> lists;
    private TRTCCloud mTrtcCloud;
    /**
     * The local user's id; the row with this id gets the local preview instead of a remote view.
     */
    private String mUserId;

    public VideoViewAdapter(Context context, List<VideoInfo> lists, TRTCCloud mTrtcCloud, String mUserId, Callback callback) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        this.context = context;
        this.mTrtcCloud = mTrtcCloud;
        this.lists = lists;
        this.callback = callback;
        this.mUserId = mUserId;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_video, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, final int position) {

        // Example: a screen height of 1080 px with 10 dp = 30 px gives height (1080 - 90) / 4 =
        // 247 and width (int)(247 * 1.77) = 437, roughly 16:9. The spacing is multiplied by three
        // because four tiles have three gaps between them.
        int screenHeight = getScreenHeight(context);
        int spacing = AllUtils.dp2px(context, 10.0F);
        int height = (screenHeight - spacing * 3) / 4;
        int width = (int) (height * 1.77F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        // The bottom margin puts one spacing below each tile.
        params.bottomMargin = spacing;
        holder.flVideo.setLayoutParams(params);


        // The video view gets the same width and height as its tile frame.
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(width, height);
        holder.videoView.setLayoutParams(videoParams);

        final String userId = lists.get(position).getUserId();

        holder.videoView.setUserId(lists.get(position).getUserId());
        holder.tvName.setText(lists.get(position).getUserName());
        holder.tvNameBottom.setText(lists.get(position).getUserName());
        if (lists.get(position).getState() == 2) {  //在线并且已显示渲染
            holder.videoView.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
            // For the local user, startLocalPreview(true, ...) draws the front camera into this
            // row's view.
            if (mUserId.equals(userId)) {
                Log.e("BBB", "onBindViewHolder: ======================>>>加载本地小窗视频");

                mTrtcCloud.startLocalPreview(true, holder.videoView);


            } else {
                // For any other user, fill mode 1 is set for that stream. Encoder params of
                // 480x270, 400 kbps and 15 fps are applied to the shared TRTCCloud on every such
                // bind, before startRemoteView attaches the stream to this row's view.
                mTrtcCloud.setRemoteViewFillMode(userId, 1);
                TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
                encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
                encParam.videoBitrate = 400;
                encParam.videoFps = 15;
                encParam.videoResolutionMode = 0;
                mTrtcCloud.setVideoEncoderParam(encParam);
                mTrtcCloud.startRemoteView(userId, holder.videoView);//开启远程视图

                Log.e("BBB", "onBindViewHolder: ======================>>>加载远程小窗视频");
            }
        } else if (lists.get(position).getState() == 1) { //在线但是没有显示渲染
            holder.videoView.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            if (mUserId.equals(userId)) {
                Log.e("BBB", "onBindViewHolder: ======================>>>关闭本地小窗视频");
            }
        } else {//未在线 则取消渲染
            Log.e("BBB", "onBindViewHolder: ======================>>> 小窗视频 无变化");
            holder.videoView.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 goes to updateAuchor and every other position to controlStudent. The
                // position used is the one captured at bind time.
                if (position != 0) {
                    callback.controlStudent(lists.get(position));
                } else {
                    callback.updateAuchor(lists.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class BillViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fl_video)
        FrameLayout flVideo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.video_view)
        TXCloudVideoView videoView;
        @Bind(R.id.ll_bottom)
        RelativeLayout llBottom;
        @Bind(R.id.tv_name_bottom)
        TextView tvNameBottom;

        public BillViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callback {
        void controlStudent(VideoInfo info);

        void updateAuchor(VideoInfo info);
    }

    /**
     * 得到屏幕的高度
     *
     * @param context 上下文
     * @return 屏幕的高度
     */
    private int getScreenHeight(Context context) {
        // A null context yields 0 instead of throwing.
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


}
