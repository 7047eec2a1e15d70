/*
 * Drives the question bank tab around two pieces of state: the chosen course id and the chosen
 * plate. initData reads the stored course id and fetches the user's projects. The reply picks the
 * stored project if it is still listed, otherwise the first one, and selectCourse saves that id
 * and calls loadPlate. loadPlate, which also runs when a plate radio button is checked, asks the
 * presenter for that course's stages and the plate's tips; these come back in getStageOfTestData
 * and getDialogTips. Every entry button opens its screen with the current course id added by
 * openWithCourse.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionStageOfTestBean;
import com.cyvetix.youcaiwx.entity.questionbank.TipsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.AnalyzeVideoActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.EntranceActivite;
import com.cyvetix.youcaiwx.module.questionbank.activity.ErrorCenterActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.HighFrequencyWrongTopicActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.QuestionsOnRecordActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.SelfServiceActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.StageOfTestingActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.question.view.stage.StageOfTestView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.question.presenter.StageOfTestPresenter;
import app.questionbank.adapter.ProjectAdapter;
import app.questionbank.adapter.QuestionStageAdapter;
import recycler.decoration.OnItemSelectedListener;

/**
 * The question-bank tab: the user's subject (picked from the project list and kept in the pref
 * "subject_id", which the entrance test reads), the stages of the chosen plate with its notice
 * (StageOfTestPresenter), and the ways into the entrance test, error centre, high-frequency wrong
 * questions, self practice, records and question videos.
 */
public class QuestionBankFragment extends BaseFragment implements StageOfTestView {
    public static final String PROJECT_URL = "https://api.courses.example/apps/Personal/getProject";
    /** The plates of the radio buttons, in order: chapters, past papers, case papers, volumes, sprint. */
    public static final int[] PLATES = {1, 2, 16, 6, 7};

    public TextView courseText;
    public TextView tipsText;
    public RadioGroup plateGroup;
    public RecyclerView stageList;
    public TextView emptyText;
    public PopupWindow projectPopup;

