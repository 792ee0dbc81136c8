/*
 * A FrameLayout whose children can be cut off from touch input by one flag, which is read on every
 * intercept check to decide whether the layout takes the events itself.
 */
package com.zenrelor.common.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableFrameLayout extends FrameLayout
{

    /**
     * 点击是否有效
     */
    private boolean childTouchable = true;

    public TouchableFrameLayout(Context context)
    {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the default true this returns false, so touches flow to the children; after
        // setChildTouchable(false) it returns true for every event.
        return !childTouchable;//true:表示不希望其子View处理，false:否则
    }

    /**
     * Only stores the flag, so the change takes effect at the next intercept check.
     */
    public void setChildTouchable(boolean value)
    {
        this.childTouchable = value;
    }
}
