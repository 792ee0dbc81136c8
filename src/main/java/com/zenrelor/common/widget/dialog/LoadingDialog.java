/*
 * Builds and runs a full-screen-styled loading dialog with a Lottie animation and an optional
 * caption. Builder gathers the title, caption color, cancelable flag and an optional pixel width,
 * then create() hands itself to the private constructor. onCreate runs when the dialog is first
 * shown; it inflates the layout, applies those values and centers the window. show() plays the
 * animation only after super.show() has created the views, and dismiss() stops a running animation
 * before closing.
 */
package com.zenrelor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrelor.common.R;

/**
 * The builder is kept and only read in onCreate, so changing it after create() still affects a
 * dialog that has not been shown yet.
 */
public class LoadingDialog extends Dialog {

    private final Builder builder;
    private LottieAnimationView lottieView;

    @Override
    public void dismiss() {
        // lottieView stays null until onCreate has run, so dismissing a dialog that was never
        // shown skips the animation step.
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_loading);
        TextView tv_load = findViewById(R.id.tv_load);
        lottieView = findViewById(R.id._lottie_cafe);
        if (builder != null) {
            // An empty or null title hides the caption completely, so no blank line takes up space
            // under the animation.
            if (TextUtils.isEmpty(builder.getTitle())) {
                tv_load.setVisibility(View.GONE);
            } else {
                tv_load.setVisibility(View.VISIBLE);
                tv_load.setText(builder.getTitle());
                if (builder.textColor != 0) {
                    tv_load.setTextColor(builder.textColor);
                }
            }
            // Back press and outside touch follow the same flag; Builder leaves it false unless
            // setCancelable(true) is called.
            this.setCancelable(builder.isCancelable());
            this.setCanceledOnTouchOutside(builder.isCancelable());

            LinearLayout mLayout = findViewById(R.id.loading_dialog_root);
            // The cast requires the root's layout params to be FrameLayout.LayoutParams; any other
            // parent type would throw ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayout
                    .getLayoutParams();

            // A zero size keeps the layout's own value; setWidth(300) gives a root 300 pixels
            // wide.
            if (builder.width != 0) {
                params.width = builder.width;
            }

            if (builder.height != 0) {
                params.height = builder.height;
            }

            // Setting the params back is what requests a relayout with the changed size.
            mLayout.setLayoutParams(params);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it triggers onCreate, which is what
        // assigns lottieView.
        super.show();
        if (lottieView != null) {
            // Progress is reset on every show, so each showing starts from the same frame rather
            // than where the last one stopped.
            lottieView.setProgress(0.45f);
            lottieView.playAnimation();
        }
    }

    /**
     * Only Builder.create() reaches this constructor, and it always uses the dialog style from
     * resources.
     */
    private LoadingDialog(Builder builder) {
        super(builder.getContext(), R.style.common_dialog_style);
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean cancelable;
        /**
         * Width and height are raw pixels; 0 means "leave the layout's size alone".
         */
        private int width = 0;
        private int height = 0;
        private int textColor;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }


        public Context getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public LoadingDialog create() {
            LoadingDialog alertDialog = new LoadingDialog(this);
            return alertDialog;
        }


        public Builder setTextColor(@ColorInt int colorInt) {
            this.textColor = colorInt;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

    }


}
