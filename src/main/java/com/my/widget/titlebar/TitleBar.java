/*
 * Wraps a title bar that lives in an Activity's current content: an icon and a text on each side,
 * a centered title, and the enclosing layout. initViews looks every view up by id, so the
 * Activity's content view must already be set before a TitleBar is built; otherwise the lookups
 * return null and later setters throw. The text and visibility setters return this so calls can be
 * chained. The click setters attach one listener to both the icon and the text of a side. A static
 * helper tints the system status bar on KitKat and newer.
 */
package com.my.widget.titlebar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.my.clib.ClibViewIds;
import com.my.frag.DebouncedClickListener;

/**
 * 标题栏：左右两侧各有图标和文本，中间为标题
 */
public class TitleBar {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView leftText;
    public TextView rightText;
    public TextView titleText;
    public RelativeLayout titleBar;
    /**
     * Every view is found through this Activity, which is held for the life of the TitleBar.
     */
    Activity activity;
    /**
     * These are the last listeners given to the click setters; the views themselves receive
     * debounced wrappers instead.
     */
    View.OnClickListener leftClickListener, rightClickListener;
    public boolean leftEnabled = false, rightEnabled = false, titleEnabled = false;

    /**
     * 参数：包含标题栏控件的Activity
     *
     * @param activity
     */
    public TitleBar(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * @param activity
     * @param leftText         “取消”
     * @param title            “修改姓名”
     * @param rightText        “确定”
     * @param rightIconVisible 右侧的图标是否可见
     */
    public TitleBar(Activity activity, String leftText, String title, String rightText, boolean rightIconVisible) {
        this.activity = activity;
        initViews();
        // initViews has to run first, because each setter below dereferences the view fields it
        // fills.
        setRightIconVisible(rightIconVisible);
        setLeftText(leftText);
        setRightText(rightText);
        setTitle(title);
    }

    private View findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * 开启沉浸模式
     *
     * @param activity
     * @param color    系统栏采用的颜色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, int color) {
        // Below KitKat nothing happens; TargetApi only silences the lint check, so this runtime
        // test is what guards the calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent bars let the content draw beneath the system bars, and the tint manager
            // then paints the status bar area behind them.
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(activity);
            tintManager.setTintColor(color);
            // Only the status bar gets the colour; the navigation bar stays translucent with no
            // tint.
            tintManager.setStatusBarTintEnabled(true);
        }
    }

    /**
     * 开启沉浸模式
     *
     * @param activity
     * @param colorRes 系统栏采用的颜色资源Id
     */
    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        // The resource is resolved to a colour value first, and then the same version check
        // applies.
        setStatusBarColor(activity, activity.getResources().getColor(colorRes));
    }


    public TitleBar setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setRightIconVisible(boolean visible) {
        setViewVisible(rightIcon, visible);
        return this;
    }

    public void initViews() {
        leftIcon = (ImageView) findView(ClibViewIds.title_bar_left_iv);
        rightIcon = (ImageView) findView(ClibViewIds.title_bar_right_iv);
        rightText = (TextView) findView(ClibViewIds.title_bar_right_tv);
        leftText = (TextView) findView(ClibViewIds.title_bar_left_tv);
        titleText = (TextView) findView(ClibViewIds.title_bar_title_tv);
        // Each cast throws if the layout uses a different view type for that id.
        titleBar = (RelativeLayout) findView(ClibViewIds.title_bar_rl);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        // The icon and the text each get their own wrapper around the same listener, so tapping
        // either one fires it.
        leftIcon.setOnClickListener(new DebouncedClickListener(listener));
        leftText.setOnClickListener(new DebouncedClickListener(listener));
    }

    public void setViewVisible(View view, boolean visible) {
        // INVISIBLE keeps the view's space, so hiding an icon does not shift the neighbouring
        // views in the RelativeLayout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public TitleBar setLeftText(String text) {
        leftText.setText(text);
        return this;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
        // These are set up the same way as the left side, using the right icon and right text.
        rightIcon.setOnClickListener(new DebouncedClickListener(listener));
        rightText.setOnClickListener(new DebouncedClickListener(listener));
    }

    public TitleBar setRightText(String text) {
        rightText.setText(text);
        return this;
    }

}
