/*
 * Binds the user's orders (MineOrderListBean.DataBean) to RecyclerView rows with an image, order
 * number, package name, price, colored status and action views. Taps on those views go to the
 * OrderActionListener set through setListener. The MineOrderFormActivity serves as the context for
 * resources, colors and image loading, and the price prefix is read from resources once, in the
 * constructor. Each bind rebuilds a row from the current list, and setData swaps the list and
 * redraws every row.
 */
package app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;
import com.cyvetix.youcaiwx.module.user.activity.MineOrderFormActivity;
import com.cyvetix.youcaiwx.widget.customview.NiceImageView;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MineOrderAdapter extends ItemClickAdapter<MineOrderListBean.DataBean, MineOrderAdapter.MineOrderViewHolder> {

    public List<MineOrderListBean.DataBean> dataList;
    public MineOrderFormActivity activity;
    /**
     * Resolved once from myself_num and put in front of every price.
     */
    public final String priceLabel;
    /**
     * Must be set with setListener before any action view is tapped, because the click handlers
     * call it directly.
     */
    public OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * onPay and onCancel receive the adapter position captured when the row was bound; onDetail
     * carries no position.
     */
    public interface OrderActionListener{
        void onPay(int position);
        void onCancel(int position);
        void onDetail();
    }

    public MineOrderAdapter(MineOrderFormActivity activity, List<MineOrderListBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        priceLabel = activity.getResources().getString(R.string.myself_num);
    }

    @Override
    public MineOrderViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_mine_order_item, parent, false);
        return new MineOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<MineOrderListBean.DataBean> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(MineOrderViewHolder holder, final int position) {
        MineOrderListBean.DataBean model = dataList.get(position);

        String img_url = model.getApp_img();
        String order_num = model.getOrder_num();
        String status = model.getPay_status();
        String price = model.getPay_price();
        String course_name = model.getPackage_name();

        // Unlike the course list, this request center-crops before rounding the corners to 5 dp,
        // and it shows gnw_error when loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.gnw_default).error(R.mipmap.gnw_error)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(5.0F)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoader2.display(activity, img_url, holder.getCourseImage(), options);

        // Empty fields are cleared explicitly so a recycled holder does not keep the previous
        // order's text.
        if (!TextUtils.isEmpty(order_num)) {
            holder.getOrderNumView().setText(order_num);
        } else {
            holder.getOrderNumView().setText("");
        }
        if (!TextUtils.isEmpty(course_name)) {
            holder.getPackageNameView().setText(course_name);
        } else {
            holder.getPackageNameView().setText("");
        }
        // The label and the raw price string are joined as they are, with no number formatting; a
        // label L and a price "19.90" give "L19.90".
        holder.getPriceView().setText(String.valueOf(priceLabel + price));

        // The status is parsed as an integer, so a non-numeric value throws NumberFormatException.
        // When the status is empty, neither the status text, its color nor the button visibility
        // is set on this bind.
        if (!TextUtils.isEmpty(status)) {
            int state = Integer.parseInt(status);
            // Status 1 and any value other than 1 or 2 both get red text, with different strings,
            // and only 2 gets green. For example "3" takes the default branch, and its buttons
            // stay visible.
            switch (state) {
                case 1:
                    holder.getStatusView().setText(activity.getString(R.string.myself_dhchg));
                    holder.getStatusView().setTextColor(ContextCompat.getColor(activity, R.color.mine_order_red));
                    break;
                case 2:
                    holder.getStatusView().setText(activity.getString(R.string.myself_success));
                    holder.getStatusView().setTextColor(ContextCompat.getColor(activity, R.color.green));
                    break;
                default:
                    holder.getStatusView().setText(activity.getString(R.string.myself_dfk));
                    holder.getStatusView().setTextColor(ContextCompat.getColor(activity, R.color.mine_order_red));
                    break;
            }
            // the pay and cancel buttons are shown only on unpaid orders (status other than "2")
            if (!TextUtils.equals("2", status)) {
                holder.getDetailView().setVisibility(View.VISIBLE);
                holder.getCancelView().setVisibility(View.VISIBLE);
            } else {
                holder.getDetailView().setVisibility(View.GONE);
                holder.getCancelView().setVisibility(View.GONE);
            }
        }
        // Listeners are attached again on each bind, replacing those from the row's earlier
        // position, and each one captures the position given to this bind.
        holder.getDetailView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onPay(position);
            }
        });
        holder.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(position);
            }
        });
        holder.getPayView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetail();
            }
        });
    }

    /**
     * initViews fills the widget fields once from recycler_mine_order_item. The casts require
     * tv_detail to be a RoundTextView and iv_course_image a NiceImageView in that layout, or
     * construction throws ClassCastException.
     */
    public class MineOrderViewHolder extends RecyclerView.ViewHolder {

        public NiceImageView courseImage; //课程图片
        public TextView orderNumView, packageNameView, priceView, statusView;  //订单号，套餐名称，金额，订单状态
        public TextView payView, cancelView;
        public RoundTextView detailView;

        public RoundTextView getDetailView() {
            return detailView;
        }

        public NiceImageView getCourseImage() {
            return courseImage;
        }

        public TextView getCancelView() {
            return cancelView;
        }

        public TextView getPackageNameView() {
            return packageNameView;
        }

        public TextView getPayView() {
            return payView;
        }

        public TextView getOrderNumView() {
            return orderNumView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public MineOrderViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {
            this.orderNumView = (TextView) view.findViewById(R.id.tv_order_num);
            this.statusView = (TextView) view.findViewById(R.id.tv_order_status);
            this.courseImage = (NiceImageView) view.findViewById(R.id.iv_course_image);
            this.packageNameView = (TextView) view.findViewById(R.id.tv_package_name);
            this.priceView = (TextView) view.findViewById(R.id.tv_course_price);
            this.payView = (TextView) view.findViewById(R.id.tv_buy_again);
            this.cancelView = (TextView) view.findViewById(R.id.tv_cancel);
            this.detailView = (RoundTextView) view.findViewById(R.id.tv_detail);
        }
    }
}
