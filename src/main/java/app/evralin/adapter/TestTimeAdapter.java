/*
 * Shows test time strings as a single-choice list. The row at selectedIndex gets the yellow
 * background and text color, and every other row gets the neutral style. Callers change the choice
 * with setSelectedIndex, which rebinds every row so the old choice reverts, and read it with
 * getSelectedIndex.
 */
package app.evralin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckTimeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

public class TestTimeAdapter extends ItemClickAdapter<AddLearnPlanCheckTimeBean.DataBean,TestTimeAdapter.TestTimeViewHolder> {
    /**
     * -1 means nothing is selected; any index outside 0 to size - 1 also highlights no row.
     */
    public int selectedIndex = -1;
    public List<AddLearnPlanCheckTimeBean.DataBean> testTimes;
    public Context context;

    public TestTimeAdapter(List<AddLearnPlanCheckTimeBean.DataBean> testTimes, Context context) {
        this.testTimes = testTimes;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh is used because both the previously selected row and the new one must be
        // redrawn.
        notifyDataSetChanged();
    }
    @Override
    public TestTimeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_time_item, parent, false);
         return new TestTimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // testTimes must not be null; unlike the other adapters, this one has no null guard.
        return testTimes.size();
    }
  public int getSelectedIndex(){
        return selectedIndex;
  }
    @Override
    public void bindItemViewHolder(TestTimeViewHolder holder, int position) {
        AddLearnPlanCheckTimeBean.DataBean dataBean = testTimes.get(position);
        String test_time = dataBean.getTest_time();
      TestTimeViewHolder.getTimeText(holder).setText(test_time);
        // Both branches set background and text color, so a recycled view never keeps the other
        // row's state.
        if (position == selectedIndex) {
            TestTimeViewHolder.getTimeText(holder).setBackgroundResource(R.drawable.yellow_rect_bg);
            TestTimeViewHolder.getTimeText(holder).setTextColor(ContextCompat.getColor(context,R.color.yellow));
        } else {
            TestTimeViewHolder.getTimeText(holder).setBackgroundResource(R.drawable.gritty_rect_bg);
            TestTimeViewHolder.getTimeText(holder).setTextColor(ContextCompat.getColor(context,R.color.subtitle));

        }
    }

    public class TestTimeViewHolder extends RecyclerView.ViewHolder{
        public TextView timeText;
        public TestTimeViewHolder(View view) {
            super(view);
            bindViews(view);
        }
        public final void bindViews(@NonNull View view) {
           timeText=view.findViewById(R.id.time_text);
        }
        public static TextView getTimeText(TestTimeViewHolder holder) {
            return holder.timeText;
        }
    }
}
