/*
 * Uploads an image file as a multipart POST and reports the upload's lifecycle to an
 * UploadCallback. uploadImage passes a caller-supplied position back unchanged with each result,
 * while uploadSingleImage always reports position 0. Both require a non-null body and HTTP status
 * 200, then read the JSON code. A code of 200 maps the body into an UploadFileBean, and any other
 * code builds a bean holding only that code and the reply's msg. startUploadFile fires in onStart,
 * and upload progress is written to FileLogger rather than passed to the callback.
 */
package app.upload;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.UploadFileBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.case_utils.FileLogger;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.model.Progress;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.callback.ResponseCallback;

public class ImageUploader {
    /**
     * Receives every lifecycle event from both upload methods; it is set once in the constructor.
     */
    public UploadCallback callback;

    public ImageUploader(UploadCallback callback){
        this.callback=callback;
    }

    /***
     * 图片上传
     *
     * @param file
     * @param position
     */
    public void uploadImage(File file, int position) {
        // setTag(this) labels the request with this uploader object, and the file goes in the
        // multipart part named image.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/upload/Index/uploadImage")
                .setTag(this)
                .setMultipart(true)
                .addFile("image", file);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onProgress(Progress progress) {
                super.onProgress(progress);
                // Progress is only logged, so the callback gets no incremental progress events.
                FileLogger.logRaw("uploadProgress---------------------" + progress);

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (response.getBody() != null) {
                    // Both the HTTP status and the JSON code must be 200. A non-200 HTTP status
                    // reports a null bean without reading the body.
                    if (response.getStatusCode() == 200) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.getBody());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                UploadFileBean uploadFileBean = gson.fromJson(response.getBody(), UploadFileBean.class);
                                // The position given by the caller is returned unchanged with the
                                // parsed bean.
                                callback.resultUploadFile(uploadFileBean,position);
                            } else {
                                // For a reply such as {"code":413,"msg":"too large"}, this builds
                                // a bean with code 413 and msg "too large", leaving its other
                                // fields at their defaults, so the callback still receives the
                                // server's message.
                                UploadFileBean bean = new UploadFileBean();
                                // optString falls back to an empty string when msg is absent.
                                String msg = jsonObject.optString("msg");
                                bean.setCode(code);
                                bean.setMsg(msg);
                                callback.resultUploadFile(bean,position);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.resultUploadFile(null,position);
                    }
                } else {
                    callback.resultUploadFile(null,position);

                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // On a transport error uploadImage calls errorUploadFile and then resultUploadFile
                // with null for this position, whereas uploadSingleImage calls only
                // errorUploadFile.
                callback.errorUploadFile();
                callback.resultUploadFile(null,position);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                callback.startUploadFile();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.errorUploadFile();
            }
        });
    }
    /***
     * 图片上传
     *
     * @param file
     */
    public void uploadSingleImage(File file) {
        // The request is built exactly as in uploadImage. Handling differs only in the fixed
        // position 0 and in the error path.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/upload/Index/uploadImage")
                .setTag(this)
                .setMultipart(true)
                .addFile("image", file);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onProgress(Progress progress) {
                super.onProgress(progress);
                FileLogger.logRaw("uploadProgress---------------------" + progress);

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (response.getBody() != null) {
                    if (response.getStatusCode() == 200) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.getBody());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                UploadFileBean uploadFileBean = gson.fromJson(response.getBody(), UploadFileBean.class);
                                // Position 0 is reported on every result path, so a callback that
                                // also serves uploadImage cannot tell this reply from one for
                                // position 0.
                                callback.resultUploadFile(uploadFileBean,0);
                            } else {
                                UploadFileBean bean = new UploadFileBean();
                                String msg = jsonObject.optString("msg");
                                bean.setCode(code);
                                bean.setMsg(msg);
                                callback.resultUploadFile(bean,0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.resultUploadFile(null,0);
                    }
                } else {
                    callback.resultUploadFile(null,0);

                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // No resultUploadFile call follows here, so on a transport error the callback
                // learns of the failure only through errorUploadFile.
                callback.errorUploadFile();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                callback.startUploadFile();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.errorUploadFile();
            }
        });
    }
}
