/*
 * Shows the about screen: a fixed statement text plus a version line that starts as "current is
 * latest" and changes when a background query finds a newer release. setupViews runs after the
 * views are bound. It fills the title bar and statement, draws the default version line, then
 * starts checkVersion. VersionCheckCallback reports back through onNewVersionFound or onNoUpdate,
 * and only onNewVersionFound redraws the version area.
 */
package com.lannono.kiyimemo.ui.threshold.other;

import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.AppInfo;
import com.lannono.kiyimemo.mutil.HtmlTextHelper;
import com.my.widget.titlebar.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about)
public class AboutActivity extends ActionBarActivity {
    @ViewById(R.id.tvVersionName)
    TextView versionNameView;

    @ViewById(R.id.tvNewVersionInfo)
    TextView newVersionInfoView;

    @ViewById(R.id.tvStatement)
    TextView statementView;

    void onBackClicked(View v) {
        finish();
    }

    /**
     * With no update, the current version name is shown as latest and the update notes are hidden.
     * Otherwise the current name is greyed, the latest name is added on a second line, and the
     * notes view is filled from a string resource. The text and color arrays have matching lengths
     * (3 and 4). latestVersionName is read only in the update branch, so null is passed when there
     * is none.
     */
    private void showVersionInfo(boolean hasNewVersion, String latestVersionName) {
        String currentVersionName = AppInfo.getVersionName();
        if (!hasNewVersion) {
            HtmlTextHelper.setColoredTexts(versionNameView,
                    new String[] {"当前版本:\t", currentVersionName, "(最新版)"},
                    new int[] {Color.BLACK, Color.BLUE, Color.GRAY});
            newVersionInfoView.setVisibility(View.GONE);
        }
        else {
            HtmlTextHelper.setColoredTexts(versionNameView,
                    new String[] {"当前版本:\t", currentVersionName, "\n最新版本:\t", latestVersionName},
                    new int[] {Color.BLACK, Color.GRAY, Color.BLACK, Color.RED});
            newVersionInfoView.setVisibility(View.VISIBLE);
            HtmlTextHelper.setHtmlText(this, newVersionInfoView, getString(R.string.newVersionInfo));
        }
    }

    @AfterViews
    public void setupViews() {
        TitleBar titleBar = new TitleBar(this, "返回", "关于", "", false);
        titleBar.setLeftClickListener(FinishClickListener.create(this));
        TitleBar.setStatusBarColorRes(this, R.color.color_blue);

        statementView.setText("拾忆笔记是我利用闲暇时间自学Android做的(*￣ω￣)\n\n" +
                "它有很多不完美的地方(嗯,比如提醒功能在某机型上失效什么的,是的,这我都知道 ╰(*°▽°*)╯),\n\n" +
                "如果你有新的想法或建议,或者,你觉得这东西好难用,ಥ_ಥ\n\n" +
                "欢迎去论坛(forum.example)吐吐槽,\n\n(是的,这个论坛目前一个人都没有 Orz...)\n就酱~");
        // Drawn before the query so the screen has a version line even if the check fails or finds
        // nothing newer.
        showVersionInfo(false, null);
        checkVersion();
    }

    public void onNewVersionFound(String versionName, String versionUrl, String versionInfo) {
        showVersionInfo(true, versionName);
    }

    public void onNoUpdate() {
        // do nothing
    }

    /**
     * Asks for rows of the myversion table flagged is_latest; the callback uses only the first row
     * returned.
     */
    public void checkVersion() {
        AVQuery<AVObject> query = new AVQuery<>("myversion");
        query.whereEqualTo("is_latest", true);
        query.findInBackground(new VersionCheckCallback(this));
    }

}
