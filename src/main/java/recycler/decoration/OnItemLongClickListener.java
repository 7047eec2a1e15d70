/*
 * Callback receiving the long-pressed row view and its bound position.
 */
package recycler.decoration;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
