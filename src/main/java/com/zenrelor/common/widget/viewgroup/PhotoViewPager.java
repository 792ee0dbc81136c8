/*
 * A ViewPager whose touch-intercept step swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the superclass, printing the stack trace and carrying
 * on.
 */
package com.zenrelor.common.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context){
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | 
                ArrayIndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
        // Reached only after a caught exception; returning false lets the event continue to the
        // child pages instead of the pager.
        return false;
    }
}
