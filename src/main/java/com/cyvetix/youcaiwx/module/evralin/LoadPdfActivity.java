/*
 * Downloads one PDF with the app's HTTP client and renders it. initExtras reads the title and url,
 * initToolbar shows the title, and initData wires retry to loadPdf before calling it once. loadPdf
 * downloads into a fixed file in the cache directory. Its callback switches the loading layout:
 * loading on start, content once the PDFView has been told to load, and error when the download
 * fails or the file is missing.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

import app.net.http.HttpClient;
import app.net.http.callback.FileDownloadCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

/**
 * A video's handouts: downloads the PDF at "defaultUrl" into the app's cache and shows it in the
 * PDF view, titled "defaultTitle".
 */
public class LoadPdfActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public PDFView pdfView;
    public LoadingLayout loadinglayout;

    public String title;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_pdf;
    }

    /**
     * Both stay null without a bundle. A null url ends in the error view in loadPdf, and a null
     * title leaves the title TextView empty.
     */
    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            title = bundle.getString("defaultTitle");
            url = bundle.getString("defaultUrl");
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(title);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPdf();
            }
        });
        loadPdf();
    }

    public void loadPdf() {
        // A null or empty url shows the error view at once and sends no request; retry comes back
        // to this same check.
        if (TextUtils.isEmpty(url)) {
            loadinglayout.showError();
            return;
        }
        // Every download uses the same file name in the cache directory, so each load overwrites
        // the previous handout file.
        final String directoryPath = getCacheDir().getAbsolutePath();
        final String fileName = "handouts.pdf";
        HttpRequest request = HttpClient.createRequest(url);
        request.setTag(this);
        ((CacheableRequest) request).enqueue(new FileDownloadCallback(directoryPath, fileName) {
            @Override
            public void onSuccess(HttpResponse<File> response) {
                // Checks the file on disk as well as the response status, so a successful status
                // with no written file still shows the error view.
                File file = new File(directoryPath, fileName);
                if (response.isSuccessful() && file.exists()) {
                    PDFView.Configurator configurator = pdfView.fromFile(file);
                    // Opens at the first page, scrolls vertically through swipes, and scales each
                    // page to the width of the view.
                    configurator.defaultPage(0);
                    configurator.enableSwipe(true);
                    configurator.swipeHorizontal(false);
                    configurator.pageFitPolicy(FitPolicy.WIDTH);
                    configurator.load();
                    loadinglayout.showContent();
                } else {
                    loadinglayout.showError();
                }
            }

            @Override
            public void onFailure(HttpResponse<File> response) {
                // Calls super first so FileDownloadCallback's own failure handling still runs
                // before the error view appears.
                super.onFailure(response);
                loadinglayout.showError();
            }

            @Override
            public void onStart(HttpRequest<File, ? extends HttpRequest> request) {
                super.onStart(request);
                loadinglayout.showLoading();
            }
        });
    }
}
