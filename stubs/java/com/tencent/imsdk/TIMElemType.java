// Stand-in for the Tencent IM SDK message element type.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, GroupTips, GroupSystem
}