    public PreferenceHelper preferences;
    public StageOfTestPresenter presenter;
    public QuestionStageAdapter adapter;
    public ArrayList<QuestionStageOfTestBean.DataBean> stages = new ArrayList<>();
    public ArrayList<QuestionMyProjectBean.DataBean> projects = new ArrayList<>();
    /**
     * 0 means no course has been chosen yet; loadPlate sends nothing while it is 0.
     */
    public int courseId;
    public int plateId = PLATES[0];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_bank;
    }

    @Override
    public void initView(View view) {
        courseText = view.findViewById(R.id.tv_qb_course);
        tipsText = view.findViewById(R.id.tv_qb_tips);
        plateGroup = view.findViewById(R.id.rg_qb_plates);
        stageList = view.findViewById(R.id.rv_qb_stages);
        emptyText = view.findViewById(R.id.tv_qb_empty);
        courseText.setOnClickListener(v -> showProjects());
        view.findViewById(R.id.tv_qb_entrance).setOnClickListener(v -> openWithCourse(EntranceActivite.class, null));
        view.findViewById(R.id.tv_qb_error_center).setOnClickListener(v -> openWithCourse(ErrorCenterActivity.class, null));
        view.findViewById(R.id.tv_qb_high_error).setOnClickListener(v -> openWithCourse(HighFrequencyWrongTopicActivity.class, null));
        view.findViewById(R.id.tv_qb_self_service).setOnClickListener(v -> openWithCourse(SelfServiceActivity.class, null));
        view.findViewById(R.id.tv_qb_records).setOnClickListener(v -> openWithCourse(QuestionsOnRecordActivity.class, null));
        view.findViewById(R.id.tv_qb_video).setOnClickListener(v -> openWithCourse(AnalyzeVideoActivity.class, null));
        view.findViewById(R.id.tv_qb_more).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("plate_id", plateId);
            // The checked button's text becomes the title extra; with nothing checked,
            // getCheckedRadioButtonId gives -1, the lookup finds no view, and an empty name is
            // sent.
            RadioButton checked = plateGroup.findViewById(plateGroup.getCheckedRadioButtonId());
            bundle.putString("name", checked == null ? "" : checked.getText().toString());
            openWithCourse(StageOfTestingActivity.class, bundle);
        });
        plateGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked button's position among the group's children picks the plate: checking
            // the third button gives index 2 and plate 16. An id that is not found gives index -1,
            // which the range check skips.
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index >= 0 && index < PLATES.length) {
                plateId = PLATES[index];
                loadPlate();
            }
        });
        // This adapter is replaced with a new one each time stages arrive; it is made here with
        // the starting plate so the list has an adapter before the first reply.
        adapter = new QuestionStageAdapter(getContext(), stages, plateId);
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                openActivity(TESTMODEActivity.class, StageOfTestingActivity.stageBundle(stages.get(position), courseId, plateId));
            }
        });
        stageList.setLayoutManager(new LinearLayoutManager(getContext()));
        stageList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        preferences = PreferenceHelper.getInstance(getContext());
        presenter = new StageOfTestPresenter(this);
        // The last chosen course is restored from prefs; loadProjects then checks it against the
        // user's project list.
        courseId = preferences.getInt("subject_id", 0);
        loadProjects();
    }

    public void openWithCourse(Class<?> clazz, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A bundle passed in keeps its own extras and gains course_id, which overwrites any
        // course_id already there.
        bundle.putInt("course_id", courseId);
        openActivity(clazz, bundle);
    }

    /**
     * 我的项目: the subjects the user can practise.
     */
    public void loadProjects() {
        CacheableRequest<String> request = HttpClient.<String>newRequest(PROJECT_URL).tag(this);
        request.put("user_id", preferences.getInt("user_id", 0));
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                QuestionMyProjectBean bean = null;
                try {
                    String body = response.body();
                    // The body is mapped to the bean only when its code field is 200. Any other
                    // code, a null body or bad JSON leaves bean null, which clears the projects
                    // and leads to the choose-course prompt.
                    if (body != null && new JSONObject(body).optInt("code") == 200) {
                        bean = new Gson().fromJson(body, QuestionMyProjectBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                projects.clear();
                if (bean != null && bean.getData() != null) {
                    projects.addAll(bean.getData());
                }
                // The first project is the fallback, and the loop then prefers the one whose id
                // matches the stored course id. A stored id of 7 that is in the list keeps course
                // 7, while an id no longer listed falls back to the first project.
                QuestionMyProjectBean.DataBean chosen = projects.isEmpty() ? null : projects.get(0);
                for (QuestionMyProjectBean.DataBean project : projects) {
                    if (project.getId() == courseId) {
                        chosen = project;
                    }
                }
                selectCourse(chosen);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed request shows the choose-course prompt and an empty list but leaves the
                // old projects list in place.
                selectCourse(null);
            }
        });
    }

    public void selectCourse(QuestionMyProjectBean.DataBean project) {
        if (project == null) {
            courseText.setText(R.string.qb_choose_course);
            stages.clear();
            adapter.setData(stages);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        courseId = project.getId();
        // Saving the id makes this course the one restored on the next initData.
        preferences.putInt("subject_id", courseId);
        courseText.setText(project.getName());
        loadPlate();
    }

    public void loadPlate() {
        // Before any course is known, neither stages nor tips are requested, so changing plates
        // then does nothing.
        if (courseId == 0) {
            return;
        }
        presenter.loadStage(courseId, plateId);
        presenter.loadTips(plateId);
    }

    public void showProjects() {
        // With no projects loaded there is nothing to pick, so no popup opens; the context check
        // keeps a detached fragment from building views.
        if (projects.isEmpty() || getContext() == null) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ProjectAdapter(getContext(), projects));
        // A new focusable popup is made on each open, and an item click dismisses it before
        // selecting, so picking a project reloads its stages.
        projectPopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
            projectPopup.dismiss();
            selectCourse(projects.get(position));
        });
        projectPopup.showAsDropDown(courseText);
    }

    @Override
    public void getStageOfTestData(QuestionStageOfTestBean bean) {
        stages.clear();
        if (bean != null && bean.getData() != null) {
            stages.addAll(bean.getData());
        }
        // A fresh adapter is built so it carries the plate that was current when the stages
        // arrived; its listener reads stages, courseId and plateId at tap time.
        adapter = new QuestionStageAdapter(getContext(), stages, plateId);
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                openActivity(TESTMODEActivity.class, StageOfTestingActivity.stageBundle(stages.get(position), courseId, plateId));
            }
        });
        stageList.setAdapter(adapter);
        emptyText.setVisibility(stages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDialogTips(TipsBean bean) {
        // A missing level anywhere in the reply gives null content, which clears the text and
        // hides the tips view, as an empty string also does.
        String content = bean == null || bean.getData() == null ? null : bean.getData().getContent();
        tipsText.setText(content);
        tipsText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // On error the stage list is emptied through the current adapter and the empty text shows;
        // the tips are left as they were.
        stages.clear();
        adapter.setData(stages);
        emptyText.setVisibility(View.VISIBLE);
    }
}
