/*
 * Wraps the store_new_activity_photo_viewer layout, giving typed access to its ConstraintLayout
 * root, the close FrameLayout and ImageView, the indicator container, a Guideline and a
 * PhotoViewPager. bind looks up the five children in a fixed order and fills every field at once,
 * so a binding either has all of them or is never created. The inflate overloads differ only in
 * whether a parent supplies layout parameters and receives the view.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.viewgroup.PhotoViewPager;
import com.zenrelor.store.R;

public final class StoreNewActivityPhotoViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flyClose;

    @NonNull
    public final FrameLayout flyIndicatorContainer;

    /**
     * A Guideline only positions other children of the ConstraintLayout; it is exposed like the
     * visible views so code can read or move it.
     */
    @NonNull
    public final Guideline guideLineCenter;

    @NonNull
    public final ImageView ivClose;

    /**
     * The field has the layout's declared type, so the cast in bind fails with ClassCastException
     * if the layout places a different class under view_pager.
     */
    @NonNull
    public final PhotoViewPager viewPager;

    private StoreNewActivityPhotoViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flyClose, @NonNull FrameLayout flyIndicatorContainer,
            @NonNull Guideline guideLineCenter, @NonNull ImageView ivClose,
            @NonNull PhotoViewPager viewPager) {
        this.rootView = rootView;
        this.flyClose = flyClose;
        this.flyIndicatorContainer = flyIndicatorContainer;
        this.guideLineCenter = guideLineCenter;
        this.ivClose = ivClose;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root keeps its own layout
        // parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand afterwards so that bind always receives the inflated root; a
        // null parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.store_new_activity_photo_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewActivityPhotoViewerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the first missing view ends the block and is
        // the one reported. For example, if fly_close is found but fly_indicator_container is not,
        // id holds R.id.fly_indicator_container when the block is left, and the later lookups
        // never run.
        missingId: {
            id = R.id.fly_close;
            FrameLayout flyClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flyClose == null) {
                break missingId;
            }

            id = R.id.fly_indicator_container;
            FrameLayout flyIndicatorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flyIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.guide_line_center;
            Guideline guideLineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineCenter == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.view_pager;
            PhotoViewPager viewPager = (PhotoViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All five lookups succeeded; the root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new StoreNewActivityPhotoViewerBinding((ConstraintLayout) rootView, flyClose,
                    flyIndicatorContainer, guideLineCenter, ivClose, viewPager);
        }
        // Resolves the failed id to its resource name so the message points at the layout entry
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
