/*
 * Opens the classroom through ClassFeaturesTest.open() with camera and storage permission and
 * keeps the board controller from the application's TICManager. Then it clicks toolbar buttons and
 * reads the controller back. Helpers read the page label, draw btn_mark onto a recording canvas to
 * see how the current tool is previewed, set the size slider through an accessibility action, and
 * read which resource btn_edit shows. The picture test writes a real PNG into the public Pictures
 * folder, picks it through MultiImageSelectorActivity, and feeds the selector's result back to the
 * classroom.
 */
package com.sollalia.teacher.tic;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The whiteboard tools, pages, snapshot and pictures, full screen and camera switch. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardTest {
    TICClassMainActivity a;
    TEduBoardController board;

    TICClassMainActivity open() throws Exception {
        // Granted on the application before the classroom is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = ClassFeaturesTest.open();
        // Read after open(); every later assert queries this controller.
        board = MyApplication.getInstance().getTICManager().getBoardController();
        return a;
    }

    @After
    public void leave() {
        // Runs pending main-looper tasks before the classroom is closed.
        shadowOf(Looper.getMainLooper()).idle();
        ClassFeaturesTest.close();
    }

    void click(int id) {
        ClassFeaturesTest.click(a, id);
    }

    String page() {
        return ((TextView) a.findViewById(R.id.tv_page)).getText().toString();
    }

    /** Lays out and draws btn_mark (32 dp) on a recording canvas. */
    ShadowCanvas mark() {
        Canvas c = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        View mark = a.findViewById(R.id.btn_mark);
        // Laid out at its layout-params width and height, so draw has a size. The canvas shadow
        // records each text, rect and circle that is drawn.
        mark.layout(0, 0, mark.getLayoutParams().width, mark.getLayoutParams().height);
        mark.draw(c);
        return shadowOf(c);
    }

    void setSize(int size) {
        Bundle b = new Bundle();
        // The value goes in as the action's progress argument. The asserts expect it to reach the
        // board as the text size with the text tool, or as the brush thickness with the line tool.
        b.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, size);
        a.findViewById(R.id.sk_size).performAccessibilityAction(android.R.id.accessibilityActionSetProgress, b);
    }

    int edit() {
        // The resource id the drawable was created from tells which tool icon btn_edit shows.
        return shadowOf(((android.widget.ImageView) a.findViewById(R.id.btn_edit)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolColourAndSizeReachBoardAndMark() throws Exception {
        open();
        // The text tool sets tool type 11 and puts the text icon on btn_edit.
        click(R.id.btn_text);
        assertEquals(11, board.getToolType());
        assertEquals(R.mipmap.tic_text, edit());
        click(R.id.btn_mark);
        // With the text tool selected, the slider sets the board's text size to 100.
        setSize(100);
        assertEquals(100, board.getTextSize());
        // Colour 3 becomes the brush colour and hides the colour panel; the mark preview also uses
        // it.
        click(R.id.btn_color3);
        int red = ContextCompat.getColor(a, R.color.color_draw3);
        assertEquals(red, board.getBrushColor().color);
        assertEquals(View.GONE, a.findViewById(R.id.ll_color_tool).getVisibility());
        ShadowCanvas.TextHistoryEvent t = mark().getDrawnTextEvent(0);
        assertEquals("T", t.text);
        assertEquals(red, t.paint.getColor());
        // The mark draws "T" in the chosen colour at a fixed 10 dp, even though the board text
        // size is 100.
        assertEquals(10 * a.getResources().getDisplayMetrics().density, t.paint.getTextSize(), 0.01);

        // The shape tool (type 6) previews as a stroked rect; the circle tool (type 7) previews as
        // a filled circle.
        click(R.id.btn_shape);
        assertEquals(6, board.getToolType());
        assertEquals(R.mipmap.tic_shape, edit());
        assertEquals(Paint.Style.STROKE, mark().getDrawnRect(0).paint.getStyle());
        click(R.id.btn_circle);
        assertEquals(7, board.getToolType());
        assertEquals(Paint.Style.FILL, mark().getDrawnCircle(0).paint.getStyle());

        click(R.id.btn_pen);
        click(R.id.btn_line);
        // Pen followed by line gives type 4. The slider then sets the brush thickness instead of
        // the text size.
        assertEquals(4, board.getToolType());
        click(R.id.btn_mark);
        setSize(50);
        assertEquals(50, board.getBrushThin());
        click(R.id.btn_eraser);
        // The eraser (type 2) hides btn_mark.
        assertEquals(2, board.getToolType());
        assertEquals(View.GONE, a.findViewById(R.id.btn_mark).getVisibility());
    }

    @Test
    public void pagesAddPreviousNextDelete() throws Exception {
        open();
        click(R.id.btn_add_board);
        // tv_gd in the add dialog adds a page and moves to it, so the label reads 2/2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gd).performClick();
        assertEquals("2/2", page());
        click(R.id.btn_previous);
        assertEquals("1/2", page());
        // Previous on the first page stays at 1/2.
        click(R.id.btn_previous);
        assertEquals("1/2", page());
        click(R.id.btn_next);
        assertEquals("2/2", page());
        click(R.id.btn_clear_whiteboard);
        // tv_del deletes the current page, which leaves one board.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        assertEquals("1/1", page());
        assertEquals(1, board.getBoardList().size());
    }

    /** Picks the first picture in Pictures through the selector the classroom started (request 100). */
    void pick() throws Exception {
        // The selector is built from the started intent. A request code other than 100 fails here.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(started.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void picturesSnapshotFullScreenAndCamera() throws Exception {
        open();
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "chalk.png");
        pic.getParentFile().mkdirs();
        // An 8 by 8 PNG gives the selector one picture to list.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", pic);

        click(R.id.btn_add_board);
        // tv_bd adds a page (2/2), and the picked picture becomes that page's background.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bd).performClick();
        assertEquals("2/2", page());
        pick();
        TestSupport.waitUntil(() -> board.getBackground() != null);
        assertEquals(board.getBoardList().get(1), board.getCurrentBoard());
        assertTrue(board.getBackground().endsWith("chalk.png"));
        click(R.id.btn_clear_whiteboard);
        // tv_clear removes the background, and undo brings it back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear).performClick();
        assertNull(board.getBackground());
        click(R.id.btn_undo);
        assertTrue(board.getBackground().endsWith("chalk.png"));

        // btn_img uploads the picture, and the background turns into an http URL.
        click(R.id.btn_img);
        pick();
        TestSupport.waitUntil(() -> board.getBackground().startsWith("http"));
        // The part of the URL after the fixed prefix is looked up on the TestSupport server, which
        // shows the upload arrived.
        String path = board.getBackground().substring("http://picture.example/".length());
        assertNotNull(TestSupport.startServer().file(path));

        TRTCCloud trtc = TRTCCloud.sharedInstance(a);
        // The camera switch updates both RoomSetting.frontCamera and the TRTC camera.
        click(R.id.btn_switch_camera);
        assertFalse(RoomSetting.frontCamera);
        assertFalse(trtc.isFrontCamera());
        click(R.id.btn_start);
        // Full screen hides the video strip, and a second tap shows it again.
        click(R.id.btn_full_screen);
        assertEquals(View.GONE, a.findViewById(R.id.scroll_video).getVisibility());
        click(R.id.btn_full_screen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.scroll_video).getVisibility());

        try {
            click(R.id.btn_shot_screen);
        } catch (NullPointerException e) {
            // Robolectric's legacy graphics have no ImageDecoder: the gallery insert after the toast throws
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白板快照已保存", ShadowToast.getTextOfLatestToast());
        // The snapshot is stored as a .png file in external storage.
        assertTrue(Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".png")).length > 0);
    }
}
