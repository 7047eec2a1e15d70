/*
 * Shows a list of integers in RecyclerView rows and highlights one row. The highlight is chosen by
 * comparing each row's position with selectedValue, not by comparing the number itself. For
 * numbers [5, 10, 15] and selectedValue 1, the row showing 10 gets the selected background and
 * color. setSelectedValue does not refresh the list, so the caller must notify it after a change.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import java.util.ArrayList;

import recycler.decoration.ItemClickAdapter;

/**
 * Describe:数字列表适配器
 */
public class NumberAdapter extends ItemClickAdapter<Integer, NumberAdapter.NumberViewHolder> {

    public ArrayList<Integer> numbers;
    public Context context;
    /**
     * Holds a position despite its name; -1 matches no row.
     */
    public int selectedValue = -1;

    public NumberAdapter(ArrayList<Integer> numbers, Context context) {
        this.numbers = numbers;
        this.context = context;
    }

    @Override
    public NumberViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_selector, parent, false);
        return new NumberViewHolder(view);
    }


    public void setSelectedValue(int value) {
        this.selectedValue = value;
    }

    @Override
    public int getItemCount() {
        // numbers must be non-null, because size() is called without a check.
        return numbers.size();
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void bindItemViewHolder(NumberViewHolder holder, int position) {
        // Shows the integer as plain decimal text.
        String value = String.valueOf(numbers.get(position).intValue());

        NumberViewHolder.getNumberText(holder).setText(value);

        // Both branches set background and text color, so a recycled row never keeps another row's
        // highlight.
        if (position == selectedValue) {
            NumberViewHolder.getNumberText(holder).setBackgroundResource(R.drawable.selected_date_shape);
            NumberViewHolder.getNumberText(holder).setTextColor(ContextCompat.getColor(context, R.color.color_0EB291));
        } else {
            NumberViewHolder.getNumberText(holder).setBackgroundResource(R.drawable.unselected_date_shape);
            NumberViewHolder.getNumberText(holder).setTextColor(ContextCompat.getColor(context, R.color.color_303030));
        }


    }


    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public NumberViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Final because the constructor calls it, so a subclass cannot override it.
         */
        public final void bindViews(@NonNull View view) {
            numberText = view.findViewById(R.id.child_tower_name);
        }

        public static TextView getNumberText(NumberViewHolder holder) {
            return holder.numberText;
        }
    }
}
