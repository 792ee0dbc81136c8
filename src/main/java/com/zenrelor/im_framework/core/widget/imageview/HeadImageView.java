/*
 * A user avatar view that is a CircleImageView with only the three standard view constructors.
 * Each constructor passes its arguments straight to the superclass, and the class adds no drawing
 * or loading of its own.
 */
package com.zenrelor.im_framework.core.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrelor.im_framework.R;

/**
 * 用户头像
 */
public class HeadImageView extends CircleImageView {

    private static final int DEFAULT_AVATAR_RES_ID = R.mipmap.ic_default_avatar_boy;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
