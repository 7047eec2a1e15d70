/*
 * Builds form requests for course video playback, study reporting, favourites, sign-in and
 * purchase checks, sends them asynchronously, and turns the JSON replies into calls on one
 * CourseListener. Each public method creates a request with HttpClient.newRequest, adds its
 * fields, casts it to CacheableRequest and enqueues it with an anonymous ResponseCallback; results
 * arrive later on that callback. The report methods ignore the reply, while the query methods map
 * a code of 200 to parsed values and every other outcome to null or 0. The only state shared
 * between calls is the listener field, and no method depends on another having been called first.
 */
package app.api.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.course.CourseSocketBean;
import com.cyvetix.youcaiwx.entity.course.GetVideoPlayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.callback.ResponseCallback;
import app.client.core.module.listener.course.CourseListener;

/**
 * 课程相关接口逻辑
 */
public class CourseApiClient {

    /**
     * Receives every result this client delivers. The callbacks read this field when a reply
     * arrives, not when the request is sent, so reassigning it redirects replies to requests still
     * in flight. They dereference it without a check, so it must be non-null by then.
     */
    public CourseListener listener;

    public CourseApiClient(CourseListener listener) {
        this.listener = listener;
    }

    /**
     * 请求视频阿里云播放凭证
     * @param vid 阿里云视频id
     */
    public void requestCourseVideoPlayAuth(String vid, int video_id, int course_id, int section_id, int user_id, int package_id, int types) {
        // Asks the course credential endpoint for playback credentials. The reply reaches
        // getVideoPlayAuthor as a parsed bean when code is 200, and as null on any other code or
        // on transport failure. This overload differs from the six-argument one only by the extra
        // types field.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Course/videoCredentials");
        request.addStringParam("VideoId", vid);           //阿里云视频id
        request.addParam("user_id", user_id);                         //用户id
        request.addParam("package_id", package_id);                 //课程包id
        request.addParam("course_id", course_id);                   //课程id
        request.addParam("section_id", section_id);                 //阶段id
        request.addParam("video_id", video_id);                 //视频id
        request.addParam("types", types);                 //视频类型
        // The credential requests tag themselves with this client instance, while the report
        // methods set no tag.
        request.setTag(this);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String json = response.getBody();
                try {
                    // The body is parsed twice: org.json reads the code first, then Gson builds
                    // the bean from the same text. A body that is not a JSON object throws here
                    // and is only printed, so the listener receives no call at all.
                    JSONObject object = new JSONObject(response.getBody());
                    // optInt yields 0 when code is missing or not numeric, which takes the null
                    // branch.
                    int code = object.optInt("code");
                    if (code == 200) {
                        GetVideoPlayAuthBean playAuth = new Gson().fromJson(json, GetVideoPlayAuthBean.class);
                        listener.getVideoPlayAuthor(playAuth);
                    } else {
                        listener.getVideoPlayAuthor(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // Transport failures are reported the same way as a non-200 code, so the listener
                // cannot tell the two apart.
                listener.getVideoPlayAuthor(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                // Only delegates; nothing is done when the request starts.
                super.onStart(request);
            }
        });
    }

    /**
     * 上报视频播放进度
     */
    public void reportReplaySocket(CourseSocketBean socketBean) {
        // A null bean returns before any request is built, and no callback fires.
        if (socketBean == null) {
            return;
        }
        // Progress report: all eight fields are copied straight from the bean and the reply is
        // ignored.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Course/replaySocket");
        request.addParam("user_id", socketBean.getUser_id());
        request.addParam("package_id", socketBean.getPackage_id());
        request.addParam("course_id", socketBean.getCourse_id());
        request.addParam("section_id", socketBean.getSection_id());
        request.addParam("video_id", socketBean.getVideo_id());
        request.addParam("watch_time", socketBean.getWatch_time());
        request.addParam("video_type", socketBean.getVideo_type());
        request.addParam("status", socketBean.getStatus());
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            // Only onSuccess is overridden, so failures get the default ResponseCallback handling
            // and never reach the listener.
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //do nothing
            }
        });
    }

    /**
     * 上报首次学习记录
     */
    public void reportFirstSocket(CourseSocketBean bean) {
        // Same null guard as the progress report.
        if (bean == null) {
            return;
        }
        // First-study report: the same fields as the progress report plus days and plan_id.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Course/firstSocket");
        request.addParam("user_id", bean.getUser_id());
        request.addParam("package_id",bean.getPackage_id());
        request.addParam("course_id", bean.getCourse_id());
        request.addParam("section_id", bean.getSection_id());
        request.addParam("video_id", bean.getVideo_id());
        request.addParam("watch_time", bean.getWatch_time());
        request.addParam("video_type", bean.getVideo_type());
        request.addParam("status", bean.getStatus());
        request.addParam("days", bean.getDays());
        request.addParam("plan_id", bean.getPlan_id());
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            // Empty handler; as with the other reports, nothing is read from the reply.
            @Override
            public void onSuccess(HttpResponse<String> response) {

            }
        });
    }

    /**
     * 上报视频学习记录
     */
    public void reportEducationRecord(CourseSocketBean socketBean) {
        if (socketBean == null) {
            return;
        }
        // The education record sends only the five ids, with no watch time, type or status.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Education/record");
        request.addParam("user_id", socketBean.getUser_id());
        request.addParam("package_id", socketBean.getPackage_id());
        request.addParam("course_id", socketBean.getCourse_id());
        request.addParam("section_id", socketBean.getSection_id());
        request.addParam("video_id", socketBean.getVideo_id());
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //do nothing
            }
        });
    }

    /**
     * 课程视频提交收藏
     */
    public void submitVideoCollection(int packageId, int courseId, int sectionId, int videoId, int user_id, int collectType) {
        // Swaps 1 and 2 and passes every other value through unchanged: 1 becomes 2, 2 becomes 1,
        // and 0 or 3 stay as they are. The swapped value is what gets sent.
        collectType = (collectType == 1 ? 2 : (collectType == 2 ? 1 : collectType));

        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Course/collection");
        request.addParam("user_id", user_id);                //用户id
        request.addParam("package_id", packageId);       //课程包id
        request.addParam("course_id", courseId);         //课程id
        request.addParam("section_id", sectionId);       //阶段id
        request.addParam("video_id", videoId);           //视频id
        // The swapped flag travels under the key "static".
        request.addParam("static", collectType);         //是否收藏
        // This is the only request in the class that sets a cache mode.
        request.setCacheMode(1);
        // collectType was reassigned above, so it is not effectively final and cannot be captured
        // by the anonymous callback. This copy can be captured.
        int finalCollectType = collectType;
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        // On a 200 reply the listener gets the swapped flag and data, read with
                        // optInt, which is 0 when data is missing. Other codes, and failures,
                        // produce no listener call.
                        int data = object.optInt("data");
                        listener.getVideoCollectResult(finalCollectType, data);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                // Failure only runs the default handling; the listener is not told.
                super.onFailure(response);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 提交签到
     */
    public void submitSign(String userId, String course_id, String video_id) {
        // Sign-in request; its ids are strings sent through addStringParam rather than ints.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Education/sign");
        request.addStringParam("user_id", userId);
        request.addStringParam("course_id", course_id);
        request.addStringParam("video_id", video_id);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        // When "data" is missing or is not an object, optJSONObject returns null
                        // and the 0 branch is taken.
                        if (object.optJSONObject("data") != null) {
                            JSONObject jsonObject = object.optJSONObject("data");
                            // optString returns an empty string for a missing status, which leads
                            // to signinResult(0, null).
                            String status = jsonObject.optString("status");
                            // Passed on unchanged. It is an empty string when the key is absent
                            // but status is present.
                            String cpe_integral = jsonObject.optString("cpe_integral");
                            if (TextUtils.isEmpty(status)) {
                                listener.signinResult(0, null);
                            } else {
                                // status is parsed as a decimal integer, so a status of "1" with
                                // cpe_integral "5" calls signinResult(1, "5").
                                listener.signinResult(Integer.parseInt(status), cpe_integral);
                            }

                        } else {
                            listener.signinResult(0, null);
                        }
                    } else {
                        listener.signinResult(0, null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // Transport failure reports 0 with no points, the same as an unsigned reply.
                listener.signinResult(0, null);
            }
        });
    }

    /**
     * 请求视频阿里云播放凭证
     * @param vid 阿里云视频id
     */
    public void requestFirstVideoPlayAuth(String vid, int video_id, int live_id) {
        // Credential request for a live-course video. It sends only the video id, live_id and
        // video_id, and routes the reply to getVideoPlayAuthor exactly like the course variant.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/First/videoCredentials");
        request.addStringParam("VideoId", vid);                      //阿里云视频id
        request.addParam("live_id", live_id);                         //直播课id
        request.addParam("video_id", video_id);                 //视频id
        request.setTag(this);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String json = response.getBody();
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        GetVideoPlayAuthBean playAuth = new Gson().fromJson(json, GetVideoPlayAuthBean.class);
                        listener.getVideoPlayAuthor(playAuth);
                    } else {
                        listener.getVideoPlayAuthor(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                listener.getVideoPlayAuthor(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 查询当前视频是否签到过
     */
    public void querySignin(String userId, String course_id, String video_id) {
        // Asks whether this video has already been signed. The answer reaches
        // checkWitherSigninResult as the integer status, or 0 for a missing data object, an empty
        // status, a non-200 code or a failure.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Education/signQuery");
        request.addStringParam("user_id", userId);
        request.addStringParam("course_id", course_id);
        request.addStringParam("video_id", video_id);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        if (object.optJSONObject("data") != null) {
                            JSONObject jsonObject = object.optJSONObject("data");
                            String status = jsonObject.optString("status");
                            if (TextUtils.isEmpty(status)) {
                                listener.checkWitherSigninResult( 0);
                            } else {
                                // For example, a status of "1" reports 1.
                                listener.checkWitherSigninResult(Integer.parseInt(status));
                            }

                        } else {
                            listener.checkWitherSigninResult(0);
                        }
                    } else {
                        listener.checkWitherSigninResult( 0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // The same 0 as "not signed", so a network error cannot be told apart from a
                // negative answer.
                listener.checkWitherSigninResult( 0);
            }
        });
    }

    /**
     * 请求课程录播阿里云权限
     * @param vid 阿里云视频id
     */
    public void requestEducationVideoPlayAuth(String vid, int video_id, int course_id, int section_id, int user_id, int package_id) {
        // Education credential request. It has no types field and sets its tag before adding
        // fields; the reply handling matches the course variant.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Education/videoCredentials");
        request.setTag(this);
        request.addStringParam("VideoId", vid);           //阿里云视频id
        request.addParam("video_id", video_id);                 //视频id
        request.addParam("user_id", user_id);                 //用户id
        request.addParam("package_id", package_id);                 //课程包id
        request.addParam("course_id", course_id);                 //课程id
        request.addParam("section_id", section_id);                 //阶段id
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String json = response.getBody();
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        GetVideoPlayAuthBean playAuth = new Gson().fromJson(json, GetVideoPlayAuthBean.class);
                        listener.getVideoPlayAuthor(playAuth);
                    } else {
                        listener.getVideoPlayAuthor(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                listener.getVideoPlayAuthor(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 请求视频阿里云播放凭证
     * @param vid 阿里云视频id
     */
    public void requestCourseVideoPlayAuth(String vid, int video_id, int course_id, int section_id, int user_id, int package_id) {
        // Course credential overload without the types field; otherwise it matches the
        // seven-argument version.
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Course/videoCredentials");
        request.addStringParam("VideoId", vid);           //阿里云视频id
        request.addParam("user_id", user_id);                         //用户id
        request.addParam("package_id", package_id);                 //课程包id
        request.addParam("course_id", course_id);                   //课程id
        request.addParam("section_id", section_id);                 //阶段id
        request.addParam("video_id", video_id);                 //视频id
        request.setTag(this);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String json = response.getBody();
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    int code = object.optInt("code");
                    if (code == 200) {
                        GetVideoPlayAuthBean playAuth = new Gson().fromJson(json, GetVideoPlayAuthBean.class);
                        listener.getVideoPlayAuthor(playAuth);
                    } else {
                        listener.getVideoPlayAuthor(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                listener.getVideoPlayAuthor(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 查询课程包的当前的购买状态
     */
    public void queryCoursePackageBuyState(String packageId, String userId, String courseType, int coursePage) {
        // Three course types return at once, with no request and no callback, so the listener
        // waits for nothing in those cases.
        if (TextUtils.equals("localCache", courseType)) {
            return;
        }
        if (TextUtils.equals("watch_learnPlan", courseType)) {
            return;
        }

        if (TextUtils.equals("watch_answerDetailed", courseType)) {
            return;
        }

        boolean isEducation = TextUtils.equals(courseType, "education_CPE");
        // The type sent is 2 when coursePage is 100 or courseType is "education_CPE", and 1
        // otherwise. For example, ("other", 100) sends 2, ("education_CPE", 3) sends 2, and
        // ("other", 3) sends 1.
        int requestCourseType = 1;
        if (coursePage == 100) {
            requestCourseType = 2;
        } else if (isEducation) {
            requestCourseType = 2;
        }
        HttpRequest request = HttpClient.newRequest("https://api.learning.example/apps/Personal/getCourseExit");
        request.setTag(this);
        request.addStringParam("package_id", packageId);
        request.addStringParam("user_id", userId);
        request.addParam("type", requestCourseType);
        ((CacheableRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");

                    if (code == 200) {
                        // get throws JSONException when data is absent, unlike the optJSONObject
                        // calls elsewhere, so that reply is only printed and no callback fires. A
                        // data value that is present but not an object, such as an array, reports
                        // 0.
                        Object object = jsonObject.get("data");
                        if (object instanceof JSONObject) {

                            String purchase = ((JSONObject) object).optString("is_purchase");
                            if (TextUtils.isEmpty(purchase)) {
                                listener.getCoursePackageBuyState(0);
                            } else {
                                // is_purchase text such as "1" becomes buy state 1; an empty or
                                // missing value reports 0.
                                int buyState = Integer.parseInt(purchase);
                                listener.getCoursePackageBuyState(buyState);
                            }
                        } else {
                            listener.getCoursePackageBuyState(0);
                        }
                    } else {
                        listener.getCoursePackageBuyState(0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // A failure reports 0, the same value as "not purchased".
                listener.getCoursePackageBuyState(0);
            }
        });
    }
}
