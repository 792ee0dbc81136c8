/*
 * The "+" panel of the chat input: the icon-and-title actions given to setItems, in pages of a
 * ViewPager (ActionsPagerAdapter). show() hands the panel to the ActionHandler set with
 * setMOnExpandViewListener, which places it under the input; tapping an item runs that action.
 */
package com.zenrelor.im.ui.message.delegate.action.panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenrelor.im.R;

import java.util.ArrayList;
import java.util.List;

import app.common.listener.SessionConfig;
import app.ui.action.ActionHandler;
import app.ui.action.ContainerAction;
import app.ui.action.IconTitleAction;

public class BottomPanelAction extends ContainerAction {
    private final List<IconTitleAction> items = new ArrayList<>();
    private ActionHandler mOnExpandViewListener;
    private View panelView;
    private ViewPager pager;

    public BottomPanelAction(SessionConfig container) {
        super(container);
    }

    /** Only the icon-and-title actions among items are shown, in their order. */
    public void setItems(List<?> items) {
        this.items.clear();
        for (Object item : items) {
            if (item instanceof IconTitleAction) {
                this.items.add((IconTitleAction) item);
            }
        }
        if (pager != null) {
            pager.setAdapter(new ActionsPagerAdapter(pager, this.items));
        }
    }

    public void setMOnExpandViewListener(ActionHandler listener) {
        this.mOnExpandViewListener = listener;
    }

    public void show() {
        if (panelView == null) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setId(View.generateViewId());      // the input panel shows one action view by its id
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.color.white_1000);
            pager = new ViewPager(getActivity());
            pager.setId(View.generateViewId());
            int height = getActivity().getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
            int minHeight = (int) (getActivity().getResources().getDisplayMetrics().density * 200);
            layout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(height, minHeight)));
            pager.setAdapter(new ActionsPagerAdapter(pager, items));
            panelView = layout;
        }
        if (mOnExpandViewListener != null) {
            mOnExpandViewListener.onExpandView(this, panelView, true, null);
        }
    }

    @Override
    public void onClick() {
        show();
    }
}
