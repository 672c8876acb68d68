/*
 * Callback that receives the AlertView and the item string when an item is clicked.
 */
package com.lannono.kiyimemo.mutil;

import com.bigkoo.alertview.AlertView;

public interface OnAlertItemListener {

    public void onItemClick(AlertView alertView, String item);
}
