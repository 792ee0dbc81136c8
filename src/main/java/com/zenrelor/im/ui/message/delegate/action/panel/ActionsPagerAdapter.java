/*
 * Splits a list of actions into pages of eight, each shown as a GridView built when the pager asks
 * for it. Each grid stores its page number as its tag, so a click inside a page can be mapped back
 * to the full action list. The column count depends on the total number of actions. With fewer
 * than three actions, the pager is also shrunk to half its usual height. Since getItemPosition
 * returns POSITION_NONE, every page is treated as changed and rebuilt on notifyDataSetChanged.
 */
package com.zenrelor.im.ui.message.delegate.action.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrelor.im.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.MessageActionsAdapter;

import app.ui.action.IconTitleAction;

public class ActionsPagerAdapter extends PagerAdapter {
    private final Context context;

    private final List<IconTitleAction> actions;
    private final int pageCount;
    private final int pageSize = 8;
    private final int columns = 4;

    private final ViewPager pager;

    public ActionsPagerAdapter(ViewPager pager, List<IconTitleAction> actions) {
        this.context = pager.getContext();
        // This keeps a copy, so later changes to the caller's list do not shift indices.
        this.actions = new ArrayList<>(actions);
        this.pager = pager;
        // This is ceiling division: 9 actions give (9 + 7) / 8 = 2 pages, and an empty list gives
        // 0 pages.
        pageCount = (actions.size() + pageSize - 1) / pageSize;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int startIndex = position * pageSize;
        // The end index is clamped to the list size, so page 1 of 9 actions covers indices 8 to 9,
        // one item.
        int endIndex = ((position + 1) * pageSize) > actions.size() ? actions.size() : (position + 1) * pageSize;
        List<IconTitleAction> subList = actions.subList(startIndex, endIndex);
        GridView gridView = new GridView(context);
        gridView.setAdapter(new MessageActionsAdapter(context, subList));
        // columns
        if (actions.size() >= 3) {
            if(actions.size() > 6)
            {
                gridView.setNumColumns(4);
            } else {
                gridView.setNumColumns(3);
            }
        } else {
            gridView.setNumColumns(actions.size());
            // This is posted so the pager's layout params change after the current pass; the
            // height becomes half of message_bottom_function_viewpager_height.
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams vparams = pager.getLayoutParams();
                    int height = context.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
                    vparams.height = height / 2;
                    pager.setLayoutParams(vparams);
                }
            });
        }
        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridView.setVerticalScrollBarEnabled(false);
        // The listener's own position parameter hides the page position, so the page number is
        // read back from the tag.
        gridView.setTag(position);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int grid_index = (int) parent.getTag();
                // For example, page 1, cell 2 gives 1 * 8 + 2 = 10.
                int index = grid_index * pageSize + position;
                IconTitleAction action = actions.get(index);
                action.onClick();
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
