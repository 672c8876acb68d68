/*
 * Holds one PicItemPopup and, on each click, calls its onUnlinkClicked, which unlinks the row at
 * the popup's stored position.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

/**
 * Sends clicks to the popup's onUnlinkClicked. Instances come only from create.
 */
final class PicUnlinkClickListener implements View.OnClickListener  {
  private final PicItemPopup popup;
  private PicUnlinkClickListener(PicItemPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.onUnlinkClicked(view);
  }

  /**
   * Each call builds a new listener.
   */
  public static View.OnClickListener create(PicItemPopup popup) {
    return new PicUnlinkClickListener(popup);
  }
}
