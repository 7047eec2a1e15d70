/*
 * Shows the download queue: each row binds an AlivcDownloadMediaInfo and reads title, status,
 * total size and progress from its wrapped AliyunDownloadMediaInfo. A row shows a checkbox only in
 * edit mode, downloaded and total sizes formatted by formatSize, a progress bar, and a status text
 * with an action icon chosen by the download status. setItems and setEditMode both store their
 * value and redraw the whole list. The holder caches one row's views, partly set and read through
 * its static setters and getters.
 */
package app.download.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.download.AlivcDownloadMediaInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DownloadListAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount treats null as empty, but getItem and getView need a non-null
     * list.
     */
    public ArrayList<AlivcDownloadMediaInfo> items;
    public Context context;
    public boolean isEditMode;

    public DownloadListAdapter(ArrayList<AlivcDownloadMediaInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(ArrayList<AlivcDownloadMediaInfo> items) {
        // Replaces the reference, not the contents, and redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadListHolder downloadListHolder;
        // New rows inflate the layout without attaching it and fill a holder; recycled rows take
        // the holder from the tag, so each bind below must reset every view it may have changed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false);
            downloadListHolder = new DownloadListHolder();
            downloadListHolder.checkBox = convertView.findViewById(R.id.check_box);
            downloadListHolder.titleView = convertView.findViewById(R.id.title_view);
            downloadListHolder.progressBar = convertView.findViewById(R.id.progress_bar);
            DownloadListHolder.setStatusView(downloadListHolder, convertView.findViewById(R.id.status_view));
            DownloadListHolder.setSizeView(downloadListHolder, convertView.findViewById(R.id.size_view));
            DownloadListHolder.setSpeedView(downloadListHolder, convertView.findViewById(R.id.speed_view));
            DownloadListHolder.setPercentView(downloadListHolder, convertView.findViewById(R.id.percent_view));
            DownloadListHolder.setActionIcon(downloadListHolder, convertView.findViewById(R.id.action_icon));
            convertView.setTag(downloadListHolder);
        } else {
            downloadListHolder = (DownloadListHolder) convertView.getTag();
        }
        // Checkbox visibility follows the shared edit flag on every bind.
        if (isEditMode) {
            downloadListHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            downloadListHolder.checkBox.setVisibility(View.GONE);
        }
        AlivcDownloadMediaInfo downloadMediaInfo = items.get(position);
        AliyunDownloadMediaInfo aliyunDownloadMediaInfo = downloadMediaInfo.getAliyunDownloadMediaInfo();
        String title = aliyunDownloadMediaInfo.getTitle();
        AliyunDownloadMediaInfo.Status state = aliyunDownloadMediaInfo.getStatus();
        // The total size is used both as the shown total and to scale the progress into a byte
        // count.
        long downloadSize = aliyunDownloadMediaInfo.getSize();
        // Progress is on the progress bar's scale and is multiplied by the size before dividing by
        // the bar's max, in long arithmetic, e.g. progress 50, size 2,000,000 and max 100 give
        // 1,000,000 bytes, shown as "976.56K".
        int progress = aliyunDownloadMediaInfo.getProgress();
        // Bytes downloaded so far, derived from the progress ratio
        long temp = progress * downloadSize / downloadListHolder.progressBar.getMax();
        // The checkbox mirrors the item's checked state even when hidden, so entering edit mode
        // shows the right ticks at once.
        boolean checkedState = downloadMediaInfo.isCheckedState();
        downloadListHolder.checkBox.setChecked(checkedState);
        downloadListHolder.titleView.setText(title);
        // The view held as speedView receives the formatted total size, while sizeView, set next,
        // receives the downloaded part.
        DownloadListHolder.getSpeedView(downloadListHolder).setText(formatSize((double) downloadSize));
        DownloadListHolder.getSizeView(downloadListHolder).setText(formatSize((double) temp));
        downloadListHolder.progressBar.setProgress(progress);
        // Both the action icon and the bar are made visible before the switch, because only the
        // Complete case hides them; without this a recycled row that had shown a finished download
        // would keep them hidden.
        DownloadListHolder.getActionIcon(downloadListHolder).setVisibility(View.VISIBLE);
        downloadListHolder.progressBar.setVisibility(View.VISIBLE);

        // Every listed status sets the status text; all but Complete also pick the action icon,
        // with only Start showing the pause icon and the other listed states the start icon.
        switch (state) {

            case Stop:
                DownloadListHolder.getActionIcon(downloadListHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_down_start));
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloadStop));
                break;
            case Start:
                DownloadListHolder.getActionIcon(downloadListHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_down_pause));
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloading));
                break;
            case Wait:
                DownloadListHolder.getActionIcon(downloadListHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_down_start));
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloadWait));
                break;
            case Error:
                DownloadListHolder.getActionIcon(downloadListHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_down_start));
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloadError));
                break;
            case Prepare:
                DownloadListHolder.getActionIcon(downloadListHolder).setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_down_start));
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloadPrepared));
                break;
            // A finished download keeps its icon image unchanged but hides it together with the
            // progress bar.
            case Complete:
                DownloadListHolder.getStatusView(downloadListHolder).setText(context.getResources().getString(R.string.download_downloadCompleted));
                DownloadListHolder.getActionIcon(downloadListHolder).setVisibility(View.GONE);
                downloadListHolder.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return convertView;
    }

    public void setEditMode(boolean editMode) {
        // Every visible row must rebind to show or hide its checkbox.
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Converts bytes into the largest 1024-based unit below 1024, rounded half up to two decimals.
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and returns at the first level below 1, using the suffixes K,
        // M, GB and TB; anything under one kilobyte is simply "0K", e.g. 500 bytes.
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double m = kb / 1024;
        if (m < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double
            // before rounding, e.g. 1536 bytes gives kb 1.5 and returns "1.50K".
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double g = m / 1024;
        if (g < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(m));
            // For example, 5,242,880 bytes gives kb 5120 and m 5, returning "5.00M".
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double t = g / 1024;
        if (t < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(g));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Values of a terabyte or more all land here with no larger unit, e.g. 2048 GB of bytes
        // gives "2.00TB".
        BigDecimal bigDecimal = new BigDecimal(t);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Caches one row's views; the adapter fills it once when the row is inflated and reads it back
     * from the view tag afterwards.
     */
    public class DownloadListHolder {

        public CheckBox checkBox;
        public TextView titleView;
        public TextView speedView;
        public ProgressBar progressBar;
        public TextView statusView;
        public TextView percentView;
        public TextView sizeView;
        public ImageView actionIcon;

        // Static setters and getters for the holder's views
        public static TextView setSpeedView(DownloadListHolder holder, TextView speedView) {
            holder.speedView = speedView;
            return speedView;
        }

        public static TextView getStatusView(DownloadListHolder holder) {
            return holder.statusView;
        }

        public static TextView setPercentView(DownloadListHolder holder, TextView percentView) {
            holder.percentView = percentView;
            return percentView;
        }

        public static TextView getSizeView(DownloadListHolder holder) {
            return holder.sizeView;
        }

        public static ImageView getActionIcon(DownloadListHolder holder) {
            return holder.actionIcon;
        }

        public static TextView setStatusView(DownloadListHolder holder, TextView statusView) {
            holder.statusView = statusView;
            return statusView;
        }

        public static TextView setSizeView(DownloadListHolder holder, TextView sizeView) {
            holder.sizeView = sizeView;
            return sizeView;
        }

        public static ImageView setActionIcon(DownloadListHolder holder, ImageView actionIcon) {
            holder.actionIcon = actionIcon;
            return actionIcon;
        }

        public static TextView getSpeedView(DownloadListHolder holder) {
            return holder.speedView;
        }
    }
}
