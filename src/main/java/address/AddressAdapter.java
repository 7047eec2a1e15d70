/*
 * Binds a list of address entries to RecyclerView rows, each showing consignee, phone, address
 * text, a default tag and an edit control. createItemViewHolder inflates layout_address_manage,
 * and the holder looks up its five views once. bindItemViewHolder then fills those views from the
 * entry at the given position. setItems swaps the whole list and redraws every row. A click on a
 * row's edit view is passed, with that row's position, to the listener given through setListener.
 */
package address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.address.AddressListBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemSelectedListener;

/**
 *
 * 地址管理
 */
public class AddressAdapter extends ItemClickAdapter<AddressListBean.DataBean, AddressAdapter.AddressViewHolder> {

    /**
     * Backing list; it may be null, and getItemCount then reports zero rows.
     */
    public List<AddressListBean.DataBean> addresses;
    public OnItemSelectedListener listener;

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
    public AddressAdapter(List<AddressListBean.DataBean> addresses,Context context) {
        this.addresses=addresses;
    }

    public static OnItemSelectedListener getListener(AddressAdapter adapter) {
        return adapter.listener;
    }


    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }


    /**
     * Replaces the list reference and redraws every row instead of reporting per-item changes;
     * passing null leaves the adapter with zero rows.
     */
    public void setItems(List<AddressListBean.DataBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(AddressViewHolder holder, int position) {
        final AddressListBean.DataBean dataBean=addresses.get(position);

        String addressDetail=dataBean.getAddress();

        int isCheck=dataBean.getIs_default();
        String phone=dataBean.getTelephone();
        String userName=dataBean.getConsignee();

        // An is_default of 1 shows the tag, because both arms of the ternary yield VISIBLE
        // whatever the current visibility is. Any other value, such as 0, hides it, because both
        // arms there yield GONE.
        if (isCheck==1){
            holder.getDefaultTag(holder).setVisibility(holder.getDefaultTag(holder).getVisibility() == View.GONE ? View.VISIBLE : View.VISIBLE);
        }else {
            holder.getDefaultTag(holder).setVisibility(holder.getDefaultTag(holder).getVisibility() == View.GONE ? View.GONE : View.GONE);
        }

        // Empty or null strings leave the view's current text in place, so a recycled row keeps
        // what it last showed for that field.
        if (!TextUtils.isEmpty(userName)){
            holder.getConsigneeView(holder).setText(userName);
        }

        if (!TextUtils.isEmpty(phone)){
            holder.getPhoneView(holder).setText(phone);
        }

        if (!TextUtils.isEmpty(addressDetail)){
            holder.getAddressView(holder).setText(addressDetail);
        }

        // Each bind sets a new click listener that replaces the previous one. It reports the row
        // view and the position captured at this bind. setListener must have been called first,
        // because listener is used without a null check.
        holder.getEditView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(holder.itemView, position);
            }
        });

    }

    @Override
    public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_manage, parent, false);
        return new AddressViewHolder(view);
    }

    /**
     * Holds a row's views so the lookups by id happen once per inflated row, not on every bind.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {


        public TextView consigneeView;
        public TextView phoneView;
        public RoundTextView defaultTag;
        public TextView addressView;
        public TextView editView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {

            consigneeView = view.findViewById(R.id.tv_address_consignee);
            phoneView = view.findViewById(R.id.tv_address_phone);
            defaultTag = view.findViewById(R.id.rtv_address_default);
            addressView = view.findViewById(R.id.tv_address_detail);
            editView = view.findViewById(R.id.tv_address_edit);
        }

        /**
         * The accessors are static and take the holder as an argument; the adapter calls them
         * through the instance, which resolves to the same static method.
         */
        public static RoundTextView getDefaultTag(AddressViewHolder holder) {
            return holder.defaultTag;
        }

        public static TextView getPhoneView(AddressViewHolder holder) {
            return holder.phoneView;
        }

        public static TextView getConsigneeView(AddressViewHolder holder) {
            return holder.consigneeView;
        }

        public static TextView getAddressView(AddressViewHolder holder) {
            return holder.addressView;
        }

        public static TextView getEditView(AddressViewHolder holder) {
            return holder.editView;
        }
    }
}
