/*
 * Spacing strategy for StaggeredGridLayoutManager that applies the grid's inset scheme. Full-span
 * items stand in for span size, and the row index is estimated from adapter position.
 */
package recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Offsets for StaggeredGridLayoutManager; onDraw draws nothing, so the divider color has no
 * visible effect here.
 */
public class StaggeredSpacingStrategy extends SpacingStrategy {

    public StaggeredSpacingStrategy(int spacingHorizontal, int spacingVertical, int dividerColor) {
        super(spacingHorizontal, spacingVertical, dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int itemPosition = recyclerView.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();
        //当计算Span Group 时 需要使用spanSize 故 StaggeredGrid中需要 整列显示 需要考虑
        int spanSize = layoutParams.isFullSpan() ? layoutManager.getSpanCount() : 1;
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            //0.当spanGroup=0时需要设置spacingVertical top
            if (getSpanRowIndex(itemPosition, spanCount, spanSize) == 0) {
                outRect.top = spacingVertical;
            }
            outRect.bottom = spacingVertical;//所有行下面都要添加
            if (layoutParams.isFullSpan()) {//次判断需要根据StaggeredGrid的FullSpan属性进行设置

                outRect.left = spacingHorizontal;
                outRect.right = spacingHorizontal;
            } else {
                // This is the same split as the grid: for spanCount 2 and spacing 10, span index 0
                // gets left 10 and right 5, and index 1 gets left 5 and right 10.
                float leftF = 1f * (spanCount - layoutParams.getSpanIndex()) / spanCount * spacingHorizontal;//左边
                outRect.left = (int) leftF;
                float rightF = 1f * spacingHorizontal * (spanCount + 1) / spanCount - outRect.left;//右边
                outRect.right = (int) rightF;
            }
        } else {
            if (getSpanRowIndex(itemPosition, spanCount, spanSize) == 0) {
                outRect.left = spacingHorizontal;
            }
            outRect.right = spacingHorizontal;
            if (layoutParams.isFullSpan()) {
                outRect.top = spacingVertical;
                outRect.bottom = spacingVertical;
            } else {
                float topF = 1f * (spanCount - layoutParams.getSpanIndex()) / spanCount * spacingVertical;//上边
                outRect.top = (int) topF;
                float bottomF = 1f * spacingVertical * (spanCount + 1) / spanCount - outRect.top;//下边
                outRect.bottom = (int) bottomF;
            }
        }

    }

    //获取瀑布流 行数
    public int getSpanRowIndex(int itemPosition, int spanCount, int spanSize) {
        int spanCounter = 0;
        int spanRowIndex = 0;
        for (int i = 0; i < itemPosition; i++) {
            spanCounter += spanSize;
            if (spanCounter == spanCount) {
                spanRowIndex++;
                spanCounter = 0;
            } else if (spanCounter > spanCount) {
                spanRowIndex++;
                spanCounter = spanSize;
            }
        }
        if (spanCounter + spanSize > spanCount) {
            spanRowIndex = spanRowIndex + 1;
        }
        return spanRowIndex;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
