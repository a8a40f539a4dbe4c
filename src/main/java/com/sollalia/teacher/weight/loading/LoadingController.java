/*
 * Wraps a view that already sits in a parent ViewGroup inside a new FrameLayout, and lets callers
 * switch which of three layers shows: the view itself, a centred progress bar, or a full-size
 * column with an image and a message. The Builder collects the view, the empty and error texts and
 * images, and two retry listeners. build() does the wrapping at once, so the view must have a
 * ViewGroup parent by then. Each show method ends in show(), which leaves exactly one layer
 * visible. The empty, building, error and network error states share the one state column and
 * differ only in what they copy into it.
 */
package com.sollalia.teacher.weight.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts the given view in a frame with a loading view and a state view (image and message) and
 * shows one of them. A tap on the error state view calls its retry listener.
 */
public class LoadingController {
    /**
     * The builder is kept rather than copied. The show methods read its fields when they are
     * called, so Builder setters called after build() change the states shown later.
     */
    private final Builder builder;
    private final View content;
    private final ProgressBar loadingView;
    private final LinearLayout stateView;
    private final ImageView stateImage;
    private final TextView stateText;

    private LoadingController(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        content = builder.view;
        // the frame takes the view's place in its parent
        ViewGroup parent = (ViewGroup) content.getParent();
        // The index and layout params are read before the view is removed. The frame then goes
        // back into the same slot with the same size rules, and the siblings keep their order.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(context);
        parent.addView(frame, index, params);
        // The content fills the frame, whatever its params were in the old parent.
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        // The two added layers start hidden. The content keeps whatever visibility it had until a
        // show method is called.
        loadingView.setVisibility(View.GONE);
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateImage = new ImageView(context);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(stateImage);
        stateView.addView(stateText);
        // The state view is added last, so it draws over the other two layers. Matching the
        // frame's size lets a tap anywhere on it reach the retry listener.
        frame.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void show(View view) {
        // One of the three layers is VISIBLE and the other two are GONE, so they never overlap.
        // GONE also takes the hidden content out of layout.
        content.setVisibility(view == content ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        stateView.setVisibility(view == stateView ? View.VISIBLE : View.GONE);
    }

    private void showState(int image, String message, final LoadingInterface.OnClickListener retry) {
        stateImage.setImageResource(image);
        stateText.setText(message);
        // A null retry also clears a listener left by an earlier error state, so a later empty
        // state does nothing on tap.
        stateView.setOnClickListener(retry == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.onClick();
            }
        });
        show(stateView);
    }

    public void showNormal() {
        show(content);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        showState(builder.emptyImage, builder.emptyMessage, null);
    }

    /**
     * The builder holds nothing of its own for this state: it looks like the empty state.
     */
    public void showBuilding() {
        showEmpty();
    }

    public void showError() {
        showState(builder.errorImage, builder.errorMessage, builder.errorRetry);
    }

    public void showNetworkError() {
        // Uses the same image and message as showError; only the retry listener differs.
        showState(builder.errorImage, builder.errorMessage, builder.networkErrorRetry);
    }

    public static class Builder {
        private final Context context;
        private final View view;
        private String errorMessage;
        private String emptyMessage;
        private int errorImage;
        private int emptyImage;
        private LoadingInterface.OnClickListener errorRetry;
        private LoadingInterface.OnClickListener networkErrorRetry;

        public Builder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setErrorImageResoruce(int errorImage) {
            this.errorImage = errorImage;
            return this;
        }

        public Builder setEmptyMessage(String emptyMessage) {
            this.emptyMessage = emptyMessage;
            return this;
        }

        public Builder setEmptyViewImageResource(int emptyImage) {
            this.emptyImage = emptyImage;
            return this;
        }

        public Builder setOnErrorRetryClickListener(LoadingInterface.OnClickListener errorRetry) {
            this.errorRetry = errorRetry;
            return this;
        }

        public Builder setOnNetworkErrorRetryClickListener(LoadingInterface.OnClickListener networkErrorRetry) {
            this.networkErrorRetry = networkErrorRetry;
            return this;
        }

        /**
         * Each call makes a new controller and wraps the view again, nesting another frame inside
         * the first one.
         */
        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
