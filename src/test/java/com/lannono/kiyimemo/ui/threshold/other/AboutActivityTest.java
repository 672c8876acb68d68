package com.lannono.kiyimemo.ui.threshold.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16 about: the version, and the cloud's newer version when there is one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AboutActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static String text(AboutActivity_ a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AboutActivity_ open() {
        AboutActivity_ a = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        TestSupport.idle();
        return a;
    }

    @Test
    public void showsTheVersion() {
        AboutActivity_ a = open();
        assertEquals("当前版本:\t1.0(最新版)", text(a, R.id.tvVersionName));
        assertEquals(View.GONE, a.findViewById(R.id.tvNewVersionInfo).getVisibility());
    }

    @Test
    public void showsANewerVersionFromTheCloud() {
        AVObject v = new AVObject("myversion");
        v.put("is_latest", true);
        v.put("version_code", 2);
        v.put("version_name", "1.1");
        v.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
            }
        });
        AboutActivity_ a = open();
        assertEquals("当前版本:\t1.0\n最新版本:\t1.1", text(a, R.id.tvVersionName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNewVersionInfo).getVisibility());
        assertTrue(text(a, R.id.tvNewVersionInfo).length() > 0);
    }
}
