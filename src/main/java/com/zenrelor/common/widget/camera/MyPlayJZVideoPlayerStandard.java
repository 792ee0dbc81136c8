/*
 * A JzvdStd player that swallows touches and, once the base setUp has run, hides the
 * fullscreenButton, backButton, titleTextView and batteryTimeLayout views, forces bottomContainer
 * visible and gives both bottomProgressBar and progressBar blue progress drawables.
 */
package com.zenrelor.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.zenrelor.common.R;

import cn.jzvd.JZDataSource;

public class MyPlayJZVideoPlayerStandard extends JzvdStd {

    public MyPlayJZVideoPlayerStandard(Context context) {
        super(context);

    }

    public MyPlayJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true without calling super consumes every touch here.
        return true;
    }

    @Override
    public void init(Context context) {
        super.init(context);

    }

    @Override
    public void setUp(JZDataSource source, int screen) {
        super.setUp(source, screen);
        fullscreenButton.setVisibility(GONE);
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue2));

        backButton.setVisibility(GONE);
        titleTextView.setVisibility(GONE);
        batteryTimeLayout.setVisibility(GONE);
        // Set explicitly so bottomContainer is shown whatever state the base left it in.
        bottomContainer.setVisibility(VISIBLE);
    }


}
