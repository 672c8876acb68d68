// Stand-in for the LeanCloud (AVOS) SDK's feedback module: records each feedback request as a
// saved "Feedback" object (user, time); no screen, no network.
package com.avos.avoscloud.feedback;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;

public class FeedbackAgent {
    /**
     * The context is not kept; the SDK's agent uses it to start its feedback activity.
     */
    public FeedbackAgent(Context context) {
    }

    public void startDefaultThreadActivity() {
        AVObject o = new AVObject("Feedback");
        AVUser u = AVUser.getCurrentUser();
        o.put("user", u == null ? null : u.getUsername());
        o.put("time", System.currentTimeMillis());
        o.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
            }
        });
    }
}
