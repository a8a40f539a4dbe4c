/*
 * Holds the current class session's state in static fields that every caller shares: identifiers,
 * local device switches, participant lists and a list of UserState entries, one per user id. reset
 * restores most of these fields. The helpers look up, create, replace or toggle entries in
 * userStates by user id.
 */
package com.sollalia.teacher.tic.activities;

import android.util.Log;

import com.sollalia.teacher.tic.bean.AllControl;
import com.sollalia.teacher.tic.bean.CourseUser;
import com.sollalia.teacher.tic.bean.UserState;

import java.util.ArrayList;
import java.util.List;

public class RoomSetting {
    public static String nickName = "";
    public static String courseId = "";
    public static String roomId = "";
    public static String roomName = "";
    public static boolean isTeacher = true;
    public static boolean disableChat = false;
    public static boolean enableCamera = true;
    public static boolean enableMic = true;
    public static boolean frontCamera = true;
    public static boolean beauty = false;
    public static boolean location_video_list_left = true;
    public static boolean courseStart = false;
    public static boolean currentWhiteBoard = false;

    public static int currentWindow = 1;
    public static String bigScreenId = "";

    //是否显示自动连麦的开关
    public static boolean showAutoConnect = false;

    /**
     * users and filterUsers hold CourseUser records, while onlineUser and handupUser hold user ids
     * as strings.
     */
    public static List<CourseUser> users = new ArrayList<>();
    public static List<CourseUser> filterUsers = new ArrayList<>();
    public static List<String> onlineUser = new ArrayList<>();
    public static List<String> handupUser = new ArrayList<>();
    public static List<UserState> userStates = new ArrayList<>();
    public static AllControl allControl = new AllControl();

    public static int userFilterType = 1;
    public static Long courseStartTime = 0l;

    /**
     * 清理课程状态
     */

    public static void reset() {
        // filterUsers, allControl, showAutoConnect, userFilterType and courseStartTime are not
        // reset here, so they keep their last values.
        nickName = "";
        courseId = "";
        roomId = "";
        roomName = "";
        isTeacher = true;
        disableChat = false;
        enableCamera = true;
        enableMic = true;
        frontCamera = true;
        beauty = false;
        location_video_list_left = true;
        courseStart = false;
        currentWhiteBoard = false;
        currentWindow = 1;
        bigScreenId = "";
        // The lists are cleared in place rather than replaced, so code holding these list
        // references sees them empty.
        users.clear();
        userStates.clear();
        onlineUser.clear();
        handupUser.clear();
    }

    /**
     * Returns the first entry whose user id equals id. If there is none, it creates a UserState,
     * appends it and returns it, so the result is always a stored entry. id must not be null,
     * because equals is called on it.
     */
    public static UserState getUserState(String id) {
        UserState state;
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                return userStates.get(i);
            }
        }

        state = new UserState(id);
        userStates.add(state);
        return state;
    }

    /**
     * Toggles upState on each matching entry: 3 becomes 0 and any other value becomes 3, so 1
     * becomes 3. An unknown id changes nothing, and no entry is created.
     */
    public static void updateUserState(String id) {
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                if (userStates.get(i).getUpState() == 3) {
                    userStates.get(i).setUpState(0);
                } else {
                    userStates.get(i).setUpState(3);
                }
            }
        }
    }

    /**
     * Inverts the camera flag on each entry with this id; the mic, pen and chat helpers below work
     * the same way, each on its own flag.
     */
    public static void updateUserCameraState(String id) {
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                UserState state = userStates.get(i);
                userStates.get(i).setEnableCamera(!state.isEnableCamera());
            }
        }
    }

    public static void updateUserMicState(String id) {
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                UserState state = userStates.get(i);
                userStates.get(i).setEnableMic(!state.isEnableMic());
            }
        }
    }

    public static void updateUserPenState(String id) {
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                UserState state = userStates.get(i);
                userStates.get(i).setEnablePen(!state.isEnablePen());
            }
        }
    }

    public static void updateUserChatState(String id) {
        for (int i = 0; i < userStates.size(); i++) {
            if (id.equals(userStates.get(i).getUserId())) {
                UserState state = userStates.get(i);
                userStates.get(i).setEnableChat(!state.isEnableChat());
            }
        }
    }

    /**
     * 保存 userState
     */

    public static void saveUserState(UserState userState) {
        // The stored entry for this user id is removed and userState is added at the end, so the
        // saved state ends up last in the list.
        for (int i = 0; i < userStates.size(); i++) {
            if (userState.getUserId().equals(userStates.get(i).getUserId())) {
                userStates.remove(i);
            }
        }

        userStates.add(userState);
    }

    /**
     * 查询用户是否在连麦中
     */

    public static boolean checkUserState(String userId) {
        // Returns true only if an entry with this id has upState 1; an unknown id or any other
        // upState gives false.
        for (int i = 0; i < userStates.size(); i++) {
            if (userId.equals(userStates.get(i).getUserId())) {
                if (userStates.get(i).getUpState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets upState on each entry with this user id and logs the value; an unknown id is ignored
     * and no entry is created.
     */
    public static void setUpState(String userId, int state) {
        for (int i = 0; i < userStates.size(); i++) {
            if (userId.equals(userStates.get(i).getUserId())) {
                userStates.get(i).setUpState(state);
                Log.e("BUGG", "setUpState: ---------------------->" + state);
            }
        }
    }

}
