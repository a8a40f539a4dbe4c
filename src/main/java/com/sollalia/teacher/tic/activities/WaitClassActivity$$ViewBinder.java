/*
 * Connects WaitClassActivity's view fields to the inflated layout and sends every click on those
 * views to the activity. bind follows one fixed sequence. For each id it looks the view up in
 * source through the Finder, casts it to the type of the matching field, stores it on target, and
 * attaches a DebouncingOnClickListener that calls target.onViewClicked with the clicked view.
 * unbind later nulls the same fields in the same order. bind must run after the layout has been
 * inflated and before any code reads the fields.
 */
package com.sollalia.teacher.tic.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollalia.teacher.R;

/**
 * Sits in the activity's package because it writes the activity's package-private fields directly;
 * making any of those fields private would break this class. T may be WaitClassActivity or a
 * subclass, and the fields it fills are the ones the base class declares.
 */
public class WaitClassActivity$$ViewBinder<T extends com.sollalia.teacher.tic.activities.WaitClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup. Each listener receives the clicked view
    // as p0, so reusing the variable never mixes up which view onViewClicked is given.
    View view;
    // findRequiredView throws an IllegalStateException that carries the description text when
    // source has no view with this id. For example, a layout without self_video_view stops bind at
    // this point, before any field has been set. The text names both the field and the method only
    // so that this error message says what needed the view.
    view = finder.findRequiredView(source, R.id.self_video_view, "field 'selfVideoView' and method 'onViewClicked'");
    // castView converts the view to the field's declared type, TXCloudVideoView here. If the
    // layout puts a different widget class at this id, it fails with the field description instead
    // of assigning a wrong type.
    target.selfVideoView = finder.castView(view, R.id.self_video_view, "field 'selfVideoView'");
    // ButterKnife's DebouncingOnClickListener ignores clicks until the main thread runs the
    // re-enable task it posted. That guard is shared by all such listeners, so two bound views
    // tapped within the same frame produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked has an empty case for self_video_view, so this forward changes nothing in
        // the activity. Setting a listener still makes the video view clickable, so it consumes
        // taps that would otherwise pass to the views behind it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.board_view_container, "field 'boardViewContainer' and method 'onViewClicked'");
    // The field is a FrameLayout. castView accepts any subclass of the declared type, so replacing
    // the container in the layout with a FrameLayout subclass still binds.
    target.boardViewContainer = finder.castView(view, R.id.board_view_container, "field 'boardViewContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the only id whose click closes the screen. onViewClicked calls finish() for it, and
    // the later onStop then sees isFinishing() true.
    view = finder.findRequiredView(source, R.id.tv_double_room_back_button, "field 'tvDoubleRoomBackButton' and method 'onViewClicked'");
    target.tvDoubleRoomBackButton = finder.castView(view, R.id.tv_double_room_back_button, "field 'tvDoubleRoomBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId' and method 'onViewClicked'");
    // tvRoomId and, below, tvLiveTime are TextViews. Their listeners reach cases in onViewClicked
    // that do nothing, but the fields stay available to the activity for writing text.
    target.tvRoomId = finder.castView(view, R.id.tv_room_id, "field 'tvRoomId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_time, "field 'tvLiveTime' and method 'onViewClicked'");
    target.tvLiveTime = finder.castView(view, R.id.tv_live_time, "field 'tvLiveTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_users, "field 'btnUsers' and method 'onViewClicked'");
    // btnUsers and btnSwitchWhiteboard are bound with the same find-cast-listen steps. Their
    // onViewClicked cases currently take no action.
    target.btnUsers = finder.castView(view, R.id.btn_users, "field 'btnUsers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_whiteboard, "field 'btnSwitchWhiteboard' and method 'onViewClicked'");
    // Each field is assigned before its listener is attached. If a later lookup or cast throws,
    // the fields already assigned and the listeners already attached stay in place, because bind
    // does not roll anything back.
    target.btnSwitchWhiteboard = finder.castView(view, R.id.btn_switch_whiteboard, "field 'btnSwitchWhiteboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onViewClicked'");
    // Clicks here are the only route to TRTCCloud.switchCamera. onViewClicked makes that call and
    // flips mEnableFrontCamera only when mTrtcCloud is non-null.
    target.btnSwitchCamera = finder.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onViewClicked'");
    target.tvLog = finder.castView(view, R.id.tv_log, "field 'tvLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_undo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = finder.castView(view, R.id.btn_undo, "field 'btnUndo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mark, "field 'btnMark' and method 'onViewClicked'");
    // btnMark is declared as ShapeSizeColorView, so the view at btn_mark must be that class or a
    // subclass. An ordinary ImageView at this id would make castView fail.
    target.btnMark = finder.castView(view, R.id.btn_mark, "field 'btnMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_whiteboard_operate, "field 'llWhiteboardOperate' and method 'onViewClicked'");
    // Container layouts also get listeners. Android delivers a tap to the deepest clickable view
    // under it, so a tap on a clickable child goes to that child's own listener. Only a tap on the
    // container's own area arrives at onViewClicked as ll_whiteboard_operate.
    target.llWhiteboardOperate = finder.castView(view, R.id.ll_whiteboard_operate, "field 'llWhiteboardOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_video, "field 'btnSwitchVideo' and method 'onViewClicked'");
    // In onViewClicked the selected state of this view records that video is off. The first tap
    // selects it and calls startLocalVideo(false); the next tap clears it and restarts the
    // preview.
    target.btnSwitchVideo = finder.castView(view, R.id.btn_switch_video, "field 'btnSwitchVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_audio, "field 'btnSwitchAudio' and method 'onViewClicked'");
    // The audio toggle mirrors the video one. While selected, local audio is stopped through
    // enableAudioCapture(false), and clearing the selection calls enableAudioCapture(true).
    target.btnSwitchAudio = finder.castView(view, R.id.btn_switch_audio, "field 'btnSwitchAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_camera_operate, "field 'llCameraOperate' and method 'onViewClicked'");
    // llCameraOperate is the LinearLayout that holds the camera, video and audio controls bound
    // above. Only the children act on a click.
    target.llCameraOperate = finder.castView(view, R.id.ll_camera_operate, "field 'llCameraOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
    // The drawing tool ids from btn_img through btn_mouse lead only to cases that break. Binding
    // them still fills the fields and makes the views clickable.
    target.btnImg = finder.castView(view, R.id.btn_img, "field 'btnImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pen, "field 'btnPen' and method 'onViewClicked'");
    target.btnPen = finder.castView(view, R.id.btn_pen, "field 'btnPen'");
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
    view = finder.findRequiredView(source, R.id.btn_mouse, "field 'btnMouse' and method 'onViewClicked'");
    target.btnMouse = finder.castView(view, R.id.btn_mouse, "field 'btnMouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_draw_tool, "field 'llDrawTool' and method 'onViewClicked'");
    target.llDrawTool = finder.castView(view, R.id.ll_draw_tool, "field 'llDrawTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_react_empty, "field 'btnReactEmpty' and method 'onViewClicked'");
    // Each of the four shape ids, the filled and empty variants, has its own field and listener,
    // even though onViewClicked treats them all the same way.
    target.btnReactEmpty = finder.castView(view, R.id.btn_react_empty, "field 'btnReactEmpty'");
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
    view = finder.findRequiredView(source, R.id.btn_react, "field 'btnReact' and method 'onViewClicked'");
    target.btnReact = finder.castView(view, R.id.btn_react, "field 'btnReact'");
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
    view = finder.findRequiredView(source, R.id.ll_graph_shapes, "field 'llGraphShapes' and method 'onViewClicked'");
    target.llGraphShapes = finder.castView(view, R.id.ll_graph_shapes, "field 'llGraphShapes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_curve, "field 'btnCurve' and method 'onViewClicked'");
    // The curve and line buttons follow, then their llLineShape container. Their order here
    // matches the order of the fields and of unbind.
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
    view = finder.findRequiredView(source, R.id.ll_line_shape, "field 'llLineShape' and method 'onViewClicked'");
    target.llLineShape = finder.castView(view, R.id.ll_line_shape, "field 'llLineShape'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onViewClicked'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sk_size, "field 'skSize' and method 'onViewClicked'");
    // skSize is a SeekBar and gets only a click listener here. No progress listener is attached by
    // this class, and the sk_size case in onViewClicked does nothing, so dragging the bar changes
    // only the widget.
    target.skSize = finder.castView(view, R.id.sk_size, "field 'skSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_size, "field 'llSize' and method 'onViewClicked'");
    target.llSize = finder.castView(view, R.id.ll_size, "field 'llSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color1, "field 'btnColor1' and method 'onViewClicked'");
    // The twelve colour buttons are bound one at a time, each with its own id. Adding a thirteenth
    // needs a field in the activity, an id in the @OnClick list, a case in onViewClicked, a block
    // here and a line in unbind.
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
    view = finder.findRequiredView(source, R.id.ll_color_tool, "field 'llColorTool' and method 'onViewClicked'");
    // The colour container is bound after its twelve buttons. That order matters only for which
    // lookup fails first when ids are missing.
    target.llColorTool = finder.castView(view, R.id.ll_color_tool, "field 'llColorTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    // btnSend, btnMsgDisable and the llMessageInput container are ImageViews and a LinearLayout.
    // None of them is an input field, so no text input is bound by this class.
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg_disable, "field 'btnMsgDisable' and method 'onViewClicked'");
    target.btnMsgDisable = finder.castView(view, R.id.btn_msg_disable, "field 'btnMsgDisable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_input, "field 'llMessageInput' and method 'onViewClicked'");
    target.llMessageInput = finder.castView(view, R.id.ll_message_input, "field 'llMessageInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    // btnStart is the one Button field. castView would reject a plain TextView at this id, because
    // TextView is a superclass of Button and not a subclass.
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles its checked state before the click listener runs, so onViewClicked sees
    // the new state.
    view = finder.findRequiredView(source, R.id.cb_auto_link, "field 'cbAutoLink' and method 'onViewClicked'");
    // cbAutoLink is cast to CheckBox. Its case in onViewClicked is empty, so a click changes only
    // the box's own checked state.
    target.cbAutoLink = finder.castView(view, R.id.cb_auto_link, "field 'cbAutoLink'");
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
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage' and method 'onViewClicked'");
    // The page controls tvPage, btnPrevious and btnNext reach cases in onViewClicked that do
    // nothing.
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_board, "field 'btnAddBoard' and method 'onViewClicked'");
    target.btnAddBoard = finder.castView(view, R.id.btn_add_board, "field 'btnAddBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_full_screen, "field 'btnFullScreen' and method 'onViewClicked'");
    target.btnFullScreen = finder.castView(view, R.id.btn_full_screen, "field 'btnFullScreen'");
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
    view = finder.findRequiredView(source, R.id.ll_whiteboard_tool, "field 'llWhiteboardTool' and method 'onViewClicked'");
    // This is the last lookup. Once bind returns normally, every field that unbind clears holds a
    // view.
    target.llWhiteboardTool = finder.castView(view, R.id.ll_whiteboard_tool, "field 'llWhiteboardTool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields, in bind's order, so the activity no longer reaches the views through
   * them. The click listeners set in bind stay on their views. Calling this before bind, or twice,
   * just writes nulls again.
   */
  @Override
  public void unbind(T target) {
    target.selfVideoView = null;
    target.boardViewContainer = null;
    target.tvDoubleRoomBackButton = null;
    target.tvRoomId = null;
    target.tvLiveTime = null;
    target.btnUsers = null;
    target.btnSwitchWhiteboard = null;
    target.btnSwitchCamera = null;
    target.tvLog = null;
    target.btnUndo = null;
    target.btnMark = null;
    target.btnEdit = null;
    target.llWhiteboardOperate = null;
    target.btnSwitchVideo = null;
    target.btnSwitchAudio = null;
    target.llCameraOperate = null;
    target.btnImg = null;
    target.btnPen = null;
    target.btnShape = null;
    target.btnText = null;
    target.btnEraser = null;
    target.btnMouse = null;
    target.llDrawTool = null;
    target.btnReactEmpty = null;
    target.btnCircleEmpty = null;
    target.btnReact = null;
    target.btnCircle = null;
    target.llGraphShapes = null;
    target.btnCurve = null;
    target.btnLine = null;
    target.llLineShape = null;
    target.tvSize = null;
    target.skSize = null;
    target.llSize = null;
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
    target.llColorTool = null;
    target.btnSwitch = null;
    target.btnSend = null;
    target.btnMsgDisable = null;
    target.llMessageInput = null;
    target.btnStart = null;
    target.cbAutoLink = null;
    target.btnPrevious = null;
    target.tvPage = null;
    target.btnNext = null;
    target.btnAddBoard = null;
    target.btnFullScreen = null;
    target.btnShotScreen = null;
    // The list here must stay in step with bind. A field added there but not here keeps its view
    // after unbind.
    target.llWhiteboardTool = null;
  }
}
