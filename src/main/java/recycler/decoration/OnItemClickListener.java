/*
 * Callback receiving the clicked row view and its adapter position.
 */
package recycler.decoration;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
