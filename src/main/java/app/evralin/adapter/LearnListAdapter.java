/*
 * Binds a list of study plans into RecyclerView cards, each showing a title, day counts, a
 * progress bar for days joined and a seek bar for the schedule day with a floating label over its
 * thumb. bindItemViewHolder fills a holder from learnPlans and picks a background by position and
 * overdue state. It then has Glide load the image at filter, shrinks it into the seek bar thumb
 * and calls adjustLabel to place the label. adjustLabel runs again on every progress change
 * through the seek bar listener and reads the screen width from metrics, which the constructor
 * fills once. createItemViewHolder picks one of two row layouts from the physical screen diagonal.
 */
package app.evralin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import recycler.decoration.ItemClickAdapter;
import app.common.util.DensityUtil;
import effects.image.transform.border.RoundedBorder;

public class LearnListAdapter extends ItemClickAdapter<EvralinHomeBean.DataBean.LearnListBean, LearnListAdapter.LearnListViewHolder> {
    /**
     * Model passed to Glide.load for the thumb image on every bind; it stays null until setFilter
     * is called, and a new value only reaches rows bound after the change.
     */
    public String filter;
    public Context context;
    /**
     * Read by position in bindItemViewHolder and replaced as a whole by setItems; a null list
     * gives zero items.
     */
    public List<EvralinHomeBean.DataBean.LearnListBean> learnPlans;
    /**
     * Each is loaded once and assigned by adjustLabel as the label background: the left one when
     * little track remains right of the thumb, the right one otherwise.
     */
    public final Drawable leftLabelBackground;
    public final Drawable rightLabelBackground;
    /**
     * adjustLabel uses widthPixels from these metrics as the basis for thumb travel.
     */
    public final DisplayMetrics metrics;

    public LearnListAdapter(List<EvralinHomeBean.DataBean.LearnListBean> learnPlans, Context context) {
        this.learnPlans = learnPlans;
        this.context = context;
        leftLabelBackground = ContextCompat.getDrawable(context, R.mipmap.badge_left_label_bg);
        rightLabelBackground = ContextCompat.getDrawable(context, R.mipmap.badge_right_label_bg);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        // getSystemService may return null; in that case metrics is not filled and its fields keep
        // their zero defaults.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

    }

    /**
     * These static helpers let the anonymous Glide target and listeners reach the outer adapter's
     * context and label logic through LearnListAdapter.this.
     */
    public static Context getContext(LearnListAdapter adapter) {
        return adapter.context;
    }

    public static void updateThumbPosition(LearnListAdapter adapter, SeekBar seekBar, TextView textView) {

        adapter.adjustLabel(seekBar, textView);

    }

