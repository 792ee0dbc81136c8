/*
 * A JzvdStd player that swallows touches, clears the static Jzvd.SAVE_PROGRESS after the base
 * init(Context) runs, and after the base setUp hides the fullscreenButton view and gives
 * bottomProgressBar a blue progress drawable.
 */
package com.zenrelor.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenrelor.common.R;

import cn.jzvd.JZDataSource;

public class MyBigJZVideoPlayerStandard extends JzvdStd {

    public MyBigJZVideoPlayerStandard(Context context) {
        super(context);

    }

    public MyBigJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The field is static, so this assignment affects every Jzvd, not only this one.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always true and never calls super, so every touch is consumed here.
        return true;
    }

    @Override
    public void setUp(JZDataSource source, int screen) {
        super.setUp(source, screen);
        fullscreenButton.setVisibility(GONE);
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue));
    }


}
