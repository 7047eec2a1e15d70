/*
 * Base for the layout-specific spacing strategies, holding the two spacings and a solid divider
 * drawable. The drawable is created only for a nonzero color and is otherwise null, which
 * subclasses treat as having no divider. Subclasses compute item offsets and draw dividers.
 */
package recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpacingStrategy {
    public int spacingHorizontal;//水平方向间隙
    public int spacingVertical;//垂直方向间隙
    public Drawable divider;//分割线

    public SpacingStrategy(int spacingHorizontal, int spacingVertical, int dividerColor) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        if (dividerColor != 0) {
            divider = new ColorDrawable(dividerColor);
        }
    }

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state);

    public abstract void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state);
  
}
