package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

/**
 * Sends clicks to the popup's onRotateClicked. Instances come only from create.
 */
final class PicRotateClickListener implements View.OnClickListener  {
  private final PicRotatePopup popup;
  private PicRotateClickListener(PicRotatePopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.onRotateClicked(view);
  }

  public static View.OnClickListener create(PicRotatePopup popup) {
    return new PicRotateClickListener(popup);
  }
}
