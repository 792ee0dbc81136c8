/* Stand-in for BasePopup 3.x (razerdp, not served here): a popup over the whole window with a tinted backdrop. The content
 * view comes from onCreateContentView() when the popup is made (onViewCreated follows), sits at the popup gravity (or under the anchor
 * given to showPopupWindow), plays onCreateShowAnimation()/onCreateDismissAnimation(), and a tap on the
 * backdrop dismisses it. findViewById looks inside the content view. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Return false to keep the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }

        public void onDismissAnimationStart() {
        }
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    private final Activity mContext;
    private final int mWidth;
    private final int mHeight;
    private FrameLayout mBackdrop;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private Drawable mBackground = new ColorDrawable(0x99000000);
    private int mPopupGravity = Gravity.CENTER;
    private int mOffsetY;
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;
    private android.widget.EditText mAutoShowInputView;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = findActivity(context);
        mWidth = width;
        mHeight = height;
        if (mContext != null) ensureContent();              // the content is built with the popup, as its users expect
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Activity getContext() {
        return mContext;
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void onViewCreated(View contentView) {
    }

    public void onDestroy() {
    }

    /** Called once the popup has gone. */
    public void onDismiss() {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    private void ensureContent() {
        if (mBackdrop != null) return;
        mContentView = onCreateContentView();
        mBackdrop = new FrameLayout(mContext);
        mBackdrop.setBackground(mBackground);
        mBackdrop.setOnClickListener(v -> dismiss());
        if (mContentView != null) {
            ViewGroup.LayoutParams given = mContentView.getLayoutParams();
            int w = mWidth > 0 ? mWidth : given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = mHeight > 0 ? mHeight : given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (mContentView.getParent() instanceof ViewGroup) ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            mContentView.setClickable(true);
            mBackdrop.addView(mContentView, new FrameLayout.LayoutParams(w, h, mPopupGravity));
        }
        mPopupWindow = new PopupWindow(mBackdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOnDismissListener(() -> {
            mDismissing = false;
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            onDismiss();
        });
        if (mContentView != null) onViewCreated(mContentView);
    }

    public View getContentView() {
        ensureContent();
        return mContentView;
    }

    /** Finds a view inside the content view (built first if needed); null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null) ensureContent();
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        if (mContentView != null && mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        }
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        // Only showPopupWindow with an anchor reads this y offset, and then adds it below the
        // anchor. When no anchor is given, the content sits at the popup gravity with no offset,
        // whereas the library applies the offset in both cases.
        mOffsetY = offsetY;
        return this;
    }

    public BasePopupWindow setBackground(Drawable background) {
        mBackground = background;
        if (mBackdrop != null) mBackdrop.setBackground(background);
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        return setBackground(new ColorDrawable(color));
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        mOnPopupWindowShowListener = listener;
        return this;
    }

    /** When autoShow is true, showing the popup focuses editText and raises the soft keyboard for it. */
    public BasePopupWindow setAutoShowInputMethod(android.widget.EditText editText, boolean autoShow) {
        mAutoShowInputView = autoShow ? editText : null;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** Shows the popup; with an anchor, the content is placed just under it (plus the y offset). */
    public void showPopupWindow(View anchorView) {
        if (mContext == null || mContext.isFinishing() || isShowing()) return;
        ensureContent();
        if (anchorView != null && mContentView != null) {
            int[] loc = new int[2];
            anchorView.getLocationInWindow(loc);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.START;
            // kept inside the screen, as the library clips a popup to it
            int screen = mContext.getWindow().getDecorView().getWidth();
            lp.leftMargin = loc[0];
            if (screen > 0) {
                mContentView.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
                lp.leftMargin = Math.max(0, Math.min(loc[0], screen - mContentView.getMeasuredWidth()));
            }
            lp.topMargin = loc[1] + anchorView.getHeight() + mOffsetY;
            mContentView.setLayoutParams(lp);
        }
        View decor = mContext.getWindow().getDecorView();
        if (mOnPopupWindowShowListener != null) mOnPopupWindowShowListener.onShowing();
        mPopupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null && mContentView != null) mContentView.startAnimation(show);
        if (mAutoShowInputView != null) {
            final android.widget.EditText input = mAutoShowInputView;
            input.requestFocus();
            input.post(() -> {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean animateDismiss) {
        if (!isShowing() || mDismissing) return;
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) return;
        Animation hide = animateDismiss ? onCreateDismissAnimation() : null;
        if (hide == null || mContentView == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        if (mOnDismissListener != null) mOnDismissListener.onDismissAnimationStart();
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.post(() -> {
                    if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(hide);
    }
}
