/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc, not served on Maven Central at
 * 2.8.2). A renderer: it draws no pages, but loads the document through the same Configurator
 * calls, checks that it is a PDF, counts its pages (the "/Type /Page" objects) and reports load,
 * page changes and errors through the library's listeners.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    public static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");

    public int pageCount;
    public int currentPage;
    public boolean recycled = true;
    public OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public void recycle() {
        recycled = true;
        pageCount = 0;
        currentPage = 0;
    }

    public final class Configurator {
        public final File file;
        public final Uri uri;
        public int defaultPage;
        /**
         * These options are stored but never read by this stub, while the library applies them to
         * swiping, layout, page fitting and drawing.
         */
        public boolean enableSwipe = true;
        public boolean swipeHorizontal;
        public boolean enableDoubletap = true;
        public boolean annotationRendering;
        public boolean antialiasing = true;
        public int spacing;
        public boolean autoSpacing;
        public FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        public boolean pageSnap;
        public boolean pageFling;
        public boolean nightMode;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnPageChangeListener onPageChangeListener;
        public OnErrorListener onErrorListener;

        public Configurator(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /**
         * Reads the whole document and calls the listeners on the calling thread before load
         * returns, while the library decodes in a background task and reports the load later.
         */
        public void load() {
            recycle();
            PDFView.this.onPageChangeListener = onPageChangeListener;
            try {
                String text = read();
                if (!text.startsWith("%PDF")) {
                    throw new IOException("not a PDF document");
                }
                int pages = 0;
                Matcher matcher = PAGE.matcher(text);
                while (matcher.find()) {
                    pages++;
                }
                // A document with no page object is still given one page, while the library takes
                // the page count from its Pdfium parse of the document.
                pageCount = Math.max(pages, 1);
                recycled = false;
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pageCount);
                }
                jumpTo(defaultPage);
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
            }
        }

        public String read() throws IOException {
            InputStream in = file != null ? new FileInputStream(file)
                    : getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no document");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("ISO-8859-1");
            } finally {
                in.close();
            }
        }
    }
}
