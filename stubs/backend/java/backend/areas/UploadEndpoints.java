// Stand-in for the app's server (test scope): image upload, and the uploaded files served back.
package backend.areas;

import com.google.gson.JsonObject;

import java.util.UUID;

import backend.Area;
import backend.Backend;
import backend.Call;
import backend.Multipart;
import backend.Reply;
import backend.Router;
import backend.Store;

/**
 * /upload/Index/uploadImage takes the multipart file "image", keeps it in table "uploads" and
 * answers {data: {image_url}}; /upload/files?name=... sends a kept file back.
 */
public class UploadEndpoints implements Area {
    private static final java.util.Map<String, Multipart.Part> FILES = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public void register(Router router) {
        router.on("/upload/Index/uploadImage", this::uploadImage)
                .on("/upload/files", this::file);
    }

    Object uploadImage(Call call) {
        Multipart.Part image = call.file("image");
        if (image == null || image.data.length == 0) {
            return Reply.fail(400, "请选择图片");
        }
        String name = UUID.randomUUID() + extension(image.fileName);
        FILES.put(name, image);
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("file_name", image.fileName);
        row.addProperty("size", image.data.length);
        call.store.insert("uploads", row);
        JsonObject data = new JsonObject();
        data.addProperty("image_url", call.baseUrl() + "/upload/files?name=" + name);
        return Reply.ok("上传成功", data);
    }

    Object file(Call call) {
        String name = call.param("name", "");
        Multipart.Part part = call.store.find("uploads", "name", name) == null ? null : FILES.get(name);
        if (part == null) {
            return Reply.fail(404, "文件不存在");
        }
        return new Backend.Raw(part.contentType, part.data);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
