// Stand-in for the whiteboard SDK (a renderer): boards, tool and colours in memory, a plain view.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEduBoardController {
    /** The file every board belongs to; board ids are "name#file". */
    private static final String DEFAULT_FILE = "#DEFAULT";
    private final View view;
    private final List<TEduBoardCallback> callbacks = new ArrayList<>();
    private final List<String> boards = new ArrayList<>();
    /** Backgrounds each board has had; the last one is the current background. */
    private final Map<String, List<String>> backgrounds = new HashMap<>();
    private String current;
    private int seq;
    private int toolType = 1;
    private TEduBoardColor globalBackgroundColor, brushColor, textColor;
    private int brushThin = 100, textSize = 320;
    private boolean drawEnable = true;

    public static class TEduBoardColor {
        public final int color;

        public TEduBoardColor(int color) {
            this.color = color;
        }

        public TEduBoardColor(String color) {
            this(Color.parseColor(color));
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor globalBackgroundColor = new TEduBoardColor(Color.WHITE);
        public TEduBoardColor brushColor = new TEduBoardColor(Color.RED);
        public TEduBoardColor textColor = new TEduBoardColor(Color.RED);
        public float smoothLevel;
    }

    public static class TEduBoardSnapshotInfo {
        public String path;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBAddBoard(List<String> boardIdList, String currentBoardId);

        void onTEBDeleteBoard(List<String> boardIdList, String currentBoardId);

        void onTEBGotoBoard(String fileId, String boardId);

        void onTEBGotoStep(int currentIndex, int currentStep);

        void onTEBRectSelected();

        void onTEBSwitchFile(String fileId);

        void onTEBRefresh();

        void onTEBAddTranscodeFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBFileUploadProgress(String filePath, int totalBytes, int uploadBytes, int uploadId, float speed);

        void onTEBFileUploadStatus(String filePath, int status, int uploadId, String info);

        void onTEBAddImagesFile(String fileId);

        void onTEBFileTranscodeProgress(String fileId, String filePath, String resultUrl, TEduBoardTranscodeFileResult fileResult);

        void onTEBImageStatusChanged(String type, String fileId, int duration);

        void onTEBSetBackgroundImage(String url);

        void onTEBUndoStatusChanged(boolean undoable);

        void onTEBRedoStatusChanged(boolean redoable);

        void onTEBVideoStatusChanged(String file, int status, float startTime, float currentTime);

        void onTEBAddImageElement(String file);

        void onTEBH5FileStatusChanged(String file, int status);

        void onTEBBackgroundH5StatusChanged(String page, String subpage, int status);

        void onTEBSnapshot(String file, int result, String msg);
    }

    public TEduBoardController(Context context) {
        view = new View(context);
    }

    /**
     * A fixed string in this stub, whereas the real SDK reports its own version.
     */
    public static String getVersion() {
        return "stand-in 1.0";
    }

    /**
     * In this stub the render view is a blank View with nothing drawn, so snapshot writes an empty
     * image; the real SDK renders the board here.
     */
    public View getBoardRenderView() {
        return view;
    }

    public void addCallback(TEduBoardCallback cb) {
        callbacks.add(cb);
    }

    private List<TEduBoardCallback> cbs() {
        return new ArrayList<>(callbacks);
    }

    /** Starts the board of a classroom with one empty board, then reports init and history sync. */
    public void init(int sdkAppId, String userId, String userSig, int classId, TEduBoardInitParam param) {
        // Nothing connects to a classroom in this stub; init and history sync are reported at
        // once, within this call, where the real SDK reports them after its board has loaded.
        globalBackgroundColor = param.globalBackgroundColor;
        brushColor = param.brushColor;
        textColor = param.textColor;
        reset();
        for (TEduBoardCallback cb : cbs()) {
            cb.onTEBInit();
            cb.onTEBHistroyDataSyncCompleted();
        }
    }

    /** Drops every board and starts again with one empty board. */
    public void reset() {
        boards.clear();
        backgrounds.clear();
        current = newBoard(0);
    }

    public void uninit() {
        callbacks.clear();
    }

    private String newBoard(int index) {
        String id = seq++ + DEFAULT_FILE;
        boards.add(index, id);
        backgrounds.put(id, new ArrayList<String>());
        return id;
    }

    public List<String> getBoardList() {
        return new ArrayList<>(boards);
    }

    public String getCurrentBoard() {
        return current;
    }

    /** The boards of a file. */
    public List<String> getFileInfo(String fileId) {
        List<String> list = new ArrayList<>();
        for (String b : boards) {
            if (b.endsWith(fileId)) list.add(b);
        }
        return list;
    }

    /** Adds a board named after name behind the current one and goes to it. */
    public String addBoard(String name) {
        String id = name + DEFAULT_FILE;
        boards.add(boards.indexOf(current) + 1, id);
        backgrounds.put(id, new ArrayList<String>());
        for (TEduBoardCallback cb : cbs()) cb.onTEBAddBoard(Collections.singletonList(id), id);
        gotoBoard(id);
        return id;
    }

    /** Deletes a board; the last board is kept. */
    public void deleteBoard(String boardId) {
        int i = boards.indexOf(boardId);
        if (i < 0 || boards.size() == 1) return;
        boards.remove(i);
        backgrounds.remove(boardId);
        String next = boardId.equals(current) ? boards.get(Math.max(0, i - 1)) : current;
        for (TEduBoardCallback cb : cbs()) cb.onTEBDeleteBoard(Collections.singletonList(boardId), next);
        gotoBoard(next);
    }

    public void gotoBoard(String boardId) {
        if (!boards.contains(boardId)) return;
        current = boardId;
        String file = boardId.substring(boardId.lastIndexOf('#'));
        for (TEduBoardCallback cb : cbs()) {
            cb.onTEBGotoBoard(file, boardId);
            cb.onTEBUndoStatusChanged(!backgrounds.get(boardId).isEmpty());
        }
    }

    public void switchFile(String fileId, String boardId, int stepIndex) {
        for (TEduBoardCallback cb : cbs()) cb.onTEBSwitchFile(fileId);
        gotoBoard(boardId);
    }

    private void setBackground(String url) {
        backgrounds.get(current).add(url);
        for (TEduBoardCallback cb : cbs()) cb.onTEBUndoStatusChanged(true);
    }

    public void setBackgroundImage(String url, int fitMode) {
        setBackground(url);
        for (TEduBoardCallback cb : cbs()) cb.onTEBSetBackgroundImage(url);
    }

    public void setBackgroundH5(String url) {
        setBackground(url);
        for (TEduBoardCallback cb : cbs()) cb.onTEBBackgroundH5StatusChanged(url, url, 1);
    }

    /** The current board's background, or null. */
    public String getBackground() {
        List<String> list = backgrounds.get(current);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Clears the current board; with clearBackground its background goes too (undoable). */
    public void clear(boolean clearBackground) {
        // This stub keeps no drawing, so clear only affects the background; the real SDK also
        // wipes the strokes of the board.
        if (clearBackground && getBackground() != null) setBackground(null);
    }

    /**
     * Only background changes are undone in this stub, since strokes are never recorded; the real
     * SDK undoes the last drawing action.
     */
    public void undo() {
        List<String> list = backgrounds.get(current);
        if (!list.isEmpty()) list.remove(list.size() - 1);
        for (TEduBoardCallback cb : cbs()) cb.onTEBUndoStatusChanged(!list.isEmpty());
    }

    /**
     * In this stub the tool, colours, thickness, text size and draw switch are only stored;
     * nothing draws with them, unlike the real SDK.
     */
    public void setToolType(int type) {
        toolType = type;
    }

    public int getToolType() {
        return toolType;
    }

    public void setBrushColor(TEduBoardColor color) {
        brushColor = color;
    }

    public TEduBoardColor getBrushColor() {
        return brushColor;
    }

    public void setTextColor(TEduBoardColor color) {
        textColor = color;
    }

    public void setGlobalBackgroundColor(TEduBoardColor color) {
        globalBackgroundColor = color;
    }

    public void setBrushThin(int thin) {
        brushThin = thin;
    }

    public int getBrushThin() {
        return brushThin;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    /** Writes the view as a PNG to info.path and reports it. */
    public void snapshot(TEduBoardSnapshotInfo info) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        int result = 0;
        String msg = "";
        try (OutputStream out = new FileOutputStream(info.path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            result = 1;
            msg = e.getMessage();
        }
        for (TEduBoardCallback cb : cbs()) cb.onTEBSnapshot(info.path, result, msg);
    }
}
