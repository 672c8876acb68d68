/*
 * Builds AlertView dialogs for the app: a one-button alert, a cancel/confirm prompt, a text-input
 * prompt and an action sheet. Each helper turns a small callback interface into the library's
 * OnItemClickListener through a package-private listener class, so callers never touch the library
 * listener. The input prompt keeps its AlertView in the static dialog field. InputConfirmListener
 * and SoftInputFocusListener read that field back later, so only the most recently built input
 * prompt is tracked, and a newer one replaces the reference.
 */
package com.lannono.kiyimemo.mutil;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;

/**
 * 弹框合集
 */
public class AlertDialogs {

    /**
     * Written only by showInput, and read by the input-prompt listeners, so it stays null until
     * the first input prompt has been built.
     */
    static AlertView dialog;


    /**
     * Wraps the callback in an ItemClickDispatcher, which posts each click through
     * UiHandler.runDelayedOnMain instead of calling the callback inline.
     */
    public static OnItemClickListener wrapItemListener(final ItemCallback action) {
        return new ItemClickDispatcher(action);
    }

    /**
     * 警告弹窗，动作样式设置为 "确定"
     */
    public static void showAlert(Activity activity, String title, String content) {
        new AlertView(title, content, null, new String[]{"确定"}, null, activity, AlertView.Style.Alert, null).e();
    }


    /**
     * A null title becomes an empty string, and ConfirmDialogListener drops any click whose
     * position is -1, so action hears only about other positions.
     */
    public static void showConfirm(Activity context, String title, String content, ConfirmCallback action) {
        new AlertView(title == null ? "" : title, content, "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert,
                new ConfirmDialogListener(action))
                .a(true)
                .e();
    }


    /**
     * The form is inflated from the application context, and hint and text are applied only when
     * non-null, so a null keeps whatever the layout defines. The confirm label goes in the fifth
     * constructor argument here, not the fourth as in showConfirm.
     */
    public static void showInput(Activity activity, String title, String message, String hint, String text, OnAlertItemListener listener) {
        InputMethodManager imm = (InputMethodManager) MyApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.alertext_form, null);
        final EditText etName = (EditText) extView.findViewById(R.id.etName);
        if (hint != null) {
            etName.setHint(hint);
        }
        if (text != null) {
            etName.setText(text);
        }
        dialog = new AlertView(title == null ? "" : title, message, "取消",
                null, new String[]{"确定"}, activity,
                AlertView.Style.Alert, new InputConfirmListener(imm, etName, listener));

        // The focus listener reaches the dialog through AlertDialogs.dialog, so the field must
        // already point to this dialog before the field can gain focus.
        etName.setOnFocusChangeListener(new SoftInputFocusListener(imm));
        // 添加自定义布局
        dialog.a(extView);
        dialog.e();
    }

    /**
     * Title and both label arrays go to AlertView unchanged, and picks reach listener
     * asynchronously through wrapItemListener.
     */
    public static void showActionSheet(String title, Activity activity, String[] destructive, String[] others, ItemCallback listener) {
        new AlertView(title, null, "取消", destructive, others, activity, AlertView.Style.ActionSheet, wrapItemListener(listener))
                .a(true)
                .e();
    }
}
