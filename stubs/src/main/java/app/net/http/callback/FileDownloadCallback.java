// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): downloads.
package app.net.http.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Saves the reply body as the file destFileDir/destFileName (OkGo's FileCallback). */
public class FileDownloadCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileDownloadCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        // A null directory fails here, unlike OkGo's FileCallback, which falls back to a download
        // folder on external storage.
        if (destFileDir == null) {
            throw new IOException("no download directory");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty reply");
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
