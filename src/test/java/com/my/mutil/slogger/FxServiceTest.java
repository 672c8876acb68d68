/*
 * Starts FxService and checks, through the shadow window manager, that it adds its rootLayout as
 * an overlay, moves it with a touch move, and removes it on destroy.
 */
package com.my.mutil.slogger;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FxServiceTest {

    @Test
    public void addsAnOverlayThatFollowsTheFinger() {
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<FxService> controller = Robolectric.buildService(FxService.class,
                new Intent(app, FxService.class)).create().startCommand(0, 1);
        FxService service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // After start, rootLayout must be the only view held by the window manager.
        assertEquals(List.of(service.rootLayout), windows.getViews());
        // A move to (500, 700) must set x to 500 - 200 = 300 and y to 700 - 150 - 25 = 525, as the
        // next assertions expect.
        service.rootLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, 700, 0));
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) service.rootLayout.getLayoutParams();
        assertEquals(500 - 200, lp.x); // centred on the finger: the overlay is 400 x 300
        assertEquals(700 - 150 - 25, lp.y);
        controller.destroy();
        // Destroying the service removes the overlay and leaves no views.
        assertTrue(windows.getViews().isEmpty());
    }
}
