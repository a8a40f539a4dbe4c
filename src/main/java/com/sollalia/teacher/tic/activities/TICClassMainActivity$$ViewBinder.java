/*
 * Looks up each view of TICClassMainActivity through the Finder, casts it to the type of its
 * target field and stores it. For each id described with method 'onViewClicked', bind also
 * attaches a DebouncingOnClickListener that captures target. Every lookup is required, so a layout
 * lacking any of these ids makes bind throw rather than leave a field null. unbind undoes only the
 * field assignments. btn_clear_whiteboard and btn_add_board get listeners but no fields.
 */
package com.sollalia.teacher.tic.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

/**
 * Binds every @Bind field of TICClassMainActivity and sends its @OnClick ids to onViewClicked.
 */
public class TICClassMainActivity$$ViewBinder<T extends TICClassMainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is what the Finder searches for ids, and target is the activity that receives the
   * fields and clicks. bind stops at the first exception, leaving the fields bound before it set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every id that gets a click listener, so it always holds the view just looked up.
    View view;
    // findRequiredView throws IllegalStateException when the id is not found; the description
    // string only feeds that message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView casts to the declared type of btnBack; a mismatch surfaces as an
    // IllegalStateException naming the field rather than a bare ClassCastException.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener shares one static enabled flag. A click clears the flag and posts
    // a reset to the view, so a second click on any such view is dropped until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, and that view's id is
        // what tells the buttons apart.
        target.onViewClicked(p0);
      }
    });
    // If btn_back is missing, bind throws before reaching this line, so only the first missing id
    // is ever reported.
    view = finder.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = finder.castView(view, R.id.btn_settings, "field 'btnSettings'");
    // Each click-bound view gets its own listener object, but all of them share the static
    // debounce flag described at btn_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding and the next two set fields only; no listener is attached, so clicks on these
    // views never reach onViewClicked through this binder.
    target.llTime = finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
    // The id tv_live_time maps to the field liveTime, so a search for one name does not find the
    // other.
    target.liveTime = finder.castView(finder.findRequiredView(source, R.id.tv_live_time, "field 'liveTime'"), R.id.tv_live_time, "field 'liveTime'");
    target.tvRoomId = finder.castView(finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'"), R.id.tv_room_id, "field 'tvRoomId'");
    // The description names both the field and the method, so the error for a missing btn_users
    // mentions both.
    view = finder.findRequiredView(source, R.id.btn_users, "field 'btnUsers' and method 'onViewClicked'");
    target.btnUsers = finder.castView(view, R.id.btn_users, "field 'btnUsers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // board_view_container is stored as mBoardContainer; its layout class must be assignable to
    // that field's type, or castView throws.
    target.mBoardContainer = finder.castView(finder.findRequiredView(source, R.id.board_view_container, "field 'mBoardContainer'"), R.id.board_view_container, "field 'mBoardContainer'");
    // Bindings run in the order written here, which need not match the layout's order; only
    // whether each lookup succeeds matters.
    view = finder.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onViewClicked'");
    target.btnSwitchCamera = finder.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_control, "field 'btnControl' and method 'onViewClicked'");
    target.btnControl = finder.castView(view, R.id.btn_control, "field 'btnControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStart = finder.castView(finder.findRequiredView(source, R.id.ll_start, "field 'llStart'"), R.id.ll_start, "field 'llStart'");
    // btnStart follows llStart here, but each is looked up from source on its own, not searched
    // inside the container.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAutoLink gets no listener from this binder, so its check changes are not forwarded to
    // onViewClicked.
    target.cbAutoLink = finder.castView(finder.findRequiredView(source, R.id.cb_auto_link, "field 'cbAutoLink'"), R.id.cb_auto_link, "field 'cbAutoLink'");
    // setOnClickListener is a View method, so the listener works whatever class this view has; the
    // cast decides only the field's type.
    view = finder.findRequiredView(source, R.id.tv_double_room_back_button, "field 'tvDoubleRoomBackButton' and method 'onViewClicked'");
    target.tvDoubleRoomBackButton = finder.castView(view, R.id.tv_double_room_back_button, "field 'tvDoubleRoomBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvMsg is looked up and cast only; its adapter and layout manager are not set here.
    target.rvMsg = finder.castView(finder.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'"), R.id.rv_msg, "field 'rvMsg'");
    // btn_switch, btn_switch_video, btn_switch_audio and btn_switch_whiteboard are separate ids,
    // each with its own field and listener.
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSend only forwards the click; this binder reads no text from etMsg, which is bound below.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMessageInput = finder.castView(finder.findRequiredView(source, R.id.ll_message_input, "field 'llMessageInput'"), R.id.ll_message_input, "field 'llMessageInput'");
    target.etMsg = finder.castView(finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'"), R.id.et_msg, "field 'etMsg'");
    // The id ll_draw_tool is singular while the field llDrawTools is plural, so search for each
    // separately.
    target.llDrawTools = finder.castView(finder.findRequiredView(source, R.id.ll_draw_tool, "field 'llDrawTools'"), R.id.ll_draw_tool, "field 'llDrawTools'");
    // From here through btn_mouse, each button follows the same steps: a required lookup, a cast
    // into its field and a debounced forward to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mark, "field 'btnMark' and method 'onViewClicked'");
    target.btnMark = finder.castView(view, R.id.btn_mark, "field 'btnMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnPen, btnText, btnEraser and btnShape have separate ids and separate fields, and all of
    // them lead into the one click method.
    view = finder.findRequiredView(source, R.id.btn_pen, "field 'btnPen' and method 'onViewClicked'");
    target.btnPen = finder.castView(view, R.id.btn_pen, "field 'btnPen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onViewClicked'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eraser, "field 'btnEraser' and method 'onViewClicked'");
    target.btnEraser = finder.castView(view, R.id.btn_eraser, "field 'btnEraser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shape, "field 'btnShape' and method 'onViewClicked'");
    target.btnShape = finder.castView(view, R.id.btn_shape, "field 'btnShape'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
    target.btnImg = finder.castView(view, R.id.btn_img, "field 'btnImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNext is bound here while btnPrevious comes much later; unbind clears them in the same
    // order.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mouse, "field 'btnMouse' and method 'onViewClicked'");
    target.btnMouse = finder.castView(view, R.id.btn_mouse, "field 'btnMouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scroll_video binds to scrollViewLeft, and scroll_video_right further down binds to
    // scrollViewRight; only the second id carries a side in its name.
    target.scrollViewLeft = finder.castView(finder.findRequiredView(source, R.id.scroll_video, "field 'scrollViewLeft'"), R.id.scroll_video, "field 'scrollViewLeft'");
    // rvVideoList is cast to its field type here; changing the layout view to an incompatible
    // class makes bind throw at this line.
    target.rvVideoList = finder.castView(finder.findRequiredView(source, R.id.rv_video_list, "field 'rvVideoList'"), R.id.rv_video_list, "field 'rvVideoList'");
    target.llWhiteboardTool = finder.castView(finder.findRequiredView(source, R.id.ll_whiteboard_tool, "field 'llWhiteboardTool'"), R.id.ll_whiteboard_tool, "field 'llWhiteboardTool'");
    view = finder.findRequiredView(source, R.id.btn_switch_video, "field 'btnSwitchVideo' and method 'onViewClicked'");
    target.btnSwitchVideo = finder.castView(view, R.id.btn_switch_video, "field 'btnSwitchVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = finder.castView(view, R.id.btn_previous, "field 'btnPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPage is display-only here; btnPrevious and btnNext forward clicks, but this binder never
    // touches tvPage for them.
    target.tvPage = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    // Repeated quick taps on btnUndo are cut down by the shared debounce flag to one per posted
    // reset.
    view = finder.findRequiredView(source, R.id.btn_undo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = finder.castView(view, R.id.btn_undo, "field 'btnUndo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_audio, "field 'btnSwitchAudio' and method 'onViewClicked'");
    target.btnSwitchAudio = finder.castView(view, R.id.btn_switch_audio, "field 'btnSwitchAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shot_screen, "field 'btnShotScreen' and method 'onViewClicked'");
    target.btnShotScreen = finder.castView(view, R.id.btn_shot_screen, "field 'btnShotScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llWhiteboardOperate is only a container reference; the buttons around it are bound one by
    // one.
    target.llWhiteboardOperate = finder.castView(finder.findRequiredView(source, R.id.ll_whiteboard_operate, "field 'llWhiteboardOperate'"), R.id.ll_whiteboard_operate, "field 'llWhiteboardOperate'");
    view = finder.findRequiredView(source, R.id.btn_switch_whiteboard, "field 'btnSwitchWhiteboard' and method 'onViewClicked'");
    target.btnSwitchWhiteboard = finder.castView(view, R.id.btn_switch_whiteboard, "field 'btnSwitchWhiteboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnFullScreen is bound after btnSwitchWhiteboard; the order has no effect once bind
    // completes.
    view = finder.findRequiredView(source, R.id.btn_full_screen, "field 'btnFullScreen' and method 'onViewClicked'");
    target.btnFullScreen = finder.castView(view, R.id.btn_full_screen, "field 'btnFullScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_color1 to btn_color12 each get a field and a forwarding listener; adding another needs a
    // new id, a field, a binding here and a null line in unbind.
    target.llColorTool = finder.castView(finder.findRequiredView(source, R.id.ll_color_tool, "field 'llColorTool'"), R.id.ll_color_tool, "field 'llColorTool'");
    view = finder.findRequiredView(source, R.id.btn_color1, "field 'btnColor1' and method 'onViewClicked'");
    target.btnColor1 = finder.castView(view, R.id.btn_color1, "field 'btnColor1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color2, "field 'btnColor2' and method 'onViewClicked'");
    target.btnColor2 = finder.castView(view, R.id.btn_color2, "field 'btnColor2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color3, "field 'btnColor3' and method 'onViewClicked'");
    target.btnColor3 = finder.castView(view, R.id.btn_color3, "field 'btnColor3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color4, "field 'btnColor4' and method 'onViewClicked'");
    target.btnColor4 = finder.castView(view, R.id.btn_color4, "field 'btnColor4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color5, "field 'btnColor5' and method 'onViewClicked'");
    target.btnColor5 = finder.castView(view, R.id.btn_color5, "field 'btnColor5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color6, "field 'btnColor6' and method 'onViewClicked'");
    target.btnColor6 = finder.castView(view, R.id.btn_color6, "field 'btnColor6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color7, "field 'btnColor7' and method 'onViewClicked'");
    target.btnColor7 = finder.castView(view, R.id.btn_color7, "field 'btnColor7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color8, "field 'btnColor8' and method 'onViewClicked'");
    target.btnColor8 = finder.castView(view, R.id.btn_color8, "field 'btnColor8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color9, "field 'btnColor9' and method 'onViewClicked'");
    target.btnColor9 = finder.castView(view, R.id.btn_color9, "field 'btnColor9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color10, "field 'btnColor10' and method 'onViewClicked'");
    target.btnColor10 = finder.castView(view, R.id.btn_color10, "field 'btnColor10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color11, "field 'btnColor11' and method 'onViewClicked'");
    target.btnColor11 = finder.castView(view, R.id.btn_color11, "field 'btnColor11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color12, "field 'btnColor12' and method 'onViewClicked'");
    target.btnColor12 = finder.castView(view, R.id.btn_color12, "field 'btnColor12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llGraphShapes gets no listener; only the four buttons that follow it forward clicks.
    target.llGraphShapes = finder.castView(finder.findRequiredView(source, R.id.ll_graph_shapes, "field 'llGraphShapes'"), R.id.ll_graph_shapes, "field 'llGraphShapes'");
    // btn_react maps to btnReact and btn_react_empty to btnReactEmpty; the ids' spelling carries
    // over into the field names.
    view = finder.findRequiredView(source, R.id.btn_react, "field 'btnReact' and method 'onViewClicked'");
    target.btnReact = finder.castView(view, R.id.btn_react, "field 'btnReact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_react_empty, "field 'btnReactEmpty' and method 'onViewClicked'");
    target.btnReactEmpty = finder.castView(view, R.id.btn_react_empty, "field 'btnReactEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_circle, "field 'btnCircle' and method 'onViewClicked'");
    target.btnCircle = finder.castView(view, R.id.btn_circle, "field 'btnCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_circle_empty, "field 'btnCircleEmpty' and method 'onViewClicked'");
    target.btnCircleEmpty = finder.castView(view, R.id.btn_circle_empty, "field 'btnCircleEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLineShape is followed by btn_curve and btn_line, and both of them forward clicks.
    target.llLineShape = finder.castView(finder.findRequiredView(source, R.id.ll_line_shape, "field 'llLineShape'"), R.id.ll_line_shape, "field 'llLineShape'");
    view = finder.findRequiredView(source, R.id.btn_curve, "field 'btnCurve' and method 'onViewClicked'");
    target.btnCurve = finder.castView(view, R.id.btn_curve, "field 'btnCurve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_line, "field 'btnLine' and method 'onViewClicked'");
    target.btnLine = finder.castView(view, R.id.btn_line, "field 'btnLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSize, skSize and tvSize get fields only, so this binder forwards no value change from
    // skSize.
    target.llSize = finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'llSize'"), R.id.ll_size, "field 'llSize'");
    target.skSize = finder.castView(finder.findRequiredView(source, R.id.sk_size, "field 'skSize'"), R.id.sk_size, "field 'skSize'");
    target.tvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
    // llCameraOperate, selfVideoView and scrollViewRight are bound without listeners; after this
    // point only btn_msg_disable, btn_clear_whiteboard and btn_add_board add listeners.
    target.llCameraOperate = finder.castView(finder.findRequiredView(source, R.id.ll_camera_operate, "field 'llCameraOperate'"), R.id.ll_camera_operate, "field 'llCameraOperate'");
    // selfVideoView is stored under the field's declared type, and that type decides whether
    // castView succeeds.
    target.selfVideoView = finder.castView(finder.findRequiredView(source, R.id.self_video_view, "field 'selfVideoView'"), R.id.self_video_view, "field 'selfVideoView'");
    target.scrollViewRight = finder.castView(finder.findRequiredView(source, R.id.scroll_video_right, "field 'scrollViewRight'"), R.id.scroll_video_right, "field 'scrollViewRight'");
    // The id red_point maps to the field redDot.
    target.redDot = finder.castView(finder.findRequiredView(source, R.id.red_point, "field 'redDot'"), R.id.red_point, "field 'redDot'");
    // The id btn_msg_disable maps to btnDisableMsg, with the words in the other order.
    view = finder.findRequiredView(source, R.id.btn_msg_disable, "field 'btnDisableMsg' and method 'onViewClicked'");
    target.btnDisableMsg = finder.castView(view, R.id.btn_msg_disable, "field 'btnDisableMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no field: the description names only the method, and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_clear_whiteboard, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the previous binding, this is a required lookup plus a listener, and the view reference
    // is dropped once bind returns.
    view = finder.findRequiredView(source, R.id.btn_add_board, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind must list every field that bind sets; a field added to bind but not here keeps its view
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay on their views and still hold
    // target.
    target.btnBack = null;
    target.btnSettings = null;
    target.llTime = null;
    target.liveTime = null;
    target.tvRoomId = null;
    target.btnUsers = null;
    target.mBoardContainer = null;
    target.btnSwitchCamera = null;
    target.btnControl = null;
    target.llStart = null;
    target.btnStart = null;
    target.cbAutoLink = null;
    target.tvDoubleRoomBackButton = null;
    target.rvMsg = null;
    target.btnSwitch = null;
    target.btnSend = null;
    target.llMessageInput = null;
    target.etMsg = null;
    target.llDrawTools = null;
    target.btnEdit = null;
    target.btnMark = null;
    target.btnPen = null;
    target.btnText = null;
    target.btnEraser = null;
    target.btnShape = null;
    target.btnImg = null;
    target.btnNext = null;
    target.btnMouse = null;
    target.scrollViewLeft = null;
    target.rvVideoList = null;
    target.llWhiteboardTool = null;
    target.btnSwitchVideo = null;
    target.btnPrevious = null;
    target.tvPage = null;
    target.btnUndo = null;
    target.btnSwitchAudio = null;
    target.btnShotScreen = null;
    target.llWhiteboardOperate = null;
    target.btnSwitchWhiteboard = null;
    target.btnFullScreen = null;
    target.llColorTool = null;
    target.btnColor1 = null;
    target.btnColor2 = null;
    target.btnColor3 = null;
    target.btnColor4 = null;
    target.btnColor5 = null;
    target.btnColor6 = null;
    target.btnColor7 = null;
    target.btnColor8 = null;
    target.btnColor9 = null;
    target.btnColor10 = null;
    target.btnColor11 = null;
    target.btnColor12 = null;
    target.llGraphShapes = null;
    target.btnReact = null;
    target.btnReactEmpty = null;
    target.btnCircle = null;
    target.btnCircleEmpty = null;
    target.llLineShape = null;
    target.btnCurve = null;
    target.btnLine = null;
    target.llSize = null;
    target.skSize = null;
    target.tvSize = null;
    target.llCameraOperate = null;
    target.selfVideoView = null;
    target.scrollViewRight = null;
    target.redDot = null;
    // btn_clear_whiteboard and btn_add_board have no fields, so the list ends here without them.
    target.btnDisableMsg = null;
  }
}
