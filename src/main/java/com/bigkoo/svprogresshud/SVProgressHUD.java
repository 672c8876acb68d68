/*
 * Keeps one static overlay bound to an activity's content view and rebuilds it whenever a call
 * brings a different Context. Showing sets the mask background, attaches the overlay if it is
 * detached and plays the in-animation on its first child. The static dismiss sends a message to
 * HudHandler. The instance dismiss plays the out-animation, and HudAnimationListener receives that
 * animation's events. The dismissing flag stops a second dismiss from restarting the
 * out-animation, and show clears both that flag and any pending handler messages.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lannono.kiyimemo.R;

/**
 * A loading indicator laid over an activity's content, behind a mask that takes the touches.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        Clear, Black
    }

    /**
     * One shared instance, matched to callers by the identity of its Context.
     */
    private static SVProgressHUD hud;

    private final Context context;
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final View sharedView;
    private final Animation inAnim;
    private final Animation outAnim;
    private final HudHandler handler = new HudHandler(this);
    private boolean dismissing;

    SVProgressHUD(Context context) {
        this.context = context;
        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException here.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Inflated with no parent, so the layout params written in XML are not applied; full-size
        // params are set by hand, and show() must attach the view.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_svprogresshud, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable, so touches on the mask are consumed and do not reach the activity beneath it.
        rootView.setClickable(true);
        sharedView = rootView.getChildAt(0);
        inAnim = AnimationUtils.loadAnimation(context, AnimationResolver.getAnimationId(Gravity.CENTER, true));
        outAnim = AnimationUtils.loadAnimation(context, AnimationResolver.getAnimationId(Gravity.CENTER, false));
        outAnim.setAnimationListener(new HudAnimationListener(this));
    }

    /**
     * Shows the loading indicator over the activity behind the given mask.
     */
    public static void showWithMaskType(Context context, SVProgressHUDMaskType maskType) {
        // Compares by reference: a different activity gets a fresh instance bound to its own
        // content view.
        if (hud == null || hud.context != context) {
            hud = new SVProgressHUD(context);
        }
        hud.show(maskType);
    }

    /**
     * Dismisses the indicator shown on this activity, through the handler on the main thread.
     */
    public static void dismiss(Context context) {
        if (hud != null && hud.context == context) {
            hud.handler.sendEmptyMessage(0);
        }
    }

    private void show(SVProgressHUDMaskType maskType) {
        // Drops any pending dismiss message, so a show that follows a dismiss request is not
        // hidden by it.
        handler.removeCallbacksAndMessages(null);
        dismissing = false;
        if (maskType == SVProgressHUDMaskType.Black) {
            rootView.setBackgroundResource(ColorRes.bgColor_overlay);
        } else {
            rootView.setBackgroundResource(android.R.color.transparent);
        }
        // Attaches only once; calling show on an overlay that is already attached only replays the
        // in-animation.
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        sharedView.startAnimation(inAnim);
    }

    public void dismiss() {
        // Does nothing when the overlay is detached, or when an out-animation is already running.
        if (rootView.getParent() == null || dismissing) {
            return;
        }
        dismissing = true;
        sharedView.startAnimation(outAnim);
    }

    public void dismissImmediately() {
        decorView.removeView(rootView);
    }

    public void setCancelable(boolean cancelable) {
        // Passing false clears the touch listener on the outmost container.
        rootView.findViewById(IdRes.sv_outmost_container)
                .setOnTouchListener(cancelable ? new HudTouchListener(this) : null);
    }
}
