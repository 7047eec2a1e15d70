/*
 * Downloads a course handout PDF and shows it in a PDF viewer, switching a loading layout between
 * its loading, empty, error and content states. initView looks up both views; initData subscribes
 * the fragment to EventBus and shows the loading state. A String event carrying a URL starts
 * loadPdf, which empties the cache folder, downloads into it under a time-based name and renders
 * the file on success. onDestroyView empties the folder again and unsubscribes, so downloaded
 * files do not outlive the view.
 */
package com.cyvetix.youcaiwx.module.course.player.fragment;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.github.barteksc.pdfviewer.PDFView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.io.File;
import java.util.Objects;

import app.net.http.HttpClient;
import app.net.http.callback.FileDownloadCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import com.github.barteksc.pdfviewer.util.FitPolicy;

public class CourseHandoutsFragemnt extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.layout_course_handouts;
    }
    public PDFView pdfView;
    public LoadingLayout loadingLayout;
    @Override
    public void initData() {
        // Registration makes onEvent receive posted String events until onDestroyView unregisters.
        EventBus.getDefault().register(this);
        loadingLayout.showLoading();
    }
    @Override
    public void initView( View view) {
        pdfView = (PDFView)view.findViewById(R.id.pdfView);
        loadingLayout = (LoadingLayout)view.findViewById(R.id.loadingLayout);
        loadingLayout.showContent();
    }
    @Subscribe
    public void onEvent(final String path){
        // A null path skips the download and just reveals the content area.
        if (path != null) {
            loadPdf(path);
        }else{
            loadingLayout.showContent();
        }
        // The retry button reuses the path captured by this event, so each new event replaces the
        // retry target.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPdf(path);
            }
        });
    }
    public void loadPdf(String path){
        // Deleting everything first keeps at most one downloaded handout in the folder.
        clearCache();
        // Each download gets a new millisecond-based name, so files from earlier loads never
        // collide unless two start in the same millisecond.
        final String fileName = String.valueOf(System.currentTimeMillis());
        // From KitKat on, the app-specific documents folder is used; older versions fall back to a
        // folder under shared external storage.
        File cacheFileDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) :
                new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/youcai/pdf/");
        // getExternalFilesDir can return null when storage is unavailable, so the directory is
        // passed on as null in that case.
        final String directoryPath = cacheFileDir != null ? cacheFileDir.getAbsolutePath() : null;
        HttpRequest request = HttpClient.createRequest(path);
        // Tagging with the fragment lets requests be identified by their owner.
        request.setTag(this);
        ((CacheableRequest) request).enqueue(new FileDownloadCallback(directoryPath, fileName) {
            @Override
            public void onSuccess(HttpResponse<File> response) {
                // Only a successful response with the file present on disk is rendered; otherwise
                // the layout stays in whatever state onStart left it.
                if (response.isSuccessful()) {
                    File file = new File(directoryPath, fileName);
                    if (file.exists()) {
                        // 配置并显示下载好的pdf文件
                        PDFView.Configurator configurator = pdfView.fromFile(file);
                        configurator.defaultPage(0);
                        configurator.enableSwipe(true);
                        configurator.enableDoubletap(true);
                        configurator.swipeHorizontal(false);
                        configurator.enableAntialiasing(true);
                        configurator.spacing(10);
                        configurator.autoSpacing(false);
                        // Pages are fitted to the view width, scrolled vertically, snapped per
                        // page, with 10 spacing between pages.
                        configurator.pageFitPolicy(FitPolicy.WIDTH);
                        configurator.pageSnap(true);
                        configurator.pageFling(false);
                        configurator.nightMode(false);
                        configurator.load();
                        if (loadingLayout != null) {
                            loadingLayout.showContent();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpResponse<File> response) {
                super.onFailure(response);
                if (loadingLayout != null) {
                    loadingLayout.showError();
                }
            }

            @Override
            public void onStart(HttpRequest<File, ? extends HttpRequest> error) {
                super.onStart(error);
                // The empty state is what the user sees while the download is running.
                loadingLayout.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
        EventBus.getDefault().unregister(this);
    }
    public void clearCache() {
        try {
            // 缓存文件夹
            File cacheFileDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) :
                    new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                            "/youcai/pdf/");
            // A null folder throws here and is caught below, so the method silently does nothing.
            Objects.requireNonNull(cacheFileDir != null ? cacheFileDir.getAbsolutePath() : null);
            File fileDirectory = new File(cacheFileDir != null ? cacheFileDir
                    .getAbsolutePath() : null);
            // 判断文件是否存在且是否是目录
            if (!fileDirectory.exists() || !fileDirectory.isDirectory()) {
                return;
            }
            // 遍历该目录下的文件对象
            File[] allFiles = fileDirectory.listFiles();
            // A null listing also throws inside the catch block; delete results are ignored and
            // non-empty subfolders remain.
            for (File f : allFiles) {
                f.delete();// 删除文件
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
