/*
 * Adds RecyclerView item offsets so that a grid of spanCount columns gets equal gaps of spacing
 * pixels between its columns and rows, and, when includeEdge is set, the same gap around the outer
 * border. The column is taken as the adapter position modulo spanCount, so each item is treated as
 * filling exactly one cell.
 */
package com.mineria.imagepicker.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *自定义RecyclerView分割线：ItemDecoration
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    //参数：一个跨度的图片数，间距，是否有边界
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取item在适配器中的位置
        int position = parent.getChildAdapterPosition(view);
        //取模-->获取当前View对应的列Id
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 30: left is 30, 20, 10 and right is 10, 20, 30
        // across the columns, so each inner gap is 10+20=30 and each outer edge is 30.
        if (includeEdge) {//有边界
            //计算left值:间隙-第几列*间隙/跨度数目
            outRect.left = spacing - column * spacing / spanCount;
            //计算right值
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top inset, and every item gets a bottom inset, so row gaps
            // and both edges come out equal to spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom

        } else {//没有边界
            // Same example without edges: left is 0, 10, 20 and right is 20, 10, 0, so inner gaps
            // stay 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
