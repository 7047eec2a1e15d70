/*
 * Uploads a small temporary PNG through ImageUploader and checks that the callback and the store's
 * "uploads" table agree. The anonymous callback writes the bean and the position into one-element
 * arrays, because it can only change effectively final locals. The test waits until the bean is
 * set, then checks the code, the returned position, the stored size and the file name.
 */
package com.cyvetix.youcaiwx.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.entity.UploadFileBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.upload.ImageUploader;
import app.upload.UploadCallback;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest extends BackendTestBase {

    @Test
    public void imageIsSentAsMultipartAndItsAddressComesBack() throws Exception {
        File image = File.createTempFile("note", ".png");
        // Writes eight bytes, the PNG signature start and four filler bytes, so the stored row's
        // size must be 8.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        final UploadFileBean[] result = new UploadFileBean[1];
        // Starts at -1, so a callback that never reports a position fails the check against 2.
        final int[] position = {-1};
        new ImageUploader(new UploadCallback() {
            @Override public void startUploadFile() { }
            @Override public void resultUploadFile(UploadFileBean bean, int m) {
                result[0] = bean;
                position[0] = m;
            }
            @Override public void errorUploadFile() { }
        }).uploadImage(image, 2);
        // The upload finishes asynchronously, and resultUploadFile setting result[0] is what ends
        // the wait.
        await(() -> result[0] != null);

        assertEquals(200, result[0].getCode());
        assertEquals(2, position[0]);
        List<JsonObject> uploads = store().rows("uploads");
        // Exactly one row shows that the file was stored once for this single upload.
        assertEquals(1, uploads.size());
        assertEquals(8, uploads.get(0).get("size").getAsInt());
        // The returned image address has to end with the stored row's name, which ties the reply
        // to that row.
        assertTrue(result[0].getData().getImage_url().endsWith(uploads.get(0).get("name").getAsString()));
    }
}
