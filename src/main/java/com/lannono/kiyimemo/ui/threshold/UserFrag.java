/*
 * Builds the user settings screen: a table of settings cells, the avatar and the user name.
 * Changes are written back through MyApp setters. setupTable runs after the views are bound. It
 * creates the cells and pickers, assembles and renders the table, and then calls refreshUserInfo,
 * which needs autoReviewItem and strengthPicker to exist. refreshUserInfo runs again on ViewState
 * events with all or user set, and on activity results with request code 20. Picker changes can
 * arrive through either onRatingSelected or onChanged, and both store the picker's int tag.
 */
package com.lannono.kiyimemo.ui.threshold;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.feedback.FeedbackAgent;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.mutil.BrowserLauncher;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.RxBus;
import com.lannono.kiyimemo.mutil.SwitchRowListener;
import com.lannono.kiyimemo.mutil.UiHelper;
import com.lannono.kiyimemo.mutil.mnotification.NotificationHelper;
import com.lannono.kiyimemo.mutil.picker.option.MemoryStrengthPicker;
import com.lannono.kiyimemo.mutil.picker.option.RatingListener;
import com.lannono.kiyimemo.mutil.picker.option.RatingPicker;
import com.lannono.kiyimemo.mutil.picker.option.SelfRatingPicker;
import com.joooonho.SelectableRoundedImageView;
import com.my.frag.MyFrag;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@EFragment(R.layout.user_frag)
public class UserFrag extends MyFrag implements RatingListener, SwitchRowListener {

    /**
     * Kept so onDetach can unregister the same observable from RxBus.
     */
    Observable<ViewState> busObservable;

    /**
     * Created in setupTable from getContext().
     */
    NotificationHelper notifier;

    @ViewById(R.id.uitContainer1)
    UITContainer settingsTable;

    @ViewById(R.id.avatar_iv)
    SelectableRoundedImageView profileAvatarView;

    @ViewById(R.id.avatar_tv)
    public TextView nameView;

    @ViewById(R.id.avatar_iv)
    SelectableRoundedImageView avatarView;

    /**
     * Assigned in setupTable. The callbacks compare against it by identity to tell which picker
     * changed.
     */
    private MemoryStrengthPicker strengthPicker;

    private UITCell autoReviewItem;

    private SelfRatingPicker selfRatingPicker;

    void openStatistics(View v) {
        IntentNavigator.openStatistic(getActivity());
    }

    private void onDataEvent(ViewState state) {
        onDataChanged(state);
    }

    void onHelpClicked(View view) {
        openWebsite();
    }

    void openAboutPage(View v) {
        IntentNavigator.openAbout(getActivity());
    }

    /**
     * Skipped unless a user is logged in. It reads the avatar, the auto-review flag and the
     * expected strength from MyApp, and the username from the current AVUser.
     */
    private void refreshUserInfo() {
        if (MyApp.isLoggedIn()) {
            MyApp.showAvatar(profileAvatarView);
            //自动建复习
            UiHelper.applySwitchState(autoReviewItem, MyApp.isAutoInReview());
            //应该记住的强度
            strengthPicker.selectValue(MyApp.getExpectStrength());
            AVUser user = AVUser.getCurrentUser();
            nameView.setText(user.getUsername());
        }
    }

    final void onAboutClicked(View v) {
        IntentNavigator.openAbout(getActivity());
    }

    final void onFeedbackClicked(View view) {
        openFeedback();
    }

