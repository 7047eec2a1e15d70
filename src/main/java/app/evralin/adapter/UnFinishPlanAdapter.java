/*
 * Lists unfinished study plans; each row shows its title and a nested list of its videos, with at
 * most three at first and an option to expand to all. bindItemViewHolder builds a new
 * PlanVideoTitleAdapter on each bind over a list that the expand container's click handler
 * refills. That handler flips a per-bind flag and swaps the arrow icon. The toggle button reports
 * clicks with the row position to the OnItemSelectedListener, so setListener must run before any
 * click.
 */
package app.evralin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;
import com.cyvetix.youcaiwx.widget.customview.NestedListView;

import java.util.ArrayList;
import java.util.List;

import app.case_utils.FileLogger;
import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemSelectedListener;

public class UnFinishPlanAdapter extends ItemClickAdapter<UnFinishPlanBean.DataBean, UnFinishPlanAdapter.UnFinishPlanViewHolder> {

    /**
     * Read by position in each bind and again in the expand click handler; null gives zero rows.
     */
    public List<UnFinishPlanBean.DataBean> plans;
    /**
     * Called without a null check when the toggle button is clicked, so a click before setListener
     * throws NullPointerException.
     */
    public OnItemSelectedListener listener;
    public Context context;

    public UnFinishPlanAdapter(List<UnFinishPlanBean.DataBean> plans, Context context) {

        this.plans = plans;
        this.context = context;
    }

    public void setListener(OnItemSelectedListener listener) {

        this.listener = listener;
    }

