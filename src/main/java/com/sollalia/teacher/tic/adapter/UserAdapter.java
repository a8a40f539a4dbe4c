/*
 * Lists the users of a room, one row per CourseUser, each with a name, an avatar and five control
 * icons. Each bind reads the user's UserState from RoomSetting by id, shows each permission as the
 * inverse of its icon's selected flag, and picks the hand-up icon from the live state. Clicks call
 * the matching Callback method, change the UserState and write it back with
 * RoomSetting.saveUserState, so the saved state and the icons move together. setShowOperate swaps
 * the control strip for a spacer and rebinds all rows.
 */
package com.sollalia.teacher.tic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.bean.CourseUser;
import com.sollalia.teacher.tic.bean.UserState;
import com.sollalia.teacher.utils.RootUtils;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.BillViewHolder> {


    private Context context;
    private Callback callback;
    private List<CourseUser> lists;
    /**
     * Starts true, so the control strip shows until setShowOperate(false) is called.
     */
    private boolean showOperate = true;

    public UserAdapter(Context context, List<CourseUser> lists, Callback callback) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        this.context = context;
        this.lists = lists;
        this.callback = callback;
    }

    public void setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
        // notifyDataSetChanged rebinds every row, and the rebind is where the new visibility of
        // llOperate and placeholder takes effect.
        notifyDataSetChanged();
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_user, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, final int position) {
        // Both branches set both views, so a recycled row never keeps the other mode's visibility.
        if (showOperate) {
            holder.llOperate.setVisibility(View.VISIBLE);
            holder.placeholder.setVisibility(View.GONE);
        } else {
            holder.llOperate.setVisibility(View.GONE);
            holder.placeholder.setVisibility(View.VISIBLE);
        }
        String name = lists.get(position).getNickname();
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default_name
        // string.
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.default_name);
        }
        holder.name.setText(name);
        String icon = lists.get(position).getIcon();
        // A non-empty icon goes through RootUtils.joinImgUrl, and ic_logo__head shows until the
        // image arrives. An empty one shows ic_logo__head, so a recycled row drops the previous one.
        if (!TextUtils.isEmpty(icon)) {
            Picasso.with(context).load(RootUtils.joinImgUrl(icon))
                    .placeholder(R.mipmap.ic_logo__head).into(holder.ivHeader);
        } else {
            Picasso.with(context).load(R.mipmap.ic_logo__head).into(holder.ivHeader);
        }
        // getUserState takes the id as a string, built with + "". Every listener below captures
        // the returned object, so all clicks on this row read and change that one object.
        final UserState state = RoomSetting.getUserState(lists.get(position).getIdUser() + "");
        // A selected icon means the permission is off; for example, enableCamera false makes
        // camera selected.
        holder.camera.setSelected(!state.isEnableCamera());
        holder.mic.setSelected(!state.isEnableMic());
        holder.pen.setSelected(!state.isEnablePen());
        holder.chat.setSelected(!state.isEnableChat());
        final int stateUp = state.getUpState();
        // Live states 0 to 3 each load their own tic_user_link icon. Any other value loads
        // nothing, so the icon last drawn in this ImageView stays.
        switch (stateUp) {
            case 0:
                Picasso.with(context).load(R.mipmap.tic_user_link0).into(holder.handsup);
                break;
            case 1:
                Picasso.with(context).load(R.mipmap.tic_user_link1).into(holder.handsup);
                break;
            case 2:
                Picasso.with(context).load(R.mipmap.tic_user_link2).into(holder.handsup);
                break;
            case 3:
                Picasso.with(context).load(R.mipmap.tic_user_link3).into(holder.handsup);
                break;
        }
        // A hand-up click steps the live state: 0 goes to 1 with inviteUp, 2 goes to 3 with
        // acceptUp, and 3 goes back to 0 with downStudent. State 1 has no branch, so a click while
        // an invite is pending does nothing. Each step saves the state and loads the matching icon
        // at once, without waiting for a rebind.
        holder.handsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state.getUpState() == 0) {
                    callback.inviteUp(lists.get(position).getIdUser() + "");
                    state.setUpState(1);
                    RoomSetting.saveUserState(state);
                    Picasso.with(context).load(R.mipmap.tic_user_link1).into(holder.handsup);
                } else if (state.getUpState() == 2) {
                    callback.acceptUp(lists.get(position).getIdUser() + "");
                    state.setUpState(3);
                    RoomSetting.saveUserState(state);
                    Picasso.with(context).load(R.mipmap.tic_user_link3).into(holder.handsup);
                    // After accepting, the id is removed from RoomSetting.handupUser and its saved
                    // UserState keeps 3.
                    String idUser = lists.get(position).getIdUser() + "";
                    RoomSetting.handupUser.remove(idUser);
                    RoomSetting.setUpState(idUser, 3);
                } else if (state.getUpState() == 3) {
                    callback.downStudent(lists.get(position).getIdUser() + "");
                    state.setUpState(0);
                    RoomSetting.saveUserState(state);
                    Picasso.with(context).load(R.mipmap.tic_user_link0).into(holder.handsup);
                    // Leaving the live state removes the id from handupUser just as accepting
                    // does, but stores 0 instead of 3.
                    String idUser = lists.get(position).getIdUser() + "";
                    RoomSetting.handupUser.remove(idUser);
                    RoomSetting.setUpState(idUser, 0);
                }
            }
        });
        // Camera and mic act only when the live state is 3. Otherwise only tipNotConnect is
        // called.
        holder.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with camera selected (off) and state 3, a click calls cameraControl(id,
                // true), clears selected and stores enableCamera true. A second click sends false
                // and stores false.
                if (state.getUpState() == 3) {
                    callback.cameraControl(lists.get(position).getIdUser() + "", holder.camera.isSelected());
                    holder.camera.setSelected(!holder.camera.isSelected());
                    state.setEnableCamera(!holder.camera.isSelected());
                    RoomSetting.saveUserState(state);
                } else {
                    callback.tipNotConnect();
                }
            }
        });
        // The mic follows the same steps as the camera, using micControl and enableMic.
        holder.mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state.getUpState() == 3) {
                    callback.micControl(lists.get(position).getIdUser() + "", holder.mic.isSelected());
                    holder.mic.setSelected(!holder.mic.isSelected());
                    state.setEnableMic(!holder.mic.isSelected());
                    RoomSetting.saveUserState(state);
                } else {
                    callback.tipNotConnect();
                }
            }
        });
        // Unlike camera and mic, chat and pen toggle without checking the live state, so they also
        // act for users who are not up.
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.chatControl(lists.get(position).getIdUser() + "", holder.chat.isSelected());
                holder.chat.setSelected(!holder.chat.isSelected());
                state.setEnableChat(!holder.chat.isSelected());
                RoomSetting.saveUserState(state);
            }
        });
        // penControl receives the selected flag from before the click; the flag is then flipped,
        // and enablePen is stored as its inverse.
        holder.pen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.penControl(lists.get(position).getIdUser() + "", holder.pen.isSelected());
                holder.pen.setSelected(!holder.pen.isSelected());
                state.setEnablePen(!holder.pen.isSelected());
                RoomSetting.saveUserState(state);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor. The fields are
     * package-private so the binder can assign them.
     */
    class BillViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_operate)
        LinearLayout llOperate;
        @Bind(R.id.placeholder)
        View placeholder;
        @Bind(R.id.iv_header)
        CircleImageView ivHeader;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.camera)
        ImageView camera;
        @Bind(R.id.mic)
        ImageView mic;
        @Bind(R.id.chat)
        ImageView chat;
        @Bind(R.id.pen)
        ImageView pen;
        @Bind(R.id.handsup)
        ImageView handsup;

        public BillViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * In each control method, currentOff is the icon's selected flag from before the click, so
     * true means the permission was off. tipNotConnect is called when camera or mic is tapped
     * while the live state is not 3.
     */
    public interface Callback {
        void tipNotConnect();

        void inviteUp(String idUser);//邀请上麦控制

        void acceptUp(String idUser);//处理学生请求上麦

        void downStudent(String idUser);//下麦

        void cameraControl(String idUser, boolean currentOff);//摄像头控制

        void micControl(String idUser, boolean currentOff);//麦克风控制

        void chatControl(String idUser, boolean currentOff);//聊天控制

        void penControl(String idUser, boolean currentOff);//教具(画笔)控制
    }
}
