// Stand-in for the LeanCloud (AVOS) SDK's file: its bytes are kept under the app's files dir
// when the object holding it is saved.
package com.avos.avoscloud;

import com.App;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

public class AVFile {
    final String name;
    byte[] bytes;
    File stored;

    AVFile(String name, byte[] bytes, File stored) {
        this.name = name;
        this.bytes = bytes;
        this.stored = stored;
    }

    public static AVFile withFile(String name, File file) throws IOException {
        return new AVFile(name, Files.readAllBytes(file.toPath()), null);
    }

    /**
     * The stored file is read on the calling thread before the callback is posted, whereas the SDK
     * fetches the data in the background.
     */
    public void getDataInBackground(GetDataCallback callback) {
        AVException e = null;
        try {
            if (bytes == null) bytes = Files.readAllBytes(stored.toPath());
        } catch (IOException x) {
            e = new AVException(x.toString());
        }
        AVException err = e;
        AVObject.post(() -> callback.done(err == null ? bytes : null, err));
    }

    JSONObject toJson() throws Exception {
        if (stored == null) {
            File dir = new File(App.getContext().getFilesDir(), "avoscloud");
            dir.mkdirs();
            stored = new File(dir, UUID.randomUUID().toString());
            Files.write(stored.toPath(), bytes);
        }
        return new JSONObject().put("__file", name).put("path", stored.getPath());
    }

    static AVFile fromJson(JSONObject j) throws Exception {
        return new AVFile(j.getString("__file"), null, new File(j.getString("path")));
    }
}
