/*
 * Tests LoginActivity_ on its own and as one step in the chain from the chooser to registration.
 * The first test signs a user up directly with AVUser and logs out. It then fails to log in, asks
 * for a password reset and logs in, checking the toast, the button text and the activity result
 * each time. The second test opens log-in from UserChooseActivity_, registers from there, and
 * hands each screen's result to the screen that started it with receiveResult, as Android would.
 * Each test calls TestSupport.reset itself, since the class has no setUp.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.TestSupport;
import com.lannono.kiyimemo.ui.Ui;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.lannono.kiyimemo.ui.threshold.register.RegisterActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in and reset a password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoginActivityTest {

    @Test
    public void logInAndResetPassword() throws Exception {
        TestSupport.reset();
        AVUser u = new AVUser();
        u.setUsername("ANN@X.COM");
        u.setEmail("ANN@X.COM");
        u.setPassword("pw12");
        // The callback is empty because success is shown later by logging in with these
        // credentials; logOut then leaves no current user, so the screen starts logged out.
        u.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
            }
        });
        TestSupport.idle();
        AVUser.logOut();

        LoginActivity_ a = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        Button login = (Button) a.findViewById(R.id.login_btn_login);
        login.performClick();
        // With both fields empty, the name is the first thing checked.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.login_et_name)).setText("ann@x.com");
        ((EditText) a.findViewById(R.id.login_et_pwd)).setText("bad");
        login.performClick();
        // While the request runs, the button shows the in-progress text; idle lets the request
        // finish, and after the failure the text goes back.
        assertEquals("登陆中...", login.getText().toString());
        TestSupport.idle();
        assertEquals("用户名与密码不匹配", ShadowToast.getTextOfLatestToast());
        assertEquals("登陆", login.getText().toString());
        assertFalse(a.isFinishing());
        assertNull(AVUser.getCurrentUser());

        // The forget-password link uses the name already typed in the field.
        a.findViewById(R.id.login_tv_forgetpassword).performClick();
        TestSupport.idle();
        assertEquals("已发送一份重置密码连接到您的邮箱", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.login_et_pwd)).setText("pw12");
        login.performClick();
        TestSupport.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("ANN@X.COM", AVUser.getCurrentUser().getUsername());

        LoginActivity_ b = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        Ui.click(b.findViewById(R.id.title_bar_left_tv)); // the title bar's clicks are debounced by 500 ms
        // Leaving by the title bar's left button gives RESULT_CANCELED instead of RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
    }

    @Test
    public void registerFromLogInThenTheChooserOpensMain() {
        TestSupport.reset();
        // First-open is cleared so the chooser shows its buttons instead of starting the guide.
        MyApp.setFirstOpen(false);
        UserChooseActivity_ chooser = Robolectric.buildActivity(UserChooseActivity_.class).setup().get();
        chooser.findViewById(R.id.user_choose_btnLogin).performClick();
        ShadowActivity.IntentForResult login = shadowOf(chooser).getNextStartedActivityForResult();
        LoginActivity_ a = Robolectric.buildActivity(LoginActivity_.class, login.intent).setup().get();
        a.findViewById(R.id.login_btn_register).performClick();
        ShadowActivity.IntentForResult reg = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterActivity_.class.getName(), reg.intent.getComponent().getClassName());
        RegisterActivity_ r = Robolectric.buildActivity(RegisterActivity_.class, reg.intent).setup().get();
        ((EditText) r.findViewById(R.id.et_email)).setText("new@x.com");
        ((EditText) r.findViewById(R.id.et_pwd)).setText("pw12");
        r.findViewById(R.id.btn_register).performClick();
        TestSupport.idle();

        // RESULT_OK from the register screen makes the log-in screen finish. Its own result,
        // passed on in turn, makes the chooser initialise the app and start MainActivity_.
        shadowOf(a).receiveResult(reg.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertTrue(a.isFinishing());
        shadowOf(chooser).receiveResult(login.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(MyApp.isInitialized());
        assertEquals(MainActivity_.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
