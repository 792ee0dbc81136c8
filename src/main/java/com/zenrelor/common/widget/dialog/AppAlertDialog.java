/*
 * Shows a blurred-background alert with an optional title, a message and up to two buttons,
 * configured through Builder and built by create(). The constructor attaches a DialogBlurHelper to
 * the Builder's Activity and sets the window animation. onCreate, run on first show, copies the
 * Builder's values into the inflated layout, and each button is shown only if it has text or a
 * listener. A button click runs its listener with the dialog and then cancels the dialog, so
 * callers never close it themselves.
 */
package com.zenrelor.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.image.DialogBlurHelper;

import com.zenrelor.common.R;
import com.zenrelor.common.utils.ext.TextViewExtKt;

public final class AppAlertDialog extends Dialog {

    private final Builder builder;

    /**
     * The listener runs while the dialog is still showing; cancel() then fires any cancel listener
     * and dismisses, so a listener cannot keep the dialog open.
     */
    private void onPositiveClick(View v) {
        if (builder.getPositiveListener() != null) {
            builder.getPositiveListener().onClick(this);
        }
        this.cancel();
    }

    private void onNegativeClick(View v) {
        if (builder.getNegativeListener() != null) {
            builder.getNegativeListener().onClick(this);
        }
        this.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_alert);
        TextView title = findViewById(R.id.tv_dialog_title);
        TextView content = findViewById(R.id.tv_dialog_content);
        TextView negative = findViewById(R.id.btn_dialog_cancel);
        Button positive = findViewById(R.id.btn_dialog_ok);

        // The shared title style is applied before the Builder's values, so a title size set below
        // wins over anything it sets.
        TextViewExtKt.makeBold(title);
        if (builder != null) {
            if (!TextUtils.isEmpty(builder.getTitle())) {
                title.setText(builder.getTitle());
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            // The size is in sp and 0 keeps the styled size; setTitleSize(18) gives an 18sp title.
            if (builder.getTitleSize() != 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.getTitleSize());
            }
            if (builder.buttonTextSize != 0) {
                negative.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize);
                positive.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize);
            }
            // With no message, the content view keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(builder.getMessage())) {
                content.setText(builder.getMessage());
            }
            // A button is hidden only when it has neither text nor listener; a listener alone
            // shows it with the layout's default label, and text alone shows it so that a click
            // just cancels.
            if (TextUtils.isEmpty(builder.getNegativeText())
                    && builder.getNegativeListener() == null) {
                negative.setVisibility(View.GONE);
            } else {
                negative.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(builder.getNegativeText())) {
                    negative.setText(builder.getNegativeText());
                }
                // Zero counts as "not set" for backgrounds and colors, so a fully transparent
                // color value of 0 cannot be chosen this way.
                if (builder.negativeBackground != 0) {
                    negative.setBackgroundResource(builder.negativeBackground);
                }
                if (builder.negativeTextColor != 0) {
                    negative.setTextColor(builder.negativeTextColor);
                }
                negative.setOnClickListener(this::onNegativeClick);
            }
            if (TextUtils.isEmpty(builder.getPositiveText())
                    && builder.getPositiveListener() == null) {
                positive.setVisibility(View.GONE);
            } else {
                positive.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(builder.getPositiveText())) {
                    positive.setText(builder.getPositiveText());
                }
                if (builder.positiveBackground != 0) {
                    positive.setBackgroundResource(builder.positiveBackground);
                }
                if (builder.positiveTextColor != 0) {
                    positive.setTextColor(builder.positiveTextColor);
                }
                positive.setOnClickListener(this::onPositiveClick);
            }
            // Cancelable defaults to true in Builder, so back press and outside touch close the
            // dialog unless turned off.
            this.setCancelable(builder.isCancelable());
            this.setCanceledOnTouchOutside(builder.isCancelable());
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    private AppAlertDialog(Builder builder) {
        super(builder.getContext(), R.style.blur_background_dialog);
        // The blur helper is given the Activity, not just a Context, which is why Builder requires
        // an Activity.
        DialogBlurHelper dialogBlurHelper = new DialogBlurHelper(builder.activity);
        dialogBlurHelper.attach(this);
        if(getWindow()!=null){
            if(getWindow().getAttributes()!=null){
                // The animation style is written straight into the window's attribute object
                // before the dialog is ever shown.
                getWindow().getAttributes().windowAnimations = R.style.AppAlertDialogAnimation;
            }
        }
        this.builder = builder;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The lookup only finds the message view after onCreate has set the layout, which happens on
     * the first show; before that it returns null.
     */
    public TextView getContentView() {
        TextView content = findViewById(R.id.tv_dialog_content);
        return content;
    }

    public static class Builder {
        private final Activity activity;
        private int navigationColor = -1;
        private CharSequence message;
        private String title;
        private int titleSize;
        private int buttonTextSize;
        private String negativeText;
        private String positiveText;
        private NegativeListener negativeListener;
        private PositiveListener positiveListener;
        /**
         * Defaults differ from LoadingDialog: alerts start cancelable.
         */
        private boolean cancelable = true;
        @DrawableRes
        private int positiveBackground;
        @DrawableRes
        private int negativeBackground;
        @ColorInt
        private int negativeTextColor;
        @ColorInt
        private int positiveTextColor;


        public Builder(Activity activity) {
            this.activity = activity;
        }


        /**
         * The color is a packed ARGB int, not a resource id; 0 leaves the layout's color.
         */
        public Builder setPositiveTextColor(int colorInt) {
            this.positiveTextColor = colorInt;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public Builder setNegativeTextColor(int colorInt) {
            this.negativeTextColor = colorInt;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public AppAlertDialog create() {
            return new AppAlertDialog(this);
        }

        public NegativeListener getNegativeListener() {
            return negativeListener;
        }

        public PositiveListener getPositiveListener() {
            return positiveListener;
        }

        public CharSequence getMessage() {
            return message;
        }


        public Context getContext() {
            return activity;
        }

        /**
         * Units are sp when applied; 0 keeps the default.
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /** Text size of both buttons in sp; 0 keeps the layout's size. */
        public Builder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeListener(NegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveListener(PositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }
    }


    /**
     * The callback gets the dialog itself so callers can read from it, for example through
     * getContentView(), before it is cancelled.
     */
    public interface NegativeListener {
        void onClick(AppAlertDialog AppAlertDialog);
    }

    public interface PositiveListener {
        void onClick(AppAlertDialog AppAlertDialog);
    }
}
