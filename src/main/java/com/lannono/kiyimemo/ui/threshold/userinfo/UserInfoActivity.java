/*
 * Profile screen for the logged-in user. setupViews reads the current user, adds a single "迁移数据"
 * row whose click opens the data-migration screen, shows the stored avatar and shows the user
 * name. Tapping the avatar starts ImagePicker; an OK result with request code 6181 is decoded into
 * a bitmap, which is shown and passed to MyApp.saveAvatar. Log-out closes the review database,
 * logs the user out and finishes.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.ImagePicker;
import com.lannono.kiyimemo.mutil.ImageUtils;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.joooonho.SelectableRoundedImageView;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;
import com.my.widget.titlebar.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info)
public class UserInfoActivity extends ActionBarActivity{

    @ViewById(R.id.avatar_iv)
    SelectableRoundedImageView avatarImage;

    @ViewById(R.id.avatar_tv)
    public TextView usernameText;

    @ViewById(R.id.uitContainer1)
    UITContainer infoTable;

    /**
     * Read once in setupViews; this screen assumes a user is logged in, since getUsername is
     * called on it without a null check.
     */
    AVUser currentUser;

    @Click(R.id.btnLogOut)
    public void logout() {
        // The database is closed before logOut, so the handle of the user who is leaving is not
        // kept open under the next user.
        ReviewDbHelper.closeDatabase();
        AVUser.logOut();
        finish();
    }

    @Click(R.id.avatar_iv)
    public void pickAvatar(){
        ImagePicker.pickImage(this);
    }

    @AfterViews
    public void setupViews(){

        currentUser = AVUser.getCurrentUser();

        TitleBar tb = new TitleBar(this, "返回", "用户信息", "", false);
        tb.setLeftClickListener(UserInfoClickListener.createUserInfoClickListener(this));
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);


        // The row's click goes through UserInfoDelegateClickListener, which is given this
        // activity; onExchangeDataClick is the handler here that opens the migration screen.
        UITCell exchangeDataCell = infoTable.newItem().setArrowVisible(true).setTitle("迁移数据")
                .setOnClickListener(UserInfoDelegateClickListener.createUserInfoDelegateClickListener(this))
                .setIconResource(R.drawable.a9);
        // render is called after addItem, so the table draws with the new row in it.
        infoTable.addItem(exchangeDataCell).render();

        MyApp.showAvatar(avatarImage);

        usernameText.setText(currentUser.getUsername());
    }

    void onExchangeDataClick(View view){
        IntentNavigator.openExchangeData(this);
    }

    final void onBackClick(View view){
        IntentNavigator.finishOk(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode == 6181){
                // The path comes from the picker's returned Intent; the loaded bitmap uses
                // avatarImage as its second argument.
                String imagePath = ImagePicker.getImagePath(this,data);

                Bitmap bitmap = ImageUtils.loadBitmap(imagePath,avatarImage);
                // A file that is gone or not an image decodes to null, and the avatar stays.
                if (bitmap != null) {
                    avatarImage.setImageBitmap(bitmap);

                    // The bitmap is saved only after it is shown, and only when decoding
                    // succeeded.
                    MyApp.saveAvatar(bitmap);
                }
            }
        }
    }
}
