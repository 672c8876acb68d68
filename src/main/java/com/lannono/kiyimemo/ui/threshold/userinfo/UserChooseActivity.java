/*
 * Entry screen that decides where to go at launch. onCreate first checks the device: a screen
 * width of 470 or less, or unmounted external storage, leads to a toast and finish. It then opens
 * the follow screen on first run, or goes straight to MainActivity_ if a user is logged in;
 * otherwise it stays on screen with the register and log-in buttons. When a result with request
 * code 18 or 19 returns OK, the user database is opened before the main screen is shown.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.ui.threshold.MainActivity_;
import com.my.frag.MyFragmentActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_user_choose)
public class UserChooseActivity extends MyFragmentActivity {

    /**
     * Finishes after starting the main screen, so Back from there does not return here.
     */
    private void openMain(){
        Intent intent = new Intent(this, MainActivity_.class);
        startActivity(intent);
        finish();
    }

    private void checkDevice(){
        // Width 470 is rejected as well as narrower screens; finish only marks the activity, and
        // the checks carry on.
        if(MyApp.getInstance().getScreenWidth() <= 470){
            Toast.makeText(this, "尚不支持的分辨率-_-#", Toast.LENGTH_LONG).show();
            finish();
        }

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_UNMOUNTED)) {
            Toast.makeText(this, "未找到SD卡-_-#", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @AfterViews
    public void startShimmer() {
        ShimmerTextView tv = (ShimmerTextView) findViewById(R.id.shimmer_tv);
        Shimmer shimmer = new Shimmer();
        // The shimmer sweep takes 7000 ms and starts after a 500 ms delay.
        shimmer.setDirection(0).setDuration(7000L);
        shimmer.setStartDelay(500L);
        shimmer.start(tv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //启动时检查当前手机
        checkDevice();
        // finish does not stop onCreate, so this return keeps a rejected device from going on to
        // navigate.
        if (isFinishing()) {
            return;
        }


        if (MyApp.isFirstOpen()) {
            IntentNavigator.openFollow(this);
        } else {

            //启动时检查用户
            if (MyApp.isLoggedIn()) {
                openMain();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: the user database is opened before
        // openMain, so the main screen starts with it available.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            MyApp.openUserDatabase();
            openMain();
        }else if (requestCode == 19 && resultCode == RESULT_OK) {
            MyApp.openUserDatabase();
            openMain();
        }
    }

    @Click(R.id.user_choose_btnReg)
    public void onRegisterClick(){
        IntentNavigator.openRegister(this);
    }

    @Click(R.id.user_choose_btnLogin)
    public void onLoginClick() {
        IntentNavigator.openLogin(this);
    }

}
