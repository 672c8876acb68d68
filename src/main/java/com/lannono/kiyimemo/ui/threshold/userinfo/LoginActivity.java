/*
 * Log-in screen. onLoginClick checks that both fields are non-blank, upper-cases the user name,
 * sets loggingIn to block repeat taps and starts a background log-in whose result is passed to
 * LoginResultHandler. onLoginDone handles a finished attempt: it clears the flag, restores the
 * button text, and then either finishes with OK or shows the error. A sign-up started from here
 * also ends the screen through onActivityResult, and the forgot-password link sends a reset
 * request for the text in the name field.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.AvCallbacks;
import com.lannono.kiyimemo.mutil.ErrorMessages;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.ProgressHud;
import com.my.widget.titlebar.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login)
public class LoginActivity extends ActionBarActivity {

    @ViewById(R.id.login_et_name)
    EditText nameEdit;

    @ViewById(R.id.login_et_pwd)
    EditText passwordEdit;

    @ViewById(R.id.login_btn_login)
    Button loginButton;

    /**
     * Guards against duplicate log-in requests: it is set just before the request is sent and
     * cleared only in onLoginDone.
     */
    boolean loggingIn = false;

    @AfterViews
    public void setupViews() {

        TitleBar tb = new TitleBar(this, "取消", "登陆", "", false);
        tb.setLeftClickListener(LoginClickListener.createLoginClickListener(this));
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);

        findViewById(R.id.avatar_tv).setVisibility(View.GONE);

        // In debug builds, both fields are pre-filled from MyApp so a log-in needs no typing.
        if(MyApp.isDebug){
            nameEdit.setText(MyApp.supportEmail);
            passwordEdit.setText(MyApp.defaultPassword);
        }
    }

    /**
     * Runs for either outcome; the overlay, flag and button are reset first, so a failed attempt
     * leaves the form ready for another try.
     */
    public void onLoginDone(AVUser u, AVException e) {
        ProgressHud.dismiss(this);
        loggingIn = false;
        updateLoginButton();

        if (e == null) {
            IntentNavigator.finishOk(this);
        } else {
            ErrorMessages.showError(e);
        }
    }

    void onCancelClick(View view){
        IntentNavigator.cancelAndFinish(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-up logs the user in, so this screen ends as after a log-in.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            IntentNavigator.finishOk(this);
        }
    }

    @Click(R.id.login_btn_register)
    public void onRegisterClick() {
        IntentNavigator.openRegister(this);
    }

    @Click(R.id.login_btn_login)
    public void onLoginClick() {
        if (loggingIn) {
            return;
        }

        // The name is upper-cased before sending, so "abc" and "ABC" log in as the same user; the
        // password is sent exactly as typed, without trimming.
        String username = nameEdit.getText().toString().toUpperCase();
        String password = passwordEdit.getText().toString();

        // Blank checks trim whitespace, so a field holding only spaces counts as empty and no
        // request is sent.
        if (isFieldEmpty(nameEdit)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
        } else if (isFieldEmpty(passwordEdit)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
        } else {
            // The flag and button text change before the asynchronous call, so a second tap while
            // the request is pending returns at the guard above.
            loggingIn = true;
            updateLoginButton();
            ProgressHud.showWithBlackMask(this);
            AVUser.logInInBackground(username, password,
                    AvCallbacks.toLoginCallback(LoginResultHandler.createLoginResultHandler(this)));
        }
    }

    @Click(R.id.login_tv_forgetpassword)
    public void onForgotPasswordClick() {
        // Sends the raw text of the name field, not upper-cased as at log-in; the outcome goes to
        // PasswordResetCallback.
        AVUser.requestPasswordResetInBackground(nameEdit.getText().toString(), new PasswordResetCallback(this));
    }

    /**
     * True when the trimmed text has length 0, for example for "" or "   ".
     */
    private boolean isFieldEmpty(EditText editView) {
        String text = editView.getText().toString().trim();
        return (text.length() <= 0);
    }

    private void updateLoginButton() {
        if (loggingIn) {
            loginButton.setText("登陆中...");
        } else {
            loginButton.setText("登陆");
        }
    }
}