    /**
     * Stores the given list reference and rebinds every row; passing null empties the list through
     * getItemCount.
     */
    public void setItems(List<EvralinHomeBean.DataBean.LearnListBean> data) {
        this.learnPlans = data;
        notifyDataSetChanged();
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindItemViewHolder(final LearnListViewHolder holder, int position) {

        EvralinHomeBean.DataBean.LearnListBean dataBean = learnPlans.get(position);

        String plan_name = dataBean.getPlan_name();
        int number = dataBean.getNumber();
        int type = dataBean.getType();

        String schedule = dataBean.getSchedule();

        int plan_days = dataBean.getPlan_days();
        int join_days = dataBean.getJoin_days();
        String is_overdue = dataBean.getIs_overdue();

        //当前进度百分比
        int percent = (join_days * 100) / plan_days;

        // percent uses integer division, so 7 joined days of a 30-day plan gives 700 / 30 = 23;
        // plan_days must be non-zero or the division throws ArithmeticException.
        LearnListViewHolder.getProgressBar(holder).setProgress(percent);

        // An empty name leaves the title untouched, so a recycled holder keeps whatever text it
        // showed before.
        if (!TextUtils.isEmpty(plan_name)) {
            LearnListViewHolder.getTitleText(holder).setText(plan_name);
        }

        // Both are format resources filled with a day count converted to text; the view
        // getOverdueLabel returns shows join_days.
        LearnListViewHolder.getPlanDaysText(holder).setText(context.getResources().getString(R.string.plan_days, String.valueOf(plan_days)));
        LearnListViewHolder.getOverdueLabel(holder).setText(context.getResources().getString(R.string.study_days, String.valueOf(join_days)));

        // Type 1 shows three extra views: the badge_text view from getScheduleText, the
        // plan_name_text view from getPlanNameText with number as its text, and join_days_text.
        // Any other type hides all three.
        if (type == 1) {
            LearnListViewHolder.getScheduleText(holder).setVisibility(View.VISIBLE);
            LearnListViewHolder.getPlanNameText(holder).setText(String.valueOf(number));
            LearnListViewHolder.getPlanNameText(holder).setVisibility(View.VISIBLE);
            LearnListViewHolder.getJoinDaysText(holder).setVisibility(View.VISIBLE);

        } else {
            LearnListViewHolder.getJoinDaysText(holder).setVisibility(View.GONE);
            LearnListViewHolder.getPlanNameText(holder).setVisibility(View.GONE);
            LearnListViewHolder.getScheduleText(holder).setVisibility(View.GONE);
        }

        // Rows cycle through three backgrounds by position. For example, position 4 gives 4 % 3 =
        // 1, which selects the blue one.
        int i = position % 3;//3的余数
        switch (i) {
            case 0:
                LearnListViewHolder.getFrame(holder).setBackground(ContextCompat.getDrawable(context, R.color.red_green_bg));
                break;
            case 1:
                LearnListViewHolder.getFrame(holder).setBackground(ContextCompat.getDrawable(context, R.color.blue_green_bg));
                break;
            case 2:
                LearnListViewHolder.getFrame(holder).setBackground(ContextCompat.getDrawable(context, R.color.yellow_green_bg));
                break;

        }
        // An is_overdue of "2" overrides the cycled background with the black one, hides
        // frame_view and the schedule text, and shows normal_label. The value is compared as a
        // string, so null falls to the else branch.
        if (TextUtils.equals(is_overdue, String.valueOf(2))) {
            LearnListViewHolder.getFrame(holder).setBackground(ContextCompat.getDrawable(context, R.color.black_green_bg));

            LearnListViewHolder.getFrameView(holder).setVisibility(View.GONE);
            LearnListViewHolder.getNumberText(holder).setVisibility(View.GONE);
            LearnListViewHolder.getNormalLabel(holder).setVisibility(View.VISIBLE);
        } else {
            LearnListViewHolder.getFrameView(holder).setVisibility(View.VISIBLE);
            LearnListViewHolder.getNumberText(holder).setVisibility(View.VISIBLE);
            LearnListViewHolder.getNormalLabel(holder).setVisibility(View.GONE);

        }

        // schedule must parse as an int or parseInt throws NumberFormatException. With schedule
        // "12" and plan_days 30, the seek bar gets 1200 / 30 = 40.
        int day = Integer.parseInt(schedule);
        int play_percent = (day * 100) / plan_days;
        LearnListViewHolder.getSeekBar(holder).setProgress(play_percent);
        // The color thumb is set first and is replaced in onResourceReady once the image loads.
        LearnListViewHolder.getSeekBar(holder).setThumb(ContextCompat.getDrawable(context, R.color.seek_bar_thumb));

        // getNumberText returns the schedule_text view, which shows the schedule day through the
        // plan_days_1 format.
        LearnListViewHolder.getNumberText(holder).setText(context.getResources().getString(R.string.plan_days_1, String.valueOf(schedule)));
        //加载的图片缩放后作为滑块
        SimpleTarget<Drawable> imageTargetDrawable = new SimpleTarget<Drawable>() {
            // Draws the loaded drawable into a bitmap at its intrinsic size so a Matrix can
            // rescale it. It uses ARGB_8888 when the drawable may be translucent and RGB_565 when
            // it is opaque.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                Bitmap bitmapOrg = Bitmap.createBitmap(width, height, resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmapOrg);
                resource.setBounds(0, 0, width, height);
                resource.draw(canvas);

                // The target thumb is a 22sp square in pixels. Each scale factor maps one bitmap
                // side onto it; for example, a 44 px side against a 66 px target scales by 1.5.
                int newWidth = DensityUtil.spToPx(LearnListAdapter.getContext(LearnListAdapter.this), 22);
                int newHeight = DensityUtil.spToPx(LearnListAdapter.getContext(LearnListAdapter.this), 22);
                int bmpWidth = bitmapOrg.getWidth();
                int bmpHeight = bitmapOrg.getHeight();
                float scaleWidth = ((float) newWidth) / bmpWidth;
                float scaleHeight = ((float) newHeight) / bmpHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bmpWidth, bmpHeight,
                        matrix, true);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(LearnListAdapter.getContext(LearnListAdapter.this).getResources(), resizedBitmap);

                // The label is repositioned only after the new thumb is set, because adjustLabel
                // reads the thumb's bounds width for padding and offsets.
                LearnListViewHolder.getSeekBar(holder).setThumb(bitmapDrawable);
                LearnListAdapter.updateThumbPosition(LearnListAdapter.this, LearnListViewHolder.getSeekBar(holder), LearnListViewHolder.getNumberText(holder));
            }
        };
        // Glide is asked for a 22dp square with a white RoundedBorder, and DiskCacheStrategy.ALL
        // keeps both the source and the transformed result on disk.
        int loadingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        int loadingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        RequestOptions imageOptions = new RequestOptions().override(loadingWidth, loadingHeight)
                .placeholder(R.mipmap.picture_size)
                .error(R.mipmap.user_uncre)
                .transform(new RoundedBorder(DensityUtil.dp(3), ContextCompat.getColor(context, R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Every row loads the same filter model, and the result arrives asynchronously in
        // imageTargetDrawable.
        Glide.with(context).load(filter).apply(imageOptions).into(imageTargetDrawable);

        //这里将滑块返回true，表示捕获滑块事件，即无需滑动，只需要按照setProgress()来走。
        LearnListViewHolder.getSeekBar(holder).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Each progress change re-runs adjustLabel so the schedule label follows the thumb.
        LearnListViewHolder.getSeekBar(holder).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //监听器，进度改变位置。
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LearnListAdapter.updateThumbPosition(LearnListAdapter.this, seekBar, LearnListViewHolder.getNumberText(holder));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });

    }

