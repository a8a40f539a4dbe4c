/*
 * Options filled in by the caller and read once by TICManager.joinClassroom.
 */
package com.sollalia.teacher.tic.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * 进入课堂的参数：课堂号、白板回调和白板初始化参数
 */
public class TICClassroomOption {
    /**
     * Used both as the IM group id, in string form, and as the TRTC room id.
     */
    public int classId;
    public TEduBoardController.TEduBoardCallback boardCallback;
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
