/*
 * Forwards a view click to a callback together with the integer position fixed at construction, so
 * one callback can serve many views.
 */
package app.listener;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(int i, View view);
    }

    final ClickCallback callback;
    /**
     * Every click on this handler reports this same value.
     */
    final int position;

    public ClickHandler(ClickCallback clickCallback, int i) {
        this.callback = clickCallback;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(this.position, view);
    }
}