    @Override
    public UnFinishPlanViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unfinish_plan_item, parent, false);
        return new UnFinishPlanViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(final UnFinishPlanViewHolder holder, final int position) {
        // A one-element array lets the anonymous click listener flip the expanded state. It is
        // created on every bind, so each rebind starts collapsed.
        final boolean[] isExpand = {false};
        final UnFinishPlanBean.DataBean dataBeans = plans.get(position);

        if (!TextUtils.isEmpty(dataBeans.getPlan_name())) {
            UnFinishPlanViewHolder.getTitleText(holder).setText(dataBeans.getPlan_name());
        }

        UnFinishPlanViewHolder.getToggleButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time position captured as final.
                UnFinishPlanAdapter.getListener(UnFinishPlanAdapter.this).onItemSelected(v, position);
            }
        });

        /**
         * 显示列表的前三条数据&展开列表
         */
        final List<UnFinishPlanBean.DataBean.VideoBean> videoBeans = plans.get(position).getVideo();
        // getVideo() must not return null, because its size is read here and in the click handler.
        // The starting list holds at most three videos: 5 videos give the first 3, and 2 give
        // both.
        final List<UnFinishPlanBean.DataBean.VideoBean> videoBeansNew = new ArrayList();
        videoBeansNew.clear();
        if (videoBeans.size() > 3) {
            for (int i = 0; i < videoBeans.size(); ++i) {
                if (i < 3) {
                    videoBeansNew.add(videoBeans.get(i));
                }
            }
        } else {
            FileLogger.logRaw("videoBeans.size() < 3");

            videoBeansNew.addAll(videoBeans);
        }
        // The trimmed list goes to a new nested adapter on every bind, and the click handler
        // refills it before each notifyDataSetChanged.
        final PlanVideoTitleAdapter videoTitleAdapter = new PlanVideoTitleAdapter(videoBeansNew, context);
        UnFinishPlanViewHolder.getVideoList(holder).setAdapter(videoTitleAdapter);


        /**
         * 设置展开控制的点击事件
         */
        UnFinishPlanViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first keeps the count right: with 5 videos, expanding after a collapse
                // yields 5 entries rather than 3 + 5 = 8.
                videoBeansNew.clear();
                if (isExpand[0]) {
                    for (int i = 0; i < videoBeans.size(); i++) {
                        if (i < 3) {
                            videoBeansNew.add(videoBeans.get(i));
                        }
                    }


                    videoTitleAdapter.notifyDataSetChanged();
                    ImageView arrowIcon = UnFinishPlanViewHolder.getArrowIcon(holder);
                    Drawable drawable = ContextCompat.getDrawable(UnFinishPlanAdapter.getContext(UnFinishPlanAdapter.this), R.mipmap.ic_keyboard_arrow_down_black_24dp);
                    arrowIcon.setImageDrawable(drawable);
                } else {
                    // getPlans returns a raw List, hence the cast to DataBean.
                    videoBeansNew.addAll(((UnFinishPlanBean.DataBean) UnFinishPlanAdapter.getPlans(UnFinishPlanAdapter.this).get(position)).getVideo());
                    videoTitleAdapter.notifyDataSetChanged();
                    ImageView arrowIcon = UnFinishPlanViewHolder.getArrowIcon(holder);
                    Drawable drawable = ContextCompat.getDrawable(UnFinishPlanAdapter.getContext(UnFinishPlanAdapter.this), R.mipmap.ic_keyboard_arrow_up_24dp);
                    arrowIcon.setImageDrawable(drawable);
                }

                // The flag flips after the view update, so the next click takes the opposite
                // branch.
                isExpand[0] = !isExpand[0];
            }
        });
        // During bind the flag is still false here, so the down arrow is shown.
        if (isExpand[0]) {
            ImageView arrowIcon = UnFinishPlanViewHolder.getArrowIcon(holder);
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_keyboard_arrow_up_24dp);
            arrowIcon.setImageDrawable(drawable);
        } else {
            ImageView arrowIcon = UnFinishPlanViewHolder.getArrowIcon(holder);
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_keyboard_arrow_down_black_24dp);
            arrowIcon.setImageDrawable(drawable);

        }
        // The expand controls appear only when there are hidden videos; with exactly 3 they are
        // hidden and all three are already listed.
        if (videoBeans.size() > 3) {
            UnFinishPlanViewHolder.getExpandDivider(holder).setVisibility(View.VISIBLE);
            UnFinishPlanViewHolder.getContainer(holder).setVisibility(View.VISIBLE);
        } else {
            UnFinishPlanViewHolder.getExpandDivider(holder).setVisibility(View.GONE);
            UnFinishPlanViewHolder.getContainer(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    /**
     * These static accessors let the anonymous click listeners reach adapter state; getPlans
     * returns the raw list type.
     */
    public static List getPlans(UnFinishPlanAdapter adapter) {
        return adapter.plans;
    }

    public static OnItemSelectedListener getListener(UnFinishPlanAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(UnFinishPlanAdapter adapter) {
        return adapter.context;
    }

    /**
     * container is bound to R.id.frame and serves as the click target for expanding and collapsing
     * the video list.
     */
    public class UnFinishPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public RoundTextView toggleButton;

        public NestedListView videoList;
        public ImageView arrowIcon;
        public LinearLayout container;
        public View expandDivider;

        public UnFinishPlanViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        public final void bindViews(@NonNull View view) {
            this.titleText = view.findViewById(R.id.title_text);
            this.toggleButton = view.findViewById(R.id.show_play_list);
            this.videoList = view.findViewById(R.id.video_list);
            this.expandDivider = view.findViewById(R.id.expand_divider);
            this.arrowIcon = view.findViewById(R.id.arrow_icon);
            this.container = view.findViewById(R.id.frame);
        }

        public static TextView getTitleText(UnFinishPlanViewHolder holder) {
            return holder.titleText;
        }

        public static NestedListView getVideoList(UnFinishPlanViewHolder holder) {
            return holder.videoList;
        }

        public static ImageView getArrowIcon(UnFinishPlanViewHolder holder) {
            return holder.arrowIcon;
        }

        public static LinearLayout getContainer(UnFinishPlanViewHolder holder) {
            return holder.container;
        }

        public static RoundTextView getToggleButton(UnFinishPlanViewHolder holder) {
            return holder.toggleButton;
        }

        public static View getExpandDivider(UnFinishPlanViewHolder holder) {
            return holder.expandDivider;
        }
    }
}
