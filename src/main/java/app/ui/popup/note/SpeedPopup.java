/*
 * Offers six fixed playback speeds, from 0.5 to 2.0, in a single-choice list inside a full-screen
 * popup. setSpeed records the current speed and refreshes the adapter, which gives the matching
 * row the accent color and every other row the normal menu color. Tapping a row reports its value
 * to OnSpeedSelectedListener and closes the popup; the cancel row also closes it.
 */
package app.ui.popup.note;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import java.util.ArrayList;
import java.util.List;

import app.common.util.DensityUtil;

public class SpeedPopup {
    public final LinearLayout closeLayout;
    /** 速度策略回调 */
    public OnSpeedSelectedListener speedListener;
    public Activity activity;
    public PopupWindow popupWindow;

    public ListView listView;
    public List<Float> speeds;
    public final SpeedAdapter adapter;
    /**
     * Current speed; a row is highlighted only when it equals this value exactly, so 1.25
     * highlights no row. It starts at 0, with no row highlighted.
     */
    public float speed;

    public SpeedPopup(Activity activity) {
        this.activity = activity;


        // The order of these values is the row order: row i shows speeds.get(i).
        speeds = new ArrayList<>();

        speeds.add(0.5f);
        speeds.add(0.8f);
        speeds.add(1.0f);
        speeds.add(1.2f);
        speeds.add(1.5f);
        speeds.add(2.0f);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_speed_popup, null);

        listView = (ListView) contentView.findViewById(R.id.lv);
        closeLayout = (LinearLayout) contentView.findViewById(R.id.cancel);

        // Reads popupWindow at tap time, when the assignment further down has already run.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        listView.setPadding(0, DensityUtil.dpToPx(3.0F), 0, DensityUtil.dpToPx(3.0F));
        adapter = new SpeedAdapter();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup closes after any tap, even with no listener set. The tapped row is
                // shown highlighted only after the caller passes the new value back through
                // setSpeed.
                if (speedListener != null) {
                    if (speeds != null) {
                        float data = speeds.get(i);
                        speedListener.onSpeedSelected(data);
                        listView.invalidate();
                    }
                }

                dismiss();
            }
        });

        // Fills the screen and resizes for the soft keyboard; outside touches close it.
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_dialog));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.PopupWindowTheme2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }

    public void showAt(View v) {
        popupWindow.setAnimationStyle(R.style.PopupWindowTheme2);
        popupWindow.showAtLocation(v, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * getCount and getView handle a null speeds list, but getItem needs a non-null one.
     */
    public final class SpeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (speeds != null){
                return speeds.size();
            }
            return 0;

        }

        @Override
        public Object getItem(int i) {
            return speeds.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;

            // Reuses a recycled row together with the ViewHolder stored in its tag; a newly
            // inflated row gets a new holder.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.dn_speed_item, viewGroup, false);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.dn_item_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (speeds != null){
                float data = speeds.get(i);
                // The label is the float's string followed by X, e.g. 0.5f gives "0.5X" and 2.0f
                // gives "2.0X".
                holder.textView.setText(String.valueOf(data + "X"));
                if (data == speed){
                    holder.textView.setTextColor(ContextCompat.getColor(activity,R.color.color_main_accent));
                }else {
                    holder.textView.setTextColor(ContextCompat.getColor(activity,R.color.menu_item_text));
                }
            }

            return view;
        }
    }

    public class ViewHolder {
        public TextView textView;
    }

    /**
     * For example, setSpeed(1.5f) colors the fifth row with the accent color on the next redraw.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void setSpeedListener(OnSpeedSelectedListener listener) {
        this.speedListener = listener;
    }

    /** 速度回调 */
    public interface OnSpeedSelectedListener {

        void onSpeedSelected(float speed);
    }

}
