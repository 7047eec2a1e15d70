/*
 * Callback contract passing a selected view and its position.
 */
package recycler.decoration;

import android.view.View;

public interface OnItemSelectedListener {
    void onItemSelected(View view, int position);
}
