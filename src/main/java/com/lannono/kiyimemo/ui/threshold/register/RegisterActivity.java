/*
 * Signs a user up with an email address and a password. initViews builds the title bar and one
 * Saripaar validator shared by the title bar's right button and the register button. A click
 * validates the form: onValidationFailed marks each invalid field, and onValidationSucceeded shows
 * a progress mask and starts a background sign-up. RegisterActivityResultCallback returns the
 * outcome to onRegisterResult, which hides the mask and either finishes with an OK result or shows
 * the error. The upper-cased email serves as both username and email address.
 */
package com.lannono.kiyimemo.ui.threshold.register;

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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.my.frag.MyFragmentActivity;
import com.my.mutil.LogUtil;
import com.my.widget.titlebar.TitleBar;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.reg_frag_3)
public class RegisterActivity extends MyFragmentActivity implements Validator.ValidationListener {

    @NotEmpty(message = "邮箱不能为空")
    @Email(message = "邮箱格式不正确")
    @ViewById(R.id.et_email)
    EditText emailInput;

    /**
     * Scheme ANY checks only that the password has at least 4 characters.
     */
    @Password(min=4, scheme = Password.Scheme.ANY, message = "密码长度至少为4位")
    @ViewById(R.id.et_pwd)
    EditText passwordInput;

    @ViewById(R.id.btn_register)
    Button registerButton;

    @ViewById(R.id.btndddd)
    Button deleteButton;

    //初始化views
    @AfterViews
    public void initViews() {
        TitleBar titleBar = new TitleBar(this, "取消", "注册", "完成", false);
        //设置标题栏颜色
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);

        // The same validator instance backs both the title bar's right button and the register
        // button, so either click runs the same checks and callbacks.
        Validator validator = new Validator(this);
        validator.setValidationListener(this);

        //设置标题栏左边的取消按钮点击事件
        titleBar.setLeftClickListener(RegisterActivityCancelClickListener.create(this));
        //设置标题栏右边的完成按钮点击事件
        titleBar.setRightClickListener(RegisterActivityValidateClickListener.create(validator));
        registerButton.setOnClickListener(RegisterActivityValidateClickListener.create(validator));

        /**
         * 调试模式
         */
        if (MyApp.isDebug) {
            emailInput.setText(MyApp.supportEmail);
            passwordInput.setText(MyApp.defaultPassword);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }
    public void onRegisterResult(AVException e) {
        // Dismissed before branching, so the mask shown in onValidationSucceeded goes away on
        // success and on failure.
        ProgressHud.dismiss(this);
        if (e == null) {
            LogUtil.showToast("注册成功!");
            IntentNavigator.finishOk(this);
        } else {
            ErrorMessages.showError(e);
        }
    }

    /**
     * 左标题栏按下
     * @param view
     */
    void onCancelClick(View view) {
        // Wired to the title bar's left button through RegisterActivityCancelClickListener.
        IntentNavigator.cancelAndFinish(this);
    }
    /**
     * 获取大写的邮箱
     * @return
     */
    public String getUpperEmail() {
        return emailInput.getText().toString().toUpperCase();
    }

    @Click(R.id.btndddd)
    public void onDeleteUserClick() {

            String email = getUpperEmail();
            AVUser user = new AVUser();

            user.setUsername(email);

            user.setEmail(email);
            user.deleteInBackground(new RegisterActivityDeleteCallback(this));



    }

    @Click(R.id.reg_tv_find_password)
    public void onFindPasswordClick() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            // Joins the messages of every rule this field failed into one string.
            String message = error.getCollatedErrorMessage(this);

            // Text fields show the message inline; any other view falls back to a long toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        //注册
        ProgressHud.showWithBlackMask(this);
        AVUser user = new AVUser();
        // Read once and used for both fields, so the username and the email set here are
        // identical.
        String email = getUpperEmail();
        // 设置邮箱
        user.setEmail(email);
        // 设置用户名
        user.setUsername(email);
        // 设置密码
        user.setPassword(passwordInput.getText().toString());

        user.signUpInBackground(AvCallbacks.toSignUpCallback(RegisterActivityResultCallback.create(RegisterActivity.this)));
    }

    /**
     * validate() reports back through onValidationSucceeded or onValidationFailed of the listener
     * set in initViews.
     */
    static void validateForm(Validator validator, View v) {
        validator.validate();
    }

}
