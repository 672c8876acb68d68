// Stand-in for the LeanCloud (AVOS) SDK's query: answers from the objects saved on the device.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {
    final String className;
    final Map<String, Object> where = new HashMap<>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(FindCallback<T> callback) {
        List<T> found = new ArrayList<>();
        for (AVObject o : AVObject.all(className)) {
            boolean ok = true;
            for (Map.Entry<String, Object> w : where.entrySet()) ok &= w.getValue().equals(o.get(w.getKey()));
            if (ok) found.add((T) o);
        }
        // Always reports success with a null error, unlike LeanCloud's AVQuery, which passes an
        // AVException when the request fails.
        AVObject.post(() -> callback.done(found, null));
    }
}
