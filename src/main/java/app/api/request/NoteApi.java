/*
 * Handles note operations: listing notes for a course or a single video, saving, deleting, reading
 * one note's details and paging through a user's own notes. Each method adds its arguments as
 * parameters to a GET request built by HttpClient and enqueues it. In onSuccess the body is first
 * parsed with org.json only to read its top-level "code". When that is 200, the same body is
 * parsed again with Gson into the matching bean and handed to the ActionClickListener; otherwise
 * null is handed over. onError also delivers null. No cache policy is set and no loading callbacks
 * fire, unlike the course requests.
 */
package app.api.request;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;
import com.cyvetix.youcaiwx.entity.course.NoteDeleteBean;
import com.cyvetix.youcaiwx.entity.course.NoteDetailsBean;
import com.cyvetix.youcaiwx.entity.course.NoteStudyBean;
import com.cyvetix.youcaiwx.entity.user.MeNotesBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.ActionClickListener;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.model.HttpResponse;

public class NoteApi {
    /**
     * The one listener for every result; handlers read this field when their response arrives, so
     * replacing it redirects pending requests.
     */
    public ActionClickListener callback;

    public NoteApi(ActionClickListener callback) {
        this.callback = callback;
    }

    /**
     * Uses the same endpoint as loadNotesByVideo but without video_id, and answers through the
     * same getNodeStudyGetBean method, so a listener serving both cannot tell which request a
     * result came from.
     */
    public void loadNotesByCourse(int user_id, int package_id, int course_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/note/listNote")
                .addParam("user_id", user_id)
                .addParam("package_id", package_id)
                .addParam("course_id", course_id)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                // Only the base handler runs here; no loading state is reported for note requests.
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    // optInt returns 0 when "code" is missing or not numeric, so such bodies take
                    // the null branch; the HTTP status code itself is never consulted.
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    if(code==200){
                        //读取成功
                        GetNotoStudyBean getNoteStudyBean=new Gson().fromJson(result,GetNotoStudyBean.class);
                        callback.getNodeStudyGetBean(getNoteStudyBean);
                    }else{
                        callback.getNodeStudyGetBean(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A request error reports null just like a non-200 code, so null alone does not
                // say which of the two happened.
                callback.getNodeStudyGetBean(null);
            }
        });
    }

  /**
   * Adds video_id to narrow the list to one video; otherwise it matches loadNotesByCourse,
   * including the shared result method.
   */
  public void loadNotesByVideo(int user_id, int package_id, int course_id,int video_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/note/listNote")
                .addParam("user_id", user_id)
                .addParam("package_id", package_id)
                .addParam("course_id", course_id)
                .addParam("video_id", video_id)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    // The body is parsed twice: once here for "code", then by Gson into the bean.
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    if(code==200){
                        //读取成功
                        GetNotoStudyBean getNoteStudyBean=new Gson().fromJson(result,GetNotoStudyBean.class);
                        callback.getNodeStudyGetBean(getNoteStudyBean);
                    }else{
                        callback.getNodeStudyGetBean(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.getNodeStudyGetBean(null);
            }
        });
    }

    /**
     * All ten arguments are added as request parameters exactly as given; note_content and
     * note_img are Strings and are passed on without any null or empty check, and the meaning of
     * note_id and type is left to the server.
     */
    public void saveNote(int user_id,String note_content, String note_img, int package_id, int course_id, int video_id,int watch_time,int note_id,int type,int section_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/note/setNote")
                .addParam("user_id", user_id)
                .addParam("note_content", note_content)
                .addParam("note_img", note_img)
                .addParam("package_id", package_id)
                .addParam("course_id", course_id)
                .addParam("video_id", video_id)
                .addParam("watch_time", watch_time)
                .addParam("note_id", note_id)
                .addParam("type", type)
                .addParam("section_id", section_id)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    if(code==200){
                        //保存成功
                        NoteStudyBean noteStudyBean=new Gson().fromJson(result,NoteStudyBean.class);
                        callback.getNoteStudyBean(noteStudyBean);
                    }else{
                        callback.getNoteStudyBean(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.getNoteStudyBean(null);
            }
        });
    }

    /**
     * Removes note_id for user_id; the outcome reaches the listener only through
     * getNoteDeleteBean, where null means a non-200 code or a request error.
     */
    public void deleteNote(int user_id,int note_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/note/delNote")
                .addParam("user_id", user_id)
                .addParam("note_id", note_id)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    if(code==200){
                        //删除成功
                        NoteDeleteBean noteDeleteBean=new Gson().fromJson(result,NoteDeleteBean.class);
                        callback.getNoteDeleteBean(noteDeleteBean);
                    }else{
                        callback.getNoteDeleteBean(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.getNoteDeleteBean(null);
            }
        });
    }

    /**
     * Uses a different endpoint group from the per-course listings; limit and page are sent
     * unchanged and not validated here, so zero or negative values reach the server as they are.
     */
    public void loadMyNotes(int user_id,int limit,int page){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/Personal/myNote")
                .addParam("user_id", user_id)
                .addParam("limit", limit)
                .addParam("page", page)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    if(code==200){
                        //成功
                        MeNotesBean meNotesBean=new Gson().fromJson(result,MeNotesBean.class);
                        // Results arrive through getMianNoteBean, a separate listener method from
                        // the course and video listings.
                        callback.getMianNoteBean(meNotesBean);
                    }else{
                        callback.getMianNoteBean(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.getMianNoteBean(null);
            }
        });
    }

    /**
     * Fetches a single note by note_id, with user_id sent alongside it.
     */
    public void loadNoteDetails(int user_id,int note_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/note/detailsNote")
                .addParam("user_id", user_id)
                .addParam("note_id", note_id)
                .setTag(this);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    int code = jsonObject.optInt("code");
                    // Only code 200 yields a NoteDetailsBean; any other value, including a missing
                    // code read as 0, passes null.
                    if(code==200){
                        //成功
                        NoteDetailsBean detailsBean=new Gson().fromJson(result,NoteDetailsBean.class);
                        callback.getNoteDetails(detailsBean);
                    }else{
                        callback.getNoteDetails(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request errors end as null through getNoteDetails, indistinguishable from a non-200
            // code.
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.getNoteDetails(null);
            }
        });
    }
}