    @AfterViews
    public void setupTable() {
        notifier = new NotificationHelper(getContext());
        // The statistics cell's click handler is attached only after the table has been rendered.
        UITCell statsItem = settingsTable.newItem().setTitle("统计").setIconResource(R.drawable.a4);

        // The auto-import switch row comes from UiHelper with this fragment as its
        // SwitchRowListener. Its checked changes also go to UserPreferenceToggleListener.
        autoReviewItem = UiHelper.addAutoImportSwitch(settingsTable, this)
                .setIconResource(R.drawable.a5)
                .setOnCheckedChangeListener(new UserPreferenceToggleListener(this));

        // Each picker starts from the value stored in MyApp and registers this fragment as its
        // listener. Changes come back through the callbacks below, which identify the picker by
        // reference.
        selfRatingPicker = new SelfRatingPicker(getActivity(), settingsTable, MyApp.getUserMemoryLevel());
        selfRatingPicker.setIconResource(R.drawable.a12);
        selfRatingPicker.setOnCheckedListener(this);

        strengthPicker = new MemoryStrengthPicker(getActivity(), settingsTable, MyApp.getExpectStrength());
        strengthPicker.setIconVisible(true);
        strengthPicker.setIconResource(R.drawable.a3);
        strengthPicker.setOnCheckedListener(this);

        UITCell contactItem = settingsTable.newItem().setTitle("反馈").setOnClickListener(this::onFeedbackClicked)
                .setIconResource(R.drawable.a1);

        UITCell aboutItem = settingsTable.newItem().setTitle("关于").setOnClickListener(this::onAboutClicked)
                .setIconResource(R.drawable.a10);

        UITCell helpItem = settingsTable.newItem().setTitle("使用帮助").setOnClickListener(this::openAboutPage)
                .setOnClickListener(this::onHelpClicked)
                .setIconResource(R.drawable.a13);

        // The reminder switch starts from the stored notification preference, and its changes are
        // handled by UserSwitchListener.
        boolean isSubscribed = MyApp.isReviewNotification();
        //复习通知
        UITCell reviewItem = settingsTable.newSwitchItem()
                .setTitle("复习提醒").setSwitchChecked(isSubscribed)
                .setOnCheckedChangeListener(new UserSwitchListener(this))
                .setIconResource(R.drawable.a14);

        // The table is assembled in this chained order and rendered once, after all cells and
        // pickers exist.
        settingsTable
                .addItem(statsItem)
                .addDefaultItem().addItem(reviewItem)
                .addItem(autoReviewItem)
                .addItem(selfRatingPicker).addItem(strengthPicker)
                .addDefaultItem().addItem(helpItem).addItem(contactItem).addItem(aboutItem)
                .render();

        statsItem.setOnClickListener(this::openStatistics);
        refreshUserInfo();
    }

    @Override
    public void onRatingSelected(RatingPicker rater, int value) {
        // The value argument is not used. The picker's own int tag is what gets stored.
        if (rater == strengthPicker) {
            MyApp.setExpectStrength(strengthPicker.getIntTag());
        } else if (rater == selfRatingPicker) {
            MyApp.setUserMemoryLevel(selfRatingPicker.getIntTag());
        }
    }

    public void onDataChanged(ViewState state) {
        // Refreshes only for events with all or user set.
        if (state.all || state.user) {
            refreshUserInfo();
        }
    }

    @Override
    public void onChanged(UITCell item) {
        // Dispatches on the cell's identity. The auto-review row stores its boolean tag, and the
        // two pickers store their int tags.
        if (item == autoReviewItem) {
            //自动建复习
            MyApp.setAutoInReview(autoReviewItem.getBooleanTag());
        } else if (item == selfRatingPicker) {
            //用户个人记忆水平
            MyApp.setUserMemoryLevel(selfRatingPicker.getIntTag());
        } else if (item == strengthPicker) {
            //期望的记忆强度
            MyApp.setExpectStrength(strengthPicker.getIntTag());
        }
    }

    public void openWebsite() {
        // Opens the help page in a browser.
        BrowserLauncher.openUrl(getActivity(), "http://www.memo-site.example/2015/12/11/mymemo/");
    }

    public void openFeedback() {
        FeedbackAgent agent = new FeedbackAgent(getActivity());
        agent.startDefaultThreadActivity();
    }

    @Click({R.id.avatar_tv, R.id.avatar_iv})
    public void onProfileClicked() {
        IntentNavigator.openUserInfo(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 refreshes the shown profile. Other results go only to the
        // superclass.
        if (requestCode == 20) {
            refreshUserInfo();
        }
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        busObservable = RxBus.getInstance().observe(ViewState.class);
        busObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getInstance().unregister(ViewState.class, busObservable);
    }
}
