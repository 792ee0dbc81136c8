/*
 * Binds the home screen shell, a FrameLayout root holding one FragmentContainerView. inflate
 * builds R.layout.home_main and calls bind, which requires that single container id and throws
 * when it is absent.
 */
package com.zenrelor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.home.R;

public final class HomeMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView homeFragmentContainer;

    /**
     * Private; bind supplies the root and the container only after the lookup succeeds.
     */
    private HomeMainBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView homeFragmentContainer) {
        this.rootView = rootView;
        this.homeFragmentContainer = homeFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The return type is narrowed to FrameLayout, matching the cast made in bind.
        return rootView;
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned by the inflater rather than attached to parent, which keeps bind
        // working on the layout's own root.
        View root = inflater.inflate(R.layout.home_main, parent, false);
        // A true flag with a null parent throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMainBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block; the single check throws immediately.
        int id = R.id.home_fragment_container;
        FragmentContainerView homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (homeFragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new HomeMainBinding((FrameLayout) rootView, homeFragmentContainer);
    }
}
