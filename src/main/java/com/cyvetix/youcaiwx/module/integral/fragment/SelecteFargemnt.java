/*
 * Shows a single-choice list of sections fetched for the stored user and the filter id, and
 * submits the chosen one as a received task. initView must run before initData, since initData
 * uses the presenter and RecyclerView that initView creates; the presenter then answers through
 * the IntegralView2 callbacks. A section tap records its course, package and section ids, and only
 * then arms the submit button. A reply with code 200 shows a toast and closes the host activity
 * with result code 1.
 */
package com.cyvetix.youcaiwx.module.integral.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.integral.adapter.SectionAdapter;
import app.integral.presenter.IntegralPresenter3;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import app.core.module.mvp.view.integral.IntegralView2;

public class SelecteFargemnt extends BaseFragment
        implements  IntegralView2, View.OnClickListener {

    public RecyclerView recyclerView;
    public RoundTextView  submitButton;

    /**
     * Static, so the value set on any instance is shared by every instance and is what each submit
     * sends.
     */
    public static int selectType;
    public PreferenceHelper userSp;
    public int userId;
    /**
     * Must be set through setFilterId before initData runs, otherwise the section request uses 0.
     */
    public int filterId;
    public IntegralPresenter3 presenter;
    public LoadingLayout loadingLayout;
    public List<IntegrlnewSectionBean.DataBean> sectionList;
    public int sectionId;
    public int packageId;
    public int courseId;

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.frament_selecte;
    }

    public void setSelectType(int selectType) {
        SelecteFargemnt.selectType = selectType;
    }

    public void onPageChanged(int page) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save_info:

                break;
        }
    }

    @Override
    public void initData() {
        userSp = PreferenceHelper.getInstance(appContext);
        // Falls back to 0 when no user id is stored.
        userId = userSp.getInt("user_id", 0);
        presenter.loadSections(userId,filterId);
        sectionList = new ArrayList<>();
        // A single unchecked placeholder row is shown until getSectionIntegl replaces the contents
        // with real data.
        sectionList.add(new IntegrlnewSectionBean.DataBean(false));
        SectionAdapter adapter=new SectionAdapter(sectionList,appContext);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SectionAdapter.SectionClickListener() {
            @Override
            public void onSectionClick(int position) {
                // Keeps one row checked: every row is unchecked before the tapped one is checked,
                // so tapping row 2 after row 0 leaves only row 2 checked.
                for (IntegrlnewSectionBean.DataBean dataBean : sectionList) {
                    dataBean.setChecked(false);
                }
                sectionList.get(position).setChecked(true);
                if (sectionList.get(position).isChecked()){
                    courseId = sectionList.get(position).getCourse_id();
                    packageId = sectionList.get(position).getPackage_id();
                    sectionId = sectionList.get(position).getSection_id();
                    // The submit listener is installed on the first tap and replaced on later
                    // taps; it reads the id fields when clicked, so it always sends the most
                    // recently tapped section.
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (presenter != null) {
                                    presenter.receiveTask(userId,courseId,packageId,sectionId,selectType);
                                }
                        }
                    });
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initView(View view) {
        recyclerView=view.findViewById(R.id.recycler_section);
        submitButton=view.findViewById(R.id.btn_save_info);
        loadingLayout = view.findViewById(R.id.loadinglayout);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        presenter=new IntegralPresenter3(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void getCourseIntegl(IntegrlnewCourseBean integrlnewCourseBean) {

    }

    @Override
    public void getSectionIntegl(IntegrlnewSectionBean integrlnewSectionBean) {
        // Null or empty data keeps the loading view up and leaves the previous rows, including the
        // placeholder, in place.
        if (integrlnewSectionBean.getData()==null||integrlnewSectionBean.getData().size()==0){
            if (loadingLayout != null)
                loadingLayout.showLoading();
        }else {
            List<IntegrlnewSectionBean.DataBean> sectionBeanList = integrlnewSectionBean.getData();
            sectionList.clear();
            // The list is refilled in place instead of being replaced so the adapter's reference
            // stays valid.
            sectionList.addAll(sectionBeanList);
            // The adapter is the one set in initData, so this redraws the refilled shared list.
            recyclerView.getAdapter().notifyDataSetChanged();
            if (loadingLayout != null)
                loadingLayout.showContent();
        }


    }

    @Override
    public void getReceiveTaskIntegl(ReceiveBean receiveBean) {
        if (receiveBean!=null){
            receiveBean.getMsg();
            // Any other code, or a null reply, ends here without feedback.
            if (receiveBean.getCode()==200){
                CustomToast.showBottomLong(appContext,"选择成功");
                Intent intent=new Intent();
                // Result code 1 with an empty intent tells the calling screen that a section was
                // chosen.
                getActivity().setResult(1,intent);
                getActivity().finish(); //退出当前界面
            }
        }

    }
    @Override
    public void getIncomple(IncompleBean incompleBean) {

    }

    @Override
    public void getNocomplelete(NocompleteBean nocompleteBean) {

    }
}
