/*
 * Tests MyFragmentActivity's fragment handling through a Host subclass that turns on the custom
 * title bar. showFragment swaps one MyFrag for another in the host's content container, and the
 * title bar's left button goes back. The dialog test shows MyDialogFrag and MyDialogFrag2 and
 * records what their listeners report. JUnit makes a new instance for each test, so each test has
 * its own Host and FragmentManager.
 */
package com.my.frag;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragTest {

    public static class Host extends MyFragmentActivity {
        { customTitleBar = true; }
    }

    final Host host = Robolectric.buildActivity(Host.class).setup().get();
    final FragmentManager fm = host.getSupportFragmentManager();

    @Test
    public void showFragmentReplacesAndTheTitleBarGoesBack() throws Exception {
        assertEquals(View.VISIBLE, host.findViewById(R.id.title_bar_up_space).getVisibility());
        MyFrag first = new MyFrag(), second = new MyFrag();
        first.setLayoutId(R.layout.space_line);
        first.setContainerId(R.id.id_my_content_rl);
        first.setActivity(host);
        second.setLayoutId(R.layout.space_line);
        fm.beginTransaction().add(R.id.id_my_content_rl, first).commitNow();
        // Only first was given a container and activity; second's host and tag are checked below
        // after showFragment, with true passed as the third argument.
        first.showFragment(second, "next", true);
        fm.executePendingTransactions();
        assertSame(second, fm.findFragmentById(R.id.id_my_content_rl));
        assertSame(host, second.getHostActivity());
        assertEquals("next", second.getTag2());
        // The static last-click time is set to 0 so the back click is not dropped by the debounce.
        TestSupport.set(DebouncedClickListener.class, "lastClickTime", 0L);
        host.findViewById(R.id.title_bar_left_tv).performClick();
        fm.executePendingTransactions();
        assertSame(first, fm.findFragmentById(R.id.id_my_content_rl));
    }

    @Test
    public void dialogFragsInflateTheirLayoutAndReport() {
        List<Object> heard = new ArrayList<>();
        // The listener is static, so it is cleared right after use to keep it out of other tests.
        MyDialogFrag.listener = (dialog, v, hasDialog) -> heard.add(hasDialog);
        MyDialogFrag one = new MyDialogFrag();
        Bundle args = new Bundle();
        args.putInt("layoutXmlID", R.layout.space_line);
        one.setArguments(args);
        one.show(fm, "one");
        MyDialogFrag2 two = new MyDialogFrag2();
        two.setLayoutId(R.layout.title_bar);
        two.setDismissListener(heard::add);
        two.show(fm, "two");
        fm.executePendingTransactions();
        MyDialogFrag.listener = null;
        assertTrue(two.getDialog().isShowing());
        assertNotNull(two.findViewInLayout(R.id.title_bar_title_tv));
        Object dialog = two.getDialog();
        two.dismiss();
        TestSupport.idle();
        // The first dialog reported true for hasDialog when it was shown, and the second handed
        // its dialog to the dismiss listener, in that order.
        assertEquals(List.of(true, dialog), heard);
    }
}
