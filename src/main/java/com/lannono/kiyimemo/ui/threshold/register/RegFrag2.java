/*
 * Second registration step: shows the phone number and lets the user request a new verification
 * code or submit the code entered. Both calls run in the background. Their completions are routed
 * through VerifyCodeSentCallback and RegFrag2ResultCallback to the static onVerifyCodeSent and to
 * onVerifyCodeDone.
 */
package com.lannono.kiyimemo.ui.threshold.register;

import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.AvCallbacks;
import com.my.frag.MyFrag;
import com.my.mutil.LogUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.reg_frag_2_input_phone_number)
public class RegFrag2 extends MyFrag {

    @ViewById(R.id.et_verify_code)
    EditText verifyCodeInput;

    @ViewById(R.id.tv_phone)
    TextView phoneLabel;


    @Click(R.id.btn_resend)
    public void requestVerifyCode() {
        // getTag2 must hold a String; any other type makes this cast throw ClassCastException.
        String phoneNumber = (String) getTag2();
        AVUser.requestMobilePhoneVerifyInBackground(phoneNumber, AvCallbacks.toMobileCodeCallback(VerifyCodeSentCallback.getInstance()));
    }

    static void onVerifyCodeSent(AVException e) {
        LogUtil.showToast("发送成功");
    }

    public void onVerifyCodeDone(AVException e) {
        // Ends the host activity once the verification call completes.
        getActivity().finish();
    }

    @Click(R.id.btn_next_step)
    public void verifyCode() {
        String verifyCode = verifyCodeInput.getText().toString();
        AVUser.verifyMobilePhoneInBackground(verifyCode, AvCallbacks.toPhoneVerifyCallback(RegFrag2ResultCallback.create(RegFrag2.this)));
    }


    @AfterViews
    public void initViews() {
        getHostActivity().setTitleText("填写验证码");

        // Uses the same getTag2 value as requestVerifyCode, so the label shows the number the code
        // is sent to.
        phoneLabel.setText((String) getTag2());
    }


}
