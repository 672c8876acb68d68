package com.lannono.kiyimemo.ui.threshold.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.ui.threshold.userinfo.UserChooseActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J2 first-run guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FollowActivityTest {

    @Test
    public void lastPageButtonEndsFirstRunAndReturnsToChooser() {
        TestSupport.reset();
        FollowActivity_ a = Robolectric.buildActivity(FollowActivity_.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("相机/相册导入文档", ((TextView) pager.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btn1).getVisibility());
        pager.setCurrentItem(3);
        TestSupport.idle();
        Button start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            Button b = (Button) pager.getChildAt(i).findViewById(R.id.btn1);
            if (b.getVisibility() == View.VISIBLE) start = b;
        }
        assertEquals("开启拾忆之旅", start.getText().toString());
        start.performClick();
        assertFalse(MyApp.isFirstOpen());
        assertEquals(UserChooseActivity_.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

}
