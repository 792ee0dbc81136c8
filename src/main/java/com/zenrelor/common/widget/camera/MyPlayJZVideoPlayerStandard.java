/*
 * A JzvdStd player that swallows touches and, once the base ۦۘ۫ has run, hides the ۥۡ۬ۚ, ۦۙۤ, ۦۙ۟
 * and ۦۙۢ views, forces ۦۗۤ visible and gives both ۦۙۧ and ۦۖۜ blue progress drawables.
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
    public void ۥۡ۬ۚ(Context context) {
        super.ۥۡ۬ۚ(context);

    }

    @Override
    public void ۦۘ۫(JZDataSource source, int screen) {
        super.ۦۘ۫(source, screen);
        ۥۡ۬ۚ.setVisibility(GONE);
        ۦۙۧ.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue));
        ۦۖۜ.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue2));

        ۦۙۤ.setVisibility(GONE);
        ۦۙ۟.setVisibility(GONE);
        ۦۙۢ.setVisibility(GONE);
        // Set explicitly so ۦۗۤ is shown whatever state the base left it in.
        ۦۗۤ.setVisibility(VISIBLE);
    }


}
