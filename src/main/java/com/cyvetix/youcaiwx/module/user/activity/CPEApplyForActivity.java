/*
 * Screen for applying for a CPE certificate. It shows proof details kept in preferences, lists the
 * user's CPE courses in groups with checkboxes and a running hour total, and submits the
 * selection. initData reads the user id and starts the course load. onResume re-reads the proof
 * details, so values saved while this screen was paused appear on return. The checked flags live
 * on the group and course beans in groups, a list shared with the adapter. After each change
 * refreshSelection recomputes the total and pushes the list back to the adapter. submit needs a
 * stored name and at least one checked course, and a successful apply reloads the list.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.CPEApplyInfoBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.ui.adapter.CpeApplyAdapter;

/**
 * CPE 证书申请：填写证明信息，勾选已学完的 CPE 课程（按完成时间分组），提交申请
 */
public class CPEApplyForActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public ImageView imageIcon;
    public TextView txtAddProveInfo;
    public TextView txtName;
    public TextView txtVipNumber;
    public TextView txtIdNumber;
    public LinearLayout btnProveInfo;
    public ExpandableListView listView;
    public TextView txtPoint;
    public RoundTextView btnNext;
    public LoadingLayout loadinglayout;
    public LinearLayout linearNameVip;
    public LinearLayout linearIdnum;

    /**
     * Read by showProveInfo and submit, so initData must assign it before either runs.
     */
    public PreferenceHelper preferences;
    public CpeApplyAdapter adapter;
    /**
     * The same instance is given to the adapter and changed in place by loads and clicks.
     */
    public List<CPEApplyInfoBean.DataBean> groups = new ArrayList<>();
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpe_apply_for;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_cpe_apply));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CpeApplyAdapter(groups, this);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 勾选分组即勾选其下全部课程
                CPEApplyInfoBean.DataBean group = groups.get(groupPosition);
                // Toggles the group and forces every course in it to the same state; for example,
                // a group with one of three courses checked becomes fully checked.
                boolean checked = !group.getChecked();
                group.setChecked(checked);
                if (group.getList() != null) {
                    for (CPEApplyInfoBean.DataBean.ListBean course : group.getList()) {
                        course.setChecked(checked);
                    }
                }
                refreshSelection();
                // Returning true consumes the tap, so tapping a group header toggles selection
                // instead of collapsing or expanding it.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CPEApplyInfoBean.DataBean group = groups.get(groupPosition);
                CPEApplyInfoBean.DataBean.ListBean course = group.getList().get(childPosition);
                course.setChecked(!course.getChecked());
                // The group counts as checked only if every course is; unchecking one of three
                // clears the group's flag.
                boolean all = true;
                for (CPEApplyInfoBean.DataBean.ListBean item : group.getList()) {
                    all &= item.getChecked();
                }
                group.setChecked(all);
                refreshSelection();
                return true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        preferences = PreferenceHelper.getInstance(this);
        // Defaults to 0 when no user id has been stored.
        userId = preferences.getInt("user_id", 0);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourses();
            }
        });
        loadCourses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProveInfo();
    }

    /** 证明信息：未填写时显示“添加证明信息” */
    public void showProveInfo() {
        String name = preferences.getString("cpe_name", "");
        String idNumber = preferences.getString("cpe_idnumber", "");
        String vip = preferences.getString("cpe_vip", "");
        // Whether proof details are filled is decided by the name alone; the ID and member numbers
        // are shown as stored, even if empty.
        boolean filled = !TextUtils.isEmpty(name);
        txtAddProveInfo.setVisibility(filled ? View.GONE : View.VISIBLE);
        linearNameVip.setVisibility(filled ? View.VISIBLE : View.GONE);
        linearIdnum.setVisibility(filled ? View.VISIBLE : View.GONE);
        txtName.setText(name);
        txtVipNumber.setText(vip);
        txtIdNumber.setText(idNumber);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_proveInfo:
                startActivity(CPEProveInformationActivity.class);
                break;
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    /** 已勾选课程的学时合计 */
    public void refreshSelection() {
        // Sums the hours of checked courses, skipping empty values; for example, 1.5 and 2 give
        // 3.5, and whole sums show as "3.0".
        float hours = 0;
        for (CPEApplyInfoBean.DataBean group : groups) {
            if (group.getList() == null) {
                continue;
            }
            for (CPEApplyInfoBean.DataBean.ListBean course : group.getList()) {
                // A non-numeric hour value would make Float.parseFloat throw, so the server is
                // relied on for number strings here.
                if (course.getChecked() && !TextUtils.isEmpty(course.getCpe_integral())) {
                    hours += Float.parseFloat(course.getCpe_integral());
                }
            }
        }
        txtPoint.setText(getResources().getString(R.string.cpe_hours, String.valueOf(hours)));
        // Pushing groups again lets the adapter redraw the checkboxes after flags change on the
        // beans.
        adapter.setGroups(groups);
    }

    public List<String> checkedCourseIds() {
        List<String> ids = new ArrayList<>();
        for (CPEApplyInfoBean.DataBean group : groups) {
            if (group.getList() == null) {
                continue;
            }
            for (CPEApplyInfoBean.DataBean.ListBean course : group.getList()) {
                if (course.getChecked()) {
                    // Ids are collected as strings so submit can join them with commas.
                    ids.add(String.valueOf(course.getCourse_id()));
                }
            }
        }
        return ids;
    }

    public void loadCourses() {
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Education/cpeApplyList")
                .setTag(this)
                .addParam("user_id", userId);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                CPEApplyInfoBean bean = null;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Only a body whose code is 200 is mapped into beans; unparsable JSON
                        // leaves bean null.
                        if (new JSONObject(result).optInt("code") == 200) {
                            bean = new Gson().fromJson(result, CPEApplyInfoBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared even when the load failed to parse, which then leads to the empty view.
                groups.clear();
                if (bean != null && bean.getData() != null) {
                    groups.addAll(bean.getData());
                }
                // The total is recomputed from the flags in the fresh data.
                refreshSelection();
                // Every group is expanded so its courses are visible without tapping, since
                // tapping a header does not expand it.
                for (int i = 0; i < groups.size(); i++) {
                    listView.expandGroup(i);
                }
                if (groups.isEmpty()) {
                    loadinglayout.showEmpty();
                } else {
                    loadinglayout.showContent();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                loadinglayout.showError();
            }
        });
    }

    /** 提交申请：需要证明信息和至少一门课程 */
    public void submit() {
        // Only the name is checked; the ID and member numbers may be sent empty.
        if (TextUtils.isEmpty(preferences.getString("cpe_name", ""))) {
            showToast(getResources().getString(R.string.mine_cpe_prove_empty));
            return;
        }
        List<String> courseIds = checkedCourseIds();
        if (courseIds.isEmpty()) {
            showToast(getResources().getString(R.string.mine_cpe_no_course));
            return;
        }
        // Courses are sent as one comma-joined value, for example ids 12 and 40 become "12,40".
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Education/cpeApply")
                .setTag(this)
                .addParam("user_id", userId)
                .addParam("name", preferences.getString("cpe_name", ""))
                .addParam("id_number", preferences.getString("cpe_idnumber", ""))
                .addParam("vip_number", preferences.getString("cpe_vip", ""))
                .addParam("course_ids", TextUtils.join(",", courseIds));
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // Stays 0 for an empty or unparsable body, which falls through to the error toast.
                int code = 0;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        code = new JSONObject(result).optInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (code == 200) {
                    showToast(getResources().getString(R.string.mine_cpe_applied));
                    // Reloading replaces the groups with new beans, so the previous selection is
                    // cleared.
                    loadCourses();
                } else {
                    showToast(getResources().getString(R.string.loading_error));
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.loading_error));
            }
        });
    }
}
