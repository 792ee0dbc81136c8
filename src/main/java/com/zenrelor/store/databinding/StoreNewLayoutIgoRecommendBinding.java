/*
 * Binds store_new_layout_igo_recommend, a FrameLayout root holding a LinearLayout, a RecyclerView
 * and a TextView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * missing ID. The binding only holds view references; nothing here sets an adapter or layout
 * manager on RcvRecommend.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.store.R;

public final class StoreNewLayoutIgoRecommendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout LlyRecommend;

    @NonNull
    public final RecyclerView RcvRecommend;

    @NonNull
    public final TextView TvTitleRecommend;

    private StoreNewLayoutIgoRecommendBinding(@NonNull FrameLayout rootView,
                                              @NonNull LinearLayout LlyRecommend,
                                              @NonNull RecyclerView RcvRecommend,
                                              @NonNull TextView TvTitleRecommend) {
        this.rootView = rootView;
        this.LlyRecommend = LlyRecommend;
        this.RcvRecommend = RcvRecommend;
        this.TvTitleRecommend = TvTitleRecommend;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreNewLayoutIgoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreNewLayoutIgoRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, and the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.store_new_layout_igo_recommend, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreNewLayoutIgoRecommendBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the missing ID. For example, if only _rcv_recommend is absent, id
        // is R.id._rcv_recommend.
        missingId: {
            id = R.id._lly_recommend;
            LinearLayout LlyRecommend = ViewBindings.findChildViewById(rootView, id);
            if (LlyRecommend == null) {
                break missingId;
            }

            id = R.id._rcv_recommend;
            RecyclerView RcvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (RcvRecommend == null) {
                break missingId;
            }

            id = R.id._tv_title_recommend;
            TextView TvTitleRecommend = ViewBindings.findChildViewById(rootView, id);
            if (TvTitleRecommend == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root view is not a FrameLayout. This is checked
            // only after all lookups succeed.
            return new StoreNewLayoutIgoRecommendBinding((FrameLayout) rootView, LlyRecommend,
                    RcvRecommend, TvTitleRecommend);
        }
        // getResourceName gives the package:type/entry form of the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
