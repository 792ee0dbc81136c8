/*
 * Sets per-item offsets for a RecyclerView so items are spaced evenly, picking the rule from the
 * attached layout manager. Grid and staggered grid layouts share applyGridOffsets, which splits
 * the horizontal spacing across columns by span count. The staggered case reads the column from
 * each view's span index rather than from the position. Linear layouts get the full spacing on
 * both sides, plus optional edge offsets whose use depends on orientation. All values are fixed at
 * construction.
 */
package com.zenrelor.common.pages.decoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingDecoration extends RecyclerView.ItemDecoration {


    private int spacing; //物品间隔
    private int verticalSpacing; //竖直间隔
    /**
     * When true, the outer edges of the list also get spacing; the two-argument constructor leaves
     * it false.
     */
    private boolean includeEdge = false;

    /**
     * Extra offsets used only in linear layouts: start and top go on the first item, end goes on
     * every item when vertical, and top and bottom go on every item when horizontal.
     */
    private int startOffset = 0;
    private int topOffset = 0;
    private int endOffset = 0;
    private int bottomOffset = 0;

    public SpacingDecoration(int spacing, int verticalSpacing) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = false;
    }

    /**
     * @param spacing        间隔
     * @param verticalSpacing 竖直间隔
     * @param includeEdge    是否包含边缘
     */
    public SpacingDecoration(int spacing, int verticalSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    public SpacingDecoration(int spacing, int verticalSpacing, boolean includeEdge, int startOffset, int topOffset, int endOffset, int bottomOffset) {
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.startOffset = startOffset;
        this.topOffset = topOffset;
        this.endOffset = endOffset;
        this.bottomOffset = bottomOffset;
    }

    /**
     * Integer division splits spacing so that each gap between neighbours totals spacing. With
     * spanCount 3 and spacing 30, edges included, the columns get left/right of 30/10, 20/20 and
     * 10/30. Without edges they get 0/20, 10/10 and 20/0.
     */
    private void applyGridOffsets(Rect outRect, int position, int column, int spanCount) {
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = (spanCount - column) * spacing / spanCount;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;

            // Positions below spanCount form the first row, so only they get top spacing; later
            // rows are separated by each item's bottom.
            if (position < spanCount) { //top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount;
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = spacing * (spanCount - 1 - column) / spanCount;
            // Without edges the first row has no top gap, and every later row gets its gap above
            // it.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The column is the position modulo the span count, which holds only while every item
            // spans one column.
            int column = position % spanCount; // item column
            applyGridOffsets(outRect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Staggered items can land in any column, so the span index from the layout params is
            // used instead of the position.
            int column = ((StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams()).getSpanIndex();
            applyGridOffsets(outRect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) { // only for linear layout
            outRect.left = spacing;
            outRect.right = spacing;
            // With edges, the first item gets top spacing and every item gets bottom spacing;
            // without edges, every item after the first gets top spacing.
            if (includeEdge) {
                if (position == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else {
                if (position > 0) {
                    outRect.top = verticalSpacing;
                }
            }
            // Only the first item receives the start and top offsets here, added on top of any
            // spacing already set.
            if (position == 0) {
                outRect.top = outRect.top + topOffset;
                outRect.left = outRect.left + startOffset;
            }

            if (((LinearLayoutManager) parent.getLayoutManager()).
                    getOrientation() == LinearLayout.VERTICAL) {
                outRect.right = outRect.right + endOffset;
            }

            parent.getChildCount();
            /**  只对水平布局使用*/
            if (((LinearLayoutManager) parent.getLayoutManager()).
                    getOrientation() == LinearLayout.HORIZONTAL) {
                outRect.top = outRect.top + (position == 0 ? 0 : topOffset);
                outRect.bottom = outRect.bottom + bottomOffset;
            }
        }
    }
}
