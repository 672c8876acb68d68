/*
 * Screen for moving a user's local database between devices. setupViews resolves the current user,
 * that user's database file name and a DbDirectory, writes the migration steps and reopens the
 * user database. The upload path wraps the local file, stores it in the user's "u_db" field and
 * saves the user in the background, with BackupSaveCallback closing the overlay. The import path
 * asks for confirmation through ExchangeDataRefresher; downloadData fetches the stored file into
 * DataDownloadCallback, and writeDbFile replaces the local file with given bytes. The fields
 * filled in setupViews must be set before any click handler or writeDbFile runs.
 */
package com.lannono.kiyimemo.ui.threshold.userinfo;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.mutil.AlertDialogs;
import com.lannono.kiyimemo.mutil.DbDirectory;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.my.widget.titlebar.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 迁移数据: 上传本地数据库到用户的 u_db 字段, 或从云端下载到新设备
 */
@EActivity(R.layout.activity_exchange_data)
public class ExchangeDataActivity extends ActionBarActivity {

    @ViewById(R.id.exchange_tv1)
    TextView instructionText;

    @ViewById(R.id.exchange_btn1)
    Button syncButton;

    @ViewById(R.id.exchange_btn2)
    Button importButton;

    /**
     * Set once in setupViews; onSyncClick, downloadData and writeDbFile read these, so they stay
     * null until the views have been bound.
     */
    DbDirectory dbDirectory;
    AVUser currentUser;
    /**
     * Per-user file name from MyApp.getDatabaseName; both upload and writeDbFile resolve it
     * through dbDirectory, so they act on the same file.
     */
    String localDbName;
    String databaseDir;

    @AfterViews
    public void setupViews(){
        TitleBar tb = new TitleBar(this, "返回", "迁移数据至新设备", "", false);
        tb.setLeftClickListener(ExchangeClickListener.createExchangeClickListener(this));

        TitleBar.setStatusBarColorRes(this, R.color.color_blue);

        currentUser = AVUser.getCurrentUser();
        localDbName = MyApp.getDatabaseName(currentUser);
        databaseDir = MyApp.getDatabaseDir();
        dbDirectory = new DbDirectory(this);

        String dir = MyApp.DIR_NAME;
        // The folder named in step 2 comes from MyApp.DIR_NAME, so the instructions follow that
        // constant rather than a hard-coded name.
        StringBuilder sb = new StringBuilder().append("i:").append("\n");
        sb.append("\"\t拾忆笔记\"目前只支持在一台设备上使用,如果您想更换至新设备,请按如下操作:").append("\n");
        sb.append("1.在旧设备点击").append("\"").append("同步评分数据到云端").append("\"").append("\n");
        sb.append("2.将旧设备SD卡下").append("\"").append(dir).append("\"").append("文件夹复制到新设备SD卡根目录").append("\n");
        sb.append("3.在新设备登陆账号,并点击").append("\"").append("导入数据到新设备").append("\"").append("以完成迁移").append("\n");
        instructionText.setText(sb.toString());

        importButton.setText("导入数据到新设备");
        syncButton.setText("同步评分数据到云端");

        // Closes the shared database handle before reopening the current user's database, so this
        // screen starts from a fresh connection for that user.
        ReviewDbHelper.closeDatabase();
        MyApp.openUserDatabase();
    }

    void onBackClick(View view){
        IntentNavigator.finishOk(this);
    }

    /**
     * Replaces the local database file with the given bytes. An existing file is deleted and a new
     * one created, then written in full. The stream is closed in finally even if the write throws,
     * and any IOException goes to the caller.
     */
    public void writeDbFile(byte[] bytes) throws IOException {
        File f = dbDirectory.getFile(localDbName);
        if(f.exists()){
            f.delete();
        }
        f.createNewFile();
        FileOutputStream fos = new FileOutputStream(f);
        try {
            fos.write(bytes);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The exception's toString is appended straight after the label, so the toast shows both the
     * text and the exception type and message.
     */
    final void showError(String label,Exception e){
        Toast.makeText(this, label + e, Toast.LENGTH_LONG).show();
    }

    /**
     * Black-masked progress overlay; it stays until dismissProgress is called, which
     * BackupSaveCallback does when the save completes.
     */
    private void showProgress(){
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    final void dismissProgress(){
        SVProgressHUD.dismiss(this);
    }

    @Click(R.id.exchange_btn1)
    public void onSyncClick(){
        // Uploads the local database file as it is; if the file does not exist, nothing is sent
        // and a toast says so.
        File f = dbDirectory.getFile(localDbName);

        if(!f.exists()){
            showToast("错误!本地数据不存在!");
            return;
        }

        try {
            // showProgress runs only after the save has been started, so if any of these calls
            // throws, no overlay has been shown and the catch only needs to report the error.
            AVFile file = AVFile.withFile(f.getName(), f);
            currentUser.put("u_db", file);
            // The file is sent as part of saving the user record; the result, success or failure,
            // goes to BackupSaveCallback.
            currentUser.saveInBackground(new BackupSaveCallback(this));
            showProgress();
        } catch (Exception e) {
            showError("上传失败", e);
        }
    }

    @Click(R.id.exchange_btn2)
    public void onImportClick(){
        // Confirmation comes first because importing deletes and rewrites the local database file;
        // the dialog's callback receives this activity.
        AlertDialogs.showConfirm(this,"继续?","该操作会抹掉当前记录,请确认当前设备为新设备",new ExchangeDataRefresher(this));
    }
    /**
     * Shows the overlay, then fetches the file stored in the user's "u_db" field. When the user
     * has none, the same callback type is run at once with null data and a null error, so the
     * no-backup case goes through one handler.
     */
    public void downloadData(){
        showProgress();
        AVFile file = currentUser.getAVFile("u_db");
        if (file == null) {
            new DataDownloadCallback(this).done(null, null);
            return;
        }
        file.getDataInBackground(new DataDownloadCallback(this));
    }
}
