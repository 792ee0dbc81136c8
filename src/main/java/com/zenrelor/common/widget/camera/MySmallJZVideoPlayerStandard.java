/*
 * A JzvdStd player that swallows touches and strips its controls down: after the base setUp it
 * hides fullscreenButton, progressBar, currentTimeTextView and totalTimeTextView and gives
 * bottomProgressBar a blue progress drawable. The init(Context) and onStateAutoComplete
 * overrides only call the base.
 */
package com.zenrelor.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.zenrelor.common.R;

import cn.jzvd.JZDataSource;

public class MySmallJZVideoPlayerStandard extends JzvdStd {

    public MySmallJZVideoPlayerStandard(Context context) {
        super(context);

    }

    public MySmallJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always true without calling super, so no touch reaches the base handling.
        return true;
    }

    @Override
    public void init(Context context) {
        super.init(context);

    }

    @Override
    public void setUp(JZDataSource source, int screen) {
        // The changes below come after super.setUp returns, so they are what stays in effect.
        super.setUp(source, screen);
        fullscreenButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        currentTimeTextView.setVisibility(GONE);
        totalTimeTextView.setVisibility(GONE);
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }
}
