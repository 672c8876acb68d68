/*
 * Click listener that forwards each click to the activity's handleRightImageClick, which opens the
 * edit menu for the shown picture; setupViews attaches it to the title bar's right button.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

final class PicBrowserActionClickListener implements View.OnClickListener  {
  private final IPBActivity2 activity;
  private PicBrowserActionClickListener(IPBActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleRightImageClick(view);
  }

  public static View.OnClickListener create(IPBActivity2 activity) {
    return new PicBrowserActionClickListener(activity);
  }
}
