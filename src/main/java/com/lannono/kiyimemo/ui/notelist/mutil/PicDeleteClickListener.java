/*
 * Holds one PicItemPopup and, on each click, calls its onDeleteClicked, which deletes the row at
 * the popup's stored position.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.view.View;

/**
 * Sends clicks to the popup's onDeleteClicked. Instances come only from create.
 */
final class PicDeleteClickListener implements View.OnClickListener  {
  private final PicItemPopup popup;
  private PicDeleteClickListener(PicItemPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.onDeleteClicked(view);
  }

  /**
   * Each call builds a new listener.
   */
  public static View.OnClickListener create(PicItemPopup popup) {
    return new PicDeleteClickListener(popup);
  }
}
