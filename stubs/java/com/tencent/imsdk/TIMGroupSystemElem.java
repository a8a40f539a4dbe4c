// Stand-in for the Tencent IM SDK group system element (here: the group was dismissed).
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    public TIMGroupSystemElem() {
        super(TIMElemType.GroupSystem);
    }
}
