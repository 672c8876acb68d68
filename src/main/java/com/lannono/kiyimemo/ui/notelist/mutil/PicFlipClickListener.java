package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

/**
 * Sends clicks to the popup's onFlipClicked. Instances come only from create.
 */
final class PicFlipClickListener implements View.OnClickListener  {
  private final PicRotatePopup popup;
  private PicFlipClickListener(PicRotatePopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.onFlipClicked(view);
  }

  public static View.OnClickListener create(PicRotatePopup popup) {
    return new PicFlipClickListener(popup);
  }
}
