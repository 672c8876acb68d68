// Stand-in for the LeanCloud (AVOS) SDK's object: kept on the device (SharedPreferences "avoscloud",
// key "<class>/<id>", JSON), no network. Callbacks are posted to the main thread.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.App;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVObject {
    final String className;
    String objectId;
    final Map<String, Object> data = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public AVFile getAVFile(String key) {
        return (AVFile) data.get(key);
    }

    /**
     * The save runs on the calling thread and is finished before this returns; only the callback
     * is posted. The SDK saves in the background.
     */
    public void saveInBackground(SaveCallback callback) {
        AVException e = save();
        post(() -> callback.done(e));
    }

    public void deleteInBackground(DeleteCallback callback) {
        String key = className + "/" + objectId;
        AVException e = prefs().contains(key) ? null : new AVException("Object not found.");
        prefs().edit().remove(key).commit();
        post(() -> callback.done(e));
    }

    AVException save() {
        try {
            if (objectId == null) objectId = UUID.randomUUID().toString();
            JSONObject j = new JSONObject();
            for (Map.Entry<String, Object> en : data.entrySet()) {
                Object v = en.getValue();
                j.put(en.getKey(), v instanceof AVFile ? ((AVFile) v).toJson() : v);
            }
            prefs().edit().putString(className + "/" + objectId, j.toString()).commit();
            return null;
        } catch (Exception e) {
            return new AVException(e.toString());
        }
    }

    static AVObject load(String className, String id) {
        AVUser cur = AVUser.current;
        if (cur != null && id.equals(cur.objectId)) return cur;
        String s = prefs().getString(className + "/" + id, null);
        if (s == null) return null;
        AVObject o = "_User".equals(className) ? new AVUser() : new AVObject(className);
        o.objectId = id;
        try {
            JSONObject j = new JSONObject(s);
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String k = it.next();
                Object v = j.get(k);
                o.data.put(k, v instanceof JSONObject ? AVFile.fromJson((JSONObject) v) : v);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return o;
    }

    static List<AVObject> all(String className) {
        List<AVObject> list = new ArrayList<>();
        for (String k : prefs().getAll().keySet()) {
            if (k.startsWith(className + "/")) list.add(load(className, k.substring(className.length() + 1)));
        }
        return list;
    }

    static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("avoscloud", Context.MODE_PRIVATE);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
