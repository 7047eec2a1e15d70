/*
 * Shows a full-screen popup that lists video qualities for selection. setQualities stores the list
 * after filterQualities, along with the selected code, and refreshes the adapter. The adapter
 * draws each code's label through QualityOption and highlights the selected one. Tapping an item
 * reports its code to the QualityListener and closes the popup; tapping the mask only closes it.
 * The filtered flag controls both steps: when true the list is kept as given and labels come from
 * the MTS lookup, and when false the list is reordered and labels come from the SaaS lookup.
 */
package app.ui.popup.note;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import java.util.LinkedList;
import java.util.List;

//清晰度选择弹窗
public class QualityPopup {
    public List<String> qualities; //清晰度列表
    public String selectedQuality; //当前选中的清晰度
    public final QualityAdapter qualityAdapter;

    public QualityListener listener;
    /**
     * When true, filterQualities returns its input unchanged and labels use the MTS lookup.
     */
    public boolean filtered = false;
    public Activity activity;
    public ListView listView;
    public PopupWindow popupWindow;
    public final LinearLayout maskLayout;

    public QualityPopup(Activity activity) {
        this.activity = activity;
        //init
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.popup_video_quality_selector, null);

        listView = (ListView) contentView.findViewById(R.id.list);

        maskLayout = (LinearLayout) contentView.findViewById(R.id.mask);
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask covers the screen around the list, so tapping outside the list closes
                // the popup.
                popupWindow.dismiss();
            }
        });

        qualityAdapter = new QualityAdapter();
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setAdapter(qualityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called before the popup closes, and the popup closes even when
                // there is no listener or list.
                if (listener != null && qualities != null) {
                    listener.onQualitySelected(qualities.get(position));
                    listView.invalidate();
                }

                dismiss();
            }
        });

        //popup
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_popup));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.popup_right_to_left);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();


    }

    /**
     * 完善数据
     * @param qualities 清晰度列表
     * @param selectedQuality 当前选中的清晰度
     */
    public void setQualities(List<String> qualities, String selectedQuality) {
        // filterQualities loops over its argument, so a null list throws unless filtered is true.
        this.qualities = filterQualities(qualities);
        this.selectedQuality = selectedQuality;
        if (qualityAdapter != null) {
            qualityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示弹出框
     * @param view 承载该弹出框的布局
     */
    public void showAt(View view) {
        popupWindow.setAnimationStyle(R.style.popup_right_to_left);
        popupWindow.showAtLocation(view, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }

    /**
     * 关闭弹出框
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setQualityListener(QualityListener listener) {
        this.listener = listener;
    }


    /**
     * @param counts 原始清晰度列表
     * @return 按固定顺序排列的清晰度列表
     */
    public final List<String> filterQualities(List<String> counts) {
        // Returns the same list object, so later changes to the caller's list show up here too.
        if (filtered) {
            return counts;
        }

        // 过滤流清晰度
        String qualityFD = null;
        String qualityLD = null;
        String qualitySD = null;
        String qualityHD = null;
        String quality2K = null;
        String quality4K = null;
        String qualityOD = null;

        //查找存在的 FD\LD\SD\HD\2K\4K\OD
        for (String quality : counts) {
            if ("FD".equals(quality)) {
                qualityFD = "FD";
            } else if ("LD".equals(quality)) {
                qualityLD = "LD";
            } else if ("SD".equals(quality)) {
                qualitySD = "SD";
            } else if ("HD".equals(quality)) {
                qualityHD = "HD";
            } else if ("2K".equals(quality)) {
                quality2K = "2K";
            } else if ("4K".equals(quality)) {
                quality4K = "4K";
            } else if ("OD".equals(quality)) {
                qualityOD = "OD";
            }
        }

        List<String> filteredQualities = new LinkedList<String>();

        //按 FD\LD\SD\HD\2K\4K\OD 的顺序添加存在的清晰度
        if (!TextUtils.isEmpty(qualityFD)) {
            filteredQualities.add(qualityFD);
        }
        if (!TextUtils.isEmpty(qualityLD)) {
            filteredQualities.add(qualityLD);
        }
        if (!TextUtils.isEmpty(qualitySD)) {
            filteredQualities.add(qualitySD);
        }
        if (!TextUtils.isEmpty(qualityHD)) {
            filteredQualities.add(qualityHD);
        }
        if (!TextUtils.isEmpty(quality2K)) {
            filteredQualities.add(quality2K);
        }
        if (!TextUtils.isEmpty(quality4K)) {
            filteredQualities.add(quality4K);
        }
        if (!TextUtils.isEmpty(qualityOD)) {
            filteredQualities.add(qualityOD);
        }
        return filteredQualities;
    }

    public interface QualityListener {
        void onQualitySelected(String quality);
    }

    public class QualityViewHolder {
        public TextView textView;
    }


    public final class QualityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 before setQualities, so the list is empty rather than failing.
            int count = 0;
            if (qualities != null) {
                count = qualities.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return qualities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QualityViewHolder holder = null;

            // Rows are inflated only when no recycled view is given; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                //加载列表项布局
                convertView = LayoutInflater.from(activity).inflate(
                        R.layout.item_select_menu_with_text, parent, false);

                holder = new QualityViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.text);

                convertView.setTag(holder);
            } else {
                holder = (QualityViewHolder) convertView.getTag();
            }

            if (qualities != null) {
                String quality = qualities.get(position);
                // The same filtered flag chooses the label lookup, so switching it changes both
                // the list order and the text.
                QualityOption qualityOption = QualityOption.create(activity, quality, filtered);
                holder.textView.setText(qualityOption.getLanguage());//设置清晰度名字
                holder.textView.setTag(position);

                // If selectedQuality is null or not in the list, every row is drawn white.
                if (quality.equals(selectedQuality)) {
                    holder.textView
                            .setTextColor(ContextCompat.getColor(activity, R.color.theme));
                } else {
                    holder.textView
                            .setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }

            return convertView;
        }

    }
}
