// Stand-in for the Tencent IM SDK group manager: groups and their members in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    private static String me() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void createGroup(final String groupId, final TIMValueCallBack<String> cb) {
        final String owner = owners.get(groupId);
        if (owner == null) {
            owners.put(groupId, me());
            members.put(groupId, new LinkedHashSet<>(Collections.singleton(me())));
        }
        TIMManager.post(() -> {
            if (owner == null) cb.onSuccess(groupId);
            else if (owner.equals(me())) cb.onError(10025, "group id has been used by yourself");
            else cb.onError(10021, "group id has been used");
        });
    }

    private void change(String groupId, boolean join, final TIMCallBack cb) {
        final Set<String> m = members.get(groupId);
        if (m != null) {
            if (join) m.add(me());
            else m.remove(me());
        }
        TIMManager.post(() -> {
            if (m == null) cb.onError(10015, "group not found");
            else cb.onSuccess();
        });
    }

    /**
     * Joining a known group takes effect at once in this stub, with no approval step, unlike the
     * Tencent IM SDK, where a group's join rules can hold the request for approval.
     */
    public void applyJoinGroup(String groupId, TIMCallBack cb) {
        change(groupId, true, cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        change(groupId, false, cb);
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<String>> cb) {
        final Set<String> m = members.get(groupId);
        final List<String> list = m == null ? null : new ArrayList<>(m);
        TIMManager.post(() -> {
            if (list == null) cb.onError(10015, "group not found");
            else cb.onSuccess(list);
        });
    }
}
