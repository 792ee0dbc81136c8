/*
 * Binds the device_auto_buy_intro tree, whose LinearLayout root also serves as the LlyIntro1
 * field. Only one child, under _tv_intro_tip1, is looked up by id. inflate loads the layout and
 * passes its root to bind, which throws if that child is missing.
 */
package com.zenrelor.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.device.R;

public final class DeviceAutoBuyIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself, the same object as rootView, not a child found by id.
     */
    @NonNull
    public final LinearLayout LlyIntro1;

    @NonNull
    public final TextView TvIntroTip1;

    private DeviceAutoBuyIntroBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LlyIntro1, @NonNull TextView TvIntroTip1) {
        this.rootView = rootView;
        this.LlyIntro1 = LlyIntro1;
        this.TvIntroTip1 = TvIntroTip1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceAutoBuyIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields an unattached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceAutoBuyIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout root; attaching happens below,
        // and parent null with true throws there.
        View root = inflater.inflate(R.layout.device_auto_buy_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceAutoBuyIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken by cast because findChildViewById searches only below the root. The cast
            // throws ClassCastException before any lookup if the root is not a LinearLayout.
            LinearLayout LlyIntro1 = (LinearLayout) rootView;

            // The only id checked, so it is the only name the exception below can ever report.
            id = R.id._tv_intro_tip1;
            TextView TvIntroTip1 = ViewBindings.findChildViewById(rootView, id);
            if (TvIntroTip1 == null) {
                break missingId;
            }

            return new DeviceAutoBuyIntroBinding((LinearLayout) rootView, LlyIntro1, TvIntroTip1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
