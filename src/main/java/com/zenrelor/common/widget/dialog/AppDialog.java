/*
 * Hides the platform AlertDialog behind two small types so callers depend only on AppDialog and
 * DialogBuilder. newBuilder() returns an AlertDialogBuilder that forwards title, message and
 * button setters to an AlertDialog.Builder and returns itself for chaining. create() builds the
 * platform dialog and wraps it in AlertDialogWrapper, which exposes only show() and isShowing(). A
 * click on either button runs the given listener, and the platform then dismisses the dialog.
 */
package com.zenrelor.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public abstract class AppDialog {
    public abstract void show();

    public abstract boolean isShowing();

    /**
     * This is kept only as an alias; it returns exactly what newBuilder() does.
     */
    @Deprecated()
    public static DialogBuilder create(Context context) {
        return newBuilder(context);
    }

    public static DialogBuilder newBuilder(Context context){
        return new AlertDialogBuilder(context);
    }


    private static class AlertDialogBuilder implements DialogBuilder {

        private AlertDialog.Builder builder;


        private AlertDialogBuilder(@NonNull Context context) {
            // Theme id 0 lets AlertDialog.Builder take the alert dialog theme from the context.
            this(context, 0);
        }

        private AlertDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
            builder = new AlertDialog.Builder(context, themeResId);
        }


        @Override
        public AppDialog create() {
            // Each call builds a new platform dialog, so one builder can produce several
            // independent AppDialog instances.
            return new AlertDialogWrapper(builder.create());
        }

        @Override
        public DialogBuilder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }
    }

    /**
     * Only show() and isShowing() reach the wrapped dialog; callers have no handle to dismiss it
     * except through its buttons or a cancel gesture.
     */
    private static class AlertDialogWrapper extends AppDialog {

        private AlertDialog dialog;

        private AlertDialogWrapper(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }
    }

    public interface DialogBuilder {
        AppDialog create();

        DialogBuilder setTitle(CharSequence title);

        DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

        DialogBuilder setMessage(CharSequence message);

        DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener);
    }
}
