/*
 * Puts each Robolectric test on a fresh footing. reset nulls static singletons and flags by
 * reflection through set. login resets, signs a user up, drains the main looper so the sign-up
 * completes, and then opens that user's database.
 */
package com.lannono.kiyimemo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.my.prefs.PrefsManager;

import java.lang.reflect.Field;

/** Shared by the tests: each Robolectric test gets a new application, but statics outlive it. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Clears the process-wide state that one test would leave to the next. */
    public static void reset() {
        // Closed before the instance field is nulled, so the previous helper's database handle is
        // not left open.
        ReviewDbHelper.closeDatabase();
        set(ReviewDbHelper.class, "instance", null);
        set(PrefsManager.class, "instance", null);
        set(AVUser.class, "current", null);
        set(MyApp.class, "initialized", false);
        set(com.my.frag.DebouncedClickListener.class, "lastClickTime", 0L);
    }

    /** Signs a new user up through the cloud stand-in (which logs it in) and opens its database. */
    public static AVUser login(String name) {
        reset();
        AVUser user = new AVUser();
        user.setUsername(name);
        user.setPassword("secret1");
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
            }
        });
        // The sign-up callback runs on the main looper; without draining it, the user may not yet
        // be current when the database opens.
        idle();
        MyApp.openUserDatabase();
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void set(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of leaving stale state
            // behind.
            throw new AssertionError(e);
        }
    }
}
