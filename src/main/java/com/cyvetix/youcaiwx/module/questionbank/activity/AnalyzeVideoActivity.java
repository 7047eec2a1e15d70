/*
 * Shows a loading state, then requests a topic list over HTTP. It checks the reply's code with
 * org.json and then maps the same text into AnayzeVideoBean with Gson. On code 200 it builds a
 * ViewPager adapter from the data list and shows the content. It also serves that list to
 * AnalyzeVideoFangemnt through the provider interface. Page selection writes the selected index
 * into the fragment's arguments.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.GetRequest;
import app.net.http.request.base.HttpRequest;
import com.cyvetix.youcaiwx.R;
import app.questionbank.adapter.AnalyzeVideoPagerAdapter;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.AnayzeVideoBean;
import com.cyvetix.youcaiwx.module.questionbank.fragment.AnalyzeVideoFangemnt;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the provider lets the fragment pull the parsed list from this activity.
 */
public class AnalyzeVideoActivity extends BaseActivity implements AnalyzeVideoFangemnt.AnalyzeDataProvider {

    public ViewPager viewPager;
    public LoadingLayout loadingLayout;
    /**
     * This list only collects the fragment created on success; the adapter builds its pages from
     * dataList.
     */
    public List<Fragment> fragments;
    public AnalyzeVideoFangemnt videoFragment;
    public List<AnayzeVideoBean.DataBean> dataList;
    public AnalyzeVideoPagerAdapter pagerAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        loadingLayout = findViewById(R.id.loadinglayout);
        // The list is created here because the success callback adds to it.
        fragments = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyze_video;
    }

    @Override
    public void initData() {
        // Loading is shown before the request starts; a code-200 reply shows the pager, a failed
        // request the error page.
        super.initData();
        //获取上个界面的值
        getIntent();
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
        getVideoAn();

        // Pages can only be selected once an adapter is set. That happens after videoFragment is
        // assigned, so the listener never sees it null.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection gets a fresh Bundle; swiping to the third page stores position 2.
                Bundle args = new Bundle();
                args.putInt("position", i);
                videoFragment.setArguments(args);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void getVideoAn() {
        String VideoAnan_url = "https://lessons.example/apps/Testquestion/topicList";
        GetRequest<String> analyzeRequest = HttpClient.get(VideoAnan_url);
        analyzeRequest.tag(this);
        analyzeRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String s = response.body();
                // A null or empty body is ignored, so the loading view stays up.
                if (s != null && !s.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // optInt yields 0 when "code" is absent, so such a reply is handled like
                        // any non-200 one and leaves loading showing.
                        int opt = jsonObject.optInt("code");
                        if (opt == 200) {

                            Gson gson = new Gson();
                            // The body is parsed a second time here, now into the bean, since the
                            // first parse only checked the code.
                            AnayzeVideoBean anayzeVideoBean = gson.fromJson(s, AnayzeVideoBean.class);
                            if (anayzeVideoBean != null) {
                                dataList = anayzeVideoBean.getData();
                                pagerAdapter = new AnalyzeVideoPagerAdapter(getSupportFragmentManager(), dataList);
                                videoFragment = new AnalyzeVideoFangemnt();
                                fragments.add(videoFragment);
                                viewPager.setAdapter(pagerAdapter);
                                // Content is shown only after the adapter is in place.
                                loadingLayout.showContent();
                            }


                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the screen stays on loading.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed request switches the loading layout to its error view.
                loadingLayout.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public ArrayList<AnayzeVideoBean.DataBean> AnayzeViderListenter() {

        // Gson fills List fields with ArrayList, which this cast relies on. Before a successful
        // reply, this returns null.
        return (ArrayList<AnayzeVideoBean.DataBean>) dataList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }
}
