// Stand-in for the LeanCloud (AVOS) SDK's user: sign-up, log-in and SMS codes against the users
// saved on the device; the current user's id is kept until log-out. An SMS code is written to the log.
package com.avos.avoscloud;

import android.util.Log;

import java.util.Random;

public class AVUser extends AVObject {
    static AVUser current;

    public AVUser() {
        super("_User");
    }

    public String getUsername() {
        return (String) get("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    public static AVUser getCurrentUser() {
        String id = prefs().getString("currentUser", null);
        if (current == null && id != null) current = (AVUser) load("_User", id);
        return current;
    }

    public static void logOut() {
        current = null;
        prefs().edit().remove("currentUser").commit();
    }

    static void setCurrent(AVUser u) {
        current = u;
        prefs().edit().putString("currentUser", u.objectId).commit();
    }

    static AVUser find(String key, String value) {
        for (AVObject o : all("_User")) {
            Object v = o.get(key);
            if (v != null && v.toString().equalsIgnoreCase(value)) return (AVUser) o;
        }
        return null;
    }

    public void signUpInBackground(SignUpCallback callback) {
        AVException e = null;
        for (String k : new String[]{"username", "email", "mobilePhoneNumber"}) {
            if (e == null && get(k) != null && find(k, get(k).toString()) != null) e = new AVException(k + " 已被占用");
        }
        if (e == null) {
            if (get("mobilePhoneNumber") != null) newCode(this);
            e = save();
            if (e == null) setCurrent(this);
        }
        AVException err = e;
        post(() -> callback.done(err));
    }

    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        AVUser u = find("username", username);
        AVException e = u == null ? new AVException("Could not find user.")
                : !password.equals(u.get("password")) ? new AVException("The username and password mismatch.") : null;
        if (e == null) setCurrent(u);
        post(() -> callback.done(e == null ? u : null, e));
    }

    /**
     * Sends nothing and leaves the password unchanged; it only reports whether a user has this
     * email. The SDK has the server email a reset link.
     */
    public static void requestPasswordResetInBackground(String email, RequestPasswordResetCallback callback) {
        AVException e = find("email", email) == null ? new AVException("No user found with email " + email) : null;
        post(() -> callback.done(e));
    }

    public static void requestMobilePhoneVerifyInBackground(String phone, RequestMobileCodeCallback callback) {
        AVUser u = find("mobilePhoneNumber", phone);
        AVException e = u == null ? new AVException("Mobile phone number not found: " + phone) : null;
        if (u != null) {
            newCode(u);
            e = u.save();
        }
        AVException err = e;
        post(() -> callback.done(err));
    }

    public static void verifyMobilePhoneInBackground(String code, AVMobilePhoneVerifyCallback callback) {
        AVUser u = find("smsCode", code);
        AVException e = u == null ? new AVException("Invalid SMS code.") : null;
        if (u != null) {
            u.data.remove("smsCode");
            u.put("mobilePhoneVerified", true);
            e = u.save();
        }
        AVException err = e;
        post(() -> callback.done(err));
    }

    static void newCode(AVUser u) {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        u.put("smsCode", code);
        Log.i("AVOSCloud", "SMS code for " + u.get("mobilePhoneNumber") + ": " + code);
    }
}
