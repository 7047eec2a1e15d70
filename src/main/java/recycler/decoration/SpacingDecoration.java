/*
 * Adds spacing around RecyclerView items and, for a nonzero color, draws dividers in the gaps. It
 * builds a spacing strategy matching the list's layout manager, caches it with that manager, and
 * forwards every offset and draw call to it. Offsets are split so that outer edges and inner gaps
 * both equal the spacing, while every cell in a row keeps the same total inset. The draw passes
 * work back from the decoration sizes to find the gaps.
 */
package recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Passed as each strategy's first constructor argument, so it becomes the strategy's
     * spacingHorizontal, matching the comment beside it.
     */
    public int verticalSpacing;////水平方向的间距值
    /**
     * Passed second, so it becomes the strategy's spacingVertical.
     */
    public int horizontalSpacing;////垂直方向间距值
    public int dividerColor;// 分割线颜色值 0 不设置分割线
    /**
     * Built lazily by ensureStrategy and replaced only when a different layout manager is seen, so
     * changing the spacing fields afterwards does not reach an existing strategy, which copied
     * them.
     */
    public SpacingStrategy strategy;
    private RecyclerView.LayoutManager strategyLayoutManager;


    public SpacingDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    public SpacingDecoration(int verticalSpacing, int horizontalSpacing, int dividerColor) {
        this(verticalSpacing, horizontalSpacing);
        this.dividerColor = dividerColor;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so it is tested first; every manager that is
     * neither grid nor staggered gets the linear strategy.
     */
    public final SpacingStrategy createStrategy(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager)
            return new GridSpacingStrategy(verticalSpacing, horizontalSpacing, dividerColor);
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredSpacingStrategy(verticalSpacing, horizontalSpacing, dividerColor);
        } else {
            return new LinearSpacingStrategy(verticalSpacing, horizontalSpacing, dividerColor);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The strategy is created from the first layout manager seen and recreated when the
        // layout manager changes.
        ensureStrategy(parent);
        strategy.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Dividers drawn here land beneath the item views, since onDraw runs before the children are
     * drawn.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ensureStrategy(parent);
        strategy.onDraw(c, parent, state);
        super.onDraw(c, parent, state);
    }

    private void ensureStrategy(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (null == strategy || (null != strategyLayoutManager && strategyLayoutManager != layoutManager)) {
            strategy = createStrategy(layoutManager);
        }
        strategyLayoutManager = layoutManager;
    }

    /**
     * Grid offsets split the gap between columns fractionally by span index; the draw pass
     * reconstructs those gaps from the layout manager's total decoration sizes.
     */
    public class GridSpacingStrategy extends SpacingStrategy {

        public GridSpacingStrategy(int spacingHorizontal, int spacingVertical, int ColorDivider) {
            super(spacingHorizontal, spacingVertical, ColorDivider);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            final int position = recyclerView.getChildAdapterPosition(view);
            final int spanCount = layoutManager.getSpanCount();
            //分为两种，一种是水平滑动，一种是垂直滑动
            if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                // Only the first span group gets a top inset and every item gets a bottom one, so
                // consecutive rows are separated by a single spacing.
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    // 如果是第一行,上面间隔也是需要处理的
                    outRect.top = this.spacingVertical;
                }
                outRect.bottom = this.spacingVertical;//所有的点都需要处理下面
                if (lp.getSpanSize() == spanCount) {
                    // 占据一行，左右均为水平间距
                    outRect.left = this.spacingHorizontal;
                    outRect.right = this.spacingHorizontal;
                } else {//左右均分，
                    // Each cell's left plus right inset equals spacing*(spanCount+1)/spanCount, so
                    // cells keep equal width. For spanCount 3 and spacing 12, span indexes 0, 1
                    // and 2 get left/right 12/4, 8/8 and 4/12, making both outer edges and each
                    // inner gap (4+8) equal 12.
                    float leftWidth = (float) (spanCount - lp.getSpanIndex()) / spanCount * spacingHorizontal;
                    outRect.left = (int) leftWidth;
                    outRect.right = (int) ((float) spacingHorizontal * (spanCount + 1) / spanCount - outRect.left);
                }
            } else {
                // Horizontal scrolling mirrors the vertical case: span groups run left to right,
                // so the first gets a left inset, every item a right one, and spans split the
                // spacing across top and bottom.
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                    // 如果是第一行
                    outRect.left = this.spacingHorizontal;
                }
                outRect.right = this.spacingHorizontal;
                if (lp.getSpanSize() == spanCount) {
                    outRect.top = this.spacingVertical;
                    outRect.bottom = this.spacingVertical;
                } else {
                    float topWidth = (float) (spanCount - lp.getSpanIndex()) / spanCount * spacingVertical;
                    outRect.top = (int) topWidth;
                    outRect.bottom = (int) ((float) spacingVertical * (spanCount + 1) / spanCount - outRect.top);
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            int spanCount = layoutManager.getSpanCount();
            // Nothing is drawn without a divider drawable (color 0) or with no attached children.
            if (null == divider || layoutManager.getChildCount() == 0) return;
            // 获取每个item的位置参数
            final int childCount = parent.getChildCount();
            //分为两种，一种是水平滑动，一种是垂直滑动
            if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    // Recovers how much the child's combined left and right decorations exceed the
                    // spacing, since multiplying by spanCount/(spanCount+1) turns the per-cell
                    // total back into the spacing. With only this decoration (total 16, spanCount
                    // 3, spacing 12) it gives 12+1-12 = 1, halved below to 0.5, so the vertical
                    // line starts at the child's right edge.
                    float leftDecoration = (layoutManager.getLeftDecorationWidth(child) +
                            layoutManager.getRightDecorationWidth(child)) * spanCount / (1f * (spanCount + 1)) + 1 - spacingHorizontal;
                    // This is integer arithmetic: with only this decoration the bottom inset
                    // equals spacingVertical, so for 10 it yields (10+1-10)/2 = 0.
                    float topDecoration = (layoutManager.getBottomDecorationHeight(child) + 1 - this.spacingVertical) / 2;
                    leftDecoration /= 2;
                    final int position = parent.getChildAdapterPosition(child);
                    final int spanSize = spanSizeLookup.getSpanSize(position);
                    int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());
                    boolean firstLine = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;//是否为首行

                    if (!firstLine && spanIndex == 0) {
                        //非首行的第一列：在上方绘制整行分割线
                        int left = layoutManager.getLeftDecorationWidth(child);
                        int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                        // The line occupies the spacing band just above this row, which is the
                        // previous row's bottom inset.
                        int top = (int) (child.getTop() - topDecoration);
                        top -= spacingVertical;
                        int bottom = top + spacingVertical;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }

                    // A column whose span ends at spanCount gets no vertical line, leaving the
                    // right outer margin bare.
                    if (spanIndex + spanSize == spanCount) {
                        //最后一列（+1）
                    } else {
                        // The vertical line fills the gap between this child and its right
                        // neighbour and is one spacingHorizontal wide.
                        int left = (int) (child.getRight() + leftDecoration);
                        int right = left + spacingHorizontal;
                        int top = child.getTop();
                        if (!firstLine) {
                            //非首行 向上放大一格
                            top = (int) (top - topDecoration);
                        }
                        int bottom = (int) (child.getBottom() + topDecoration);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                }
            } else {
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    // This mirrors the vertical pass: leftDecoration comes from the right inset
                    // alone, while topDecoration recovers the excess over the spacing from the
                    // combined top and bottom insets. With spacing 12 and spanCount 3, a total of
                    // 16 gives 12-12 = 0.
                    float leftDecoration = (layoutManager.getRightDecorationWidth(child) + 1 - spacingHorizontal) / 2;
                    float topDecoration = (layoutManager.getTopDecorationHeight(child) +
                            layoutManager.getBottomDecorationHeight(child)) * spanCount / (1f * (spanCount + 1)) - this.spacingVertical;
                    topDecoration /= 2;
                    final int position = parent.getChildAdapterPosition(child);
                    final int spanSize = spanSizeLookup.getSpanSize(position);
                    int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());
                    boolean firstLine = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
                    if (!firstLine && spanIndex == 0) {
                        //非首行的第一列：在左侧绘制整列分割线
                        int left = (int) (child.getLeft() - leftDecoration);
                        left -= spacingHorizontal;
                        int right = left + spacingHorizontal;
                        int top = layoutManager.getRightDecorationWidth(child);
                        int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }

                    if (spanIndex + spanSize == spanCount) {
                        //最后一列（+1）
                    } else {
                        int left = child.getLeft();
                        if (!firstLine) {
                            //非首行 向左放大一格
                            left = (int) (left - leftDecoration);
                        }
                        int right = (int) (child.getRight() + leftDecoration);
                        // The horizontal line sits directly under the child, in the gap shared
                        // with the next span.
                        int top = (int) (child.getBottom() + topDecoration);
                        int bottom = top + spacingVertical;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                }
            }

        }

    }

    /**
     * Linear offsets give every item the spacing on its leading and cross-axis sides and only the
     * last adapter item a trailing one; the draw pass lays a divider into each gap between
     * attached children.
     */
    public class LinearSpacingStrategy extends SpacingStrategy {

        public LinearSpacingStrategy(int spacingHorizontal, int spacingVertical, int dividerColor) {
            super(spacingHorizontal, spacingVertical, dividerColor);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                int position = recyclerView.getChildAdapterPosition(view);
                // The check uses the adapter's item count, so only the real last item, not the
                // last visible child, gets the trailing inset.
                if (position == layoutManager.getItemCount() - 1) {
                    //表示该子View是末尾一个,那么就需要对其进行下方偏移步长空白.
                    outRect.bottom = spacingVertical;
                }
                outRect.top = spacingVertical;
                outRect.left = spacingHorizontal;
                outRect.right = spacingHorizontal;
            } else {
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == layoutManager.getItemCount() - 1) {
                    //RecyclerView列表中的最后一项,需要对其进行右方偏移步长空白
                    outRect.right = spacingHorizontal;
                }
                outRect.left = spacingHorizontal;
                outRect.top = spacingVertical;
                outRect.bottom = spacingVertical;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (null == divider || layoutManager.getChildCount() == 0) return;
            // 获取每个item的位置参数
            final int childCount = parent.getChildCount();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // The loop stops one short of the last attached child, so no line is drawn after
                // it.
                for (int i = 0; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // With the top inset equal to spacingVertical, for example 10, integer
                    // division gives (10+1-10)/2 = 0. The line therefore starts at the child's
                    // bottom and spans the next item's top inset.
                    float topDecoration = (layoutManager.getTopDecorationHeight(child) + 1 - spacingVertical) / 2;
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getBottom() + topDecoration);
                    int bottom = top + spacingVertical;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            } else {
                for (int i = 0; i < childCount - 1; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // In the horizontal case the line starts at the child's right edge plus this
                    // correction and covers the next item's left inset across the parent's height,
                    // inset by the top decoration.
                    float leftDecoration = (layoutManager.getLeftDecorationWidth(child) + 1 - spacingHorizontal) / 2;
                    int left = (int) (child.getRight() + leftDecoration);
                    int right = left + spacingHorizontal;
                    int top = layoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }


        }

    }
}
