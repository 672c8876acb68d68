/*
 * Drives the two sign-up screens through Robolectric and checks what each shows and stores. The
 * email test types into RegisterActivity_ with the helpers type, text and error, submits through
 * the title bar or the big button, and reads the outcome from field errors, the latest toast, the
 * activity's result and AVUser.getCurrentUser(). The phone test hosts RegFrag1_ in a
 * MyFragmentActivity, submits the form, and follows the host's title bar to the second fragment,
 * where the SMS code is typed back. TestSupport.reset runs before each test, and TestSupport.idle
 * after each submit lets queued work finish before anything is asserted.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.ui.Ui;
import com.my.frag.MyFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Register by e-mail, and register by phone (RegFrag1_ then RegFrag2_ in a host). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RegisterTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null instead of text when the field has no error, so assertNull can show that a
     * field passed validation.
     */
    static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** The title bar's "done"; its clicks are debounced by 500 ms of real time. */
    static void done(Activity a) throws InterruptedException {
        Ui.click(a.findViewById(R.id.title_bar_right_tv));
        TestSupport.idle();
    }

    @Test
    public void emailRegistrationChecksTheFormThenSignsUp() throws Exception {
        RegisterActivity_ a = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        done(a);
        // Compared with startsWith because the message may carry more after it; an empty form
        // fails on the address before anything else is checked.
        assertTrue(error(a, R.id.et_email).startsWith("邮箱不能为空"));
        type(a, R.id.et_email, "ann@x");
        type(a, R.id.et_pwd, "123");
        done(a);
        // Both fields are reported on one submit: "ann@x" has no dot part and "123" is three
        // characters, under four, and no user is signed up.
        assertEquals("邮箱格式不正确", error(a, R.id.et_email));
        assertEquals("密码长度至少为4位", error(a, R.id.et_pwd));
        assertNull(AVUser.getCurrentUser());

        type(a, R.id.et_email, "ann@x.com");
        type(a, R.id.et_pwd, "1234");
        a.findViewById(R.id.btn_register).performClick(); // the big button validates as 完成 does
        TestSupport.idle();
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("ANN@X.COM", AVUser.getCurrentUser().getUsername());

        RegisterActivity_ again = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        type(again, R.id.et_email, "Ann@x.com");
        type(again, R.id.et_pwd, "5678");
        done(again);
        assertEquals("注册失败,此邮箱已被占用!", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void phoneRegistrationSignsUpThenVerifiesTheSmsCode() {
        ActivityController<MyFragmentActivity> c = Robolectric.buildActivity(MyFragmentActivity.class);
        MyFragmentActivity host = c.get();
        // Set between get() and setup() so the flag is already in place when onCreate builds the
        // layout.
        host.showStatusBarSpace = true; // a title bar, which the fragments title
        c.setup();
        RegFrag1_ f1 = new RegFrag1_();
        f1.setActivity(host);
        f1.setContainerId(R.id.id_my_content_rl);
        // The fragment gets its host and container before it is added, since it later puts the
        // second step into that same container.
        host.getSupportFragmentManager().beginTransaction().add(R.id.id_my_content_rl, f1).commitNow();
        assertEquals("填写手机号", text(host, R.id.title_bar_title_tv));

        type(host, R.id.et_name, "kim");
        // Seven digits are rejected; the eleven-digit number typed below passes.
        type(host, R.id.et_phone, "1380000");
        type(host, R.id.et_pwd, "1234");
        host.findViewById(R.id.btn_register).performClick();
        assertEquals("手机号码不正确", error(host, R.id.et_phone));
        type(host, R.id.et_phone, "13800000000");
        host.findViewById(R.id.btn_register).performClick();
        TestSupport.idle();

        assertEquals("填写验证码", text(host, R.id.title_bar_title_tv));
        assertEquals("13800000000", text(host, R.id.tv_phone));
        // The account already exists after the first step, with the name upper-cased; the second
        // step only verifies the phone.
        assertEquals("KIM", AVUser.getCurrentUser().getUsername());
        host.findViewById(R.id.btn_resend).performClick();
        TestSupport.idle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The code is read from the user's "smsCode" field, and the host stays open until that
        // code is submitted.
        type(host, R.id.et_verify_code, (String) AVUser.getCurrentUser().get("smsCode"));
        assertFalse(host.isFinishing());
        host.findViewById(R.id.btn_next_step).performClick();
        TestSupport.idle();
        assertEquals(true, AVUser.getCurrentUser().get("mobilePhoneVerified"));
        assertTrue(host.isFinishing());
    }
}
