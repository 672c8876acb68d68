/*
 * Collects a username, an 11-character phone number and a password, checks them with Saripaar
 * annotations, and signs the user up in the background. The register button runs the validator.
 * onValidationSucceeded builds an AVUser and starts sign-up, and the result comes back through
 * RegFrag1ResultCallback to onRegisterResult, which opens RegFrag2_ with the phone number on
 * success. phoneNumber is the state shared between those two steps. In debug builds the fields are
 * prefilled, and an extra button deletes a user built from the current input; otherwise that
 * button is hidden.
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.my.frag.MyFrag;
import com.my.mutil.LogUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.reg_frag_1)
public class RegFrag1 extends MyFrag implements Validator.ValidationListener {

   @Length(min = 3, message = "用户名至少为3位")
    @NotEmpty(message = "用户名不能为空")

    @ViewById(R.id.et_name)
    EditText nameInput;

    /**
     * Min and max are both 11, so only exactly 11 characters pass; a 10-digit entry fails this
     * rule.
     */
    @Length(min = 11, max = 11, message = "手机号码不正确")
    @NotEmpty(message = "手机号码不能为空")
    @ViewById(R.id.et_phone)
    EditText phoneInput;

    /**
     * Scheme ANY checks only the length, so "abcd" passes and "abc" fails.
     */
    @Password(min=4, scheme = Password.Scheme.ANY,message = "密码长度至少为4位")
    @ViewById(R.id.et_pwd)
    EditText passwordInput;


    @ViewById(R.id.btn_register)
    Button registerButton;

    @ViewById(R.id.btndddd)
    Button deleteButton;

    /**
     * Set in onValidationSucceeded before sign-up starts, so onRegisterResult can hand it to
     * RegFrag2_.
     */
    String phoneNumber;

    @AfterViews
    public void initViews() {
        // The validator reads this fragment's annotated fields and reports to this fragment's
        // ValidationListener methods.
        Validator validator = new Validator(this);
        validator.setValidationListener(this);
        getHostActivity().setTitleText("填写手机号");


        if (MyApp.isDebug) {
            nameInput.setText(MyApp.contactEmail);
            phoneInput.setText(MyApp.supportPhone);
            passwordInput.setText(MyApp.defaultPassword);
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        registerButton.setOnClickListener(RegFrag1ValidateClickListener.create(validator));
    }



    public void onRegisterResult(AVException e) {

        if (e == null) {
            showFragment(new RegFrag2_(), phoneNumber,true);

        } else {
            LogUtil.showToast("注册失败:"+e.toString());
        }
    }




    @Click(R.id.btndddd)
    public void onDeleteUserClick() {
            String phone = phoneInput.getText().toString();
            AVUser user = new AVUser();

            user.setUsername(nameInput.getText().toString());
            // 设置密码
            user.setPassword(passwordInput.getText().toString());
            // 设置手机号码
           user.setMobilePhoneNumber(phone);
            user.deleteInBackground(new RegFrag1DeleteCallback(this));




    }


    static void validateForm(Validator validator, View v) {
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        for (ValidationError error : errors) {
            View view = error.getView();
            // Joins the messages of every rule this field failed; for example, an empty name fails
            // both NotEmpty and Length.
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {

        phoneNumber = phoneInput.getText().toString();
        //注册

        AVUser user = new AVUser();

        // The username is upper-cased, so "abc" is stored as "ABC".
        user.setUsername(nameInput.getText().toString().toUpperCase());
        // 设置密码
        user.setPassword(passwordInput.getText().toString());
        // 设置手机号码
        user.setMobilePhoneNumber(phoneNumber);
        user.signUpInBackground(AvCallbacks.toSignUpCallback(RegFrag1ResultCallback.create(RegFrag1.this)));
    }


}
