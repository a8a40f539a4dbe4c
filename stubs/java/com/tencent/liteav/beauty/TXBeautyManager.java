// Stand-in for the TRTC beauty filter settings: keeps the values it is given.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int style, beauty, whiteness, ruddy;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(int level) {
        beauty = level;
    }

    public void setWhitenessLevel(int level) {
        whiteness = level;
    }

    public void setRuddyLevel(int level) {
        ruddy = level;
    }

    public int getBeautyLevel() {
        return beauty;
    }
}
