// Stand-in for the Tencent IM SDK user status listener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();
}