    /**
     * Picks the row layout by physical screen size: pixels divided by dots per inch give inches.
     * For example, 1080 x 1920 px at 401 dpi is about 2.69 x 4.79 in, a 5.5 in diagonal, so
     * learn_list_item is used; a diagonal of 6 in or more uses video_big_item.
     */
    @Override
    public LearnListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // 得到屏幕的像素
        int screenWidthPixels = display.getWidth();
        int screenHeightPixels = display.getHeight();

        // 实例化一个DisplayMetrics获取具体的数据
        DisplayMetrics dm = new DisplayMetrics();

        display.getMetrics(dm);

        // 得到屏幕的宽度（英寸）
        float screenWidthDp = dm.widthPixels / dm.xdpi;
        // 得到屏幕的高度（英寸）
        float screenHeightDp = dm.heightPixels / dm.ydpi;

        double diagonalDp = Math.sqrt(Math.pow(screenWidthDp, 2) + Math.pow(screenHeightDp, 2));
        // 尺寸（英寸）
        if (diagonalDp >= 6) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_big_item, parent, false);
            return new LearnListViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_list_item, parent, false);
            return new LearnListViewHolder(view);
        }
    }

    /**
     * Only stores the image source; no refresh is triggered, so rows already on screen keep their
     * thumbs.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getItemCount() {
        return learnPlans == null ? 0 : learnPlans.size();
    }

    /**
     * Places textView along the seek bar in line with the thumb, and chooses its background by how
     * much track is left to the right of the thumb.
     */
    public final void adjustLabel(SeekBar seekBar, TextView textView) {
        float BADGE_THRESHOLD = DensityUtil.dp(83);
        // After setX(0), getX() returns 0, so the later subtraction removes nothing; the final x
        // is the view's layout left plus pos minus dp(5).
        textView.setX(0);
        int progress = seekBar.getProgress();
        int thumbWidth = seekBar.getThumb().getBounds().width();
        int paddingDp = thumbWidth / 2;
        int padding = paddingDp + 0;
        // Padding by half the thumb width on each side keeps the whole thumb inside the bar at
        // both progress 0 and max.
        seekBar.setPadding(paddingDp, 0, paddingDp, 0);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        // Travel width is the screen width minus a 48dp margin minus one thumb. For example, 1080
        // px at density 3 with a 66 px thumb gives 1080 - 144 - 66 = 870 px.
        float measuredWidThumbX = metrics.widthPixels - margin - thumbWidth;

        // Pixels per progress unit; with max 100 and 870 px of travel, dx is 8.7.
        float dx = measuredWidThumbX / seekBar.getMax();

        float remainingWidth = (seekBar.getMax() - seekBar.getProgress()) * dx;
        float spaceBetweenThumbLabel = dx * progress;
        float pos = 0;
        // Worked with dx 8.7 and dp(83) at 249. Progress 80 leaves 20 * 8.7 = 174 px, which is
        // under 249, so the left background is used and pos = 33 + 696 - 249 + 66 = 546. Progress
        // 20 leaves 696 px, so the right background is used and pos = 33 + 174 - dp(5).
        if (remainingWidth < BADGE_THRESHOLD) {
            textView.setBackground(this.leftLabelBackground);
            pos = padding + spaceBetweenThumbLabel - BADGE_THRESHOLD + thumbWidth;
        } else {
            textView.setBackground(this.rightLabelBackground);
            pos = padding + spaceBetweenThumbLabel - DensityUtil.dp(5);
        }

        textView.setTranslationX(pos - textView.getX() - DensityUtil.dp(5));//5为微调项
    }

    /**
     * The static getters, not the field names, decide which view each bind step touches. For
     * example, getNumberText returns the schedule_text view and getScheduleText returns
     * badge_text.
     */
    public class LearnListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public LinearLayout container;

        public ProgressBar progressBar;
        public SeekBar seekBar;
        public TextView scheduleText;
        public TextView numberText;
        public TextView joinDaysText;
        public TextView badgeText;
        public TextView planDaysText;
        public TextView overdueLabel;
        public TextView normalLabel;
        public FrameLayout frame;
        public LearnListViewHolder(View view) {
            super(view);
            bindViews(view);
        }
        public static ProgressBar getProgressBar(LearnListViewHolder holder) {

            return holder.progressBar;
        }

        /**
         * Looks up views on itemView, which super(view) has already set; an id missing from the
         * inflated layout leaves its field null.
         */
        public final void bindViews(@NonNull View view) {
            this.titleText = itemView.findViewById(R.id.title);
            this.normalLabel = itemView.findViewById(R.id.normal_label);
            this.numberText = itemView.findViewById(R.id.plan_name_text);
            this.overdueLabel = itemView.findViewById(R.id.overdue_label);
            this.planDaysText = itemView.findViewById(R.id.plan_days_text);
            this.container = itemView.findViewById(R.id.frame);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.seekBar = itemView.findViewById(R.id.seekBar);
            this.scheduleText = itemView.findViewById(R.id.schedule_text);
            this.frame = itemView.findViewById(R.id.frame_view);
            this.joinDaysText = itemView.findViewById(R.id.join_days_text);
            this.badgeText=itemView.findViewById(R.id.badge_text);
        }

        public static LinearLayout getFrame(LearnListViewHolder holder) {
            return holder.container;
        }

        public static TextView getTitleText(LearnListViewHolder holder) {
            return holder.titleText;
        }

      public static TextView getNormalLabel(LearnListViewHolder holder) {
            return holder.normalLabel;
        }

        public static TextView getOverdueLabel(LearnListViewHolder holder) {
            return holder.overdueLabel;
        }
        public static TextView getPlanNameText(LearnListViewHolder holder) {
            return holder.numberText;
        }
      public static TextView getNumberText(LearnListViewHolder holder) {
            return holder. scheduleText;
        }

        public static SeekBar getSeekBar(LearnListViewHolder holder) {

            return holder.seekBar;
        }

       public static FrameLayout getFrameView(LearnListViewHolder holder) {

            return holder.frame;
        }
        public static TextView getJoinDaysText(LearnListViewHolder holder) {
            return holder.joinDaysText;
        }

        public static TextView getScheduleText(LearnListViewHolder holder) {
            return holder.badgeText;
        }

        public static TextView getPlanDaysText(LearnListViewHolder holder) {
            return holder.planDaysText;
        }

    }
}
