/*
 * Click listener that forwards each click to the activity's handleRightTextClick, which finishes
 * it; setupViews attaches it to the title bar's left button.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import android.view.View;

final class PicBrowserFinishClickListener implements View.OnClickListener  {
  private final IPBActivity2 activity;
  private PicBrowserFinishClickListener(IPBActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleRightTextClick(view);
  }

  public static View.OnClickListener create(IPBActivity2 activity) {
    return new PicBrowserFinishClickListener(activity);
  }
}
