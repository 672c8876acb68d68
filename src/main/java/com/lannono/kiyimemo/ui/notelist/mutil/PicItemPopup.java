/*
 * Inflates the popup layout once and wires its two buttons to click listeners that call back into
 * this object. Each callback passes the stored position to MyPicPopupDialog, which closes the
 * popup and then unlinks or deletes that picture. The dialog calls setPosition before every show,
 * so both buttons act on the row tapped last.
 */
package com.lannono.kiyimemo.ui.notelist.mutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lannono.kiyimemo.R;
import com.my.widget.myivtvbtn.MyIvTvButton;

/**
 * Popup acting on the item at the stored position. setPosition must run before the popup is shown,
 * or clicks use the last value set (0 at first).
 */
public class PicItemPopup {
    final MyPicPopupDialog dialog;
    Context context;
    int position;
    View view;
    /**
     * Both are found in initViews: unlinkButton is the first view of the layout and deleteButton
     * the second.
     */
    MyIvTvButton unlinkButton, deleteButton;

    public PicItemPopup(MyPicPopupDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
        initViews();
    }

    /**
     * Bound to deleteButton. Passes the stored position to the dialog's deleteItem.
     */
    void onDeleteClicked(View view) {
        dialog.deleteItem(position);
    }

    /**
     * Bound to unlinkButton. Passes the stored position to the dialog's unlinkItem.
     */
    final void onUnlinkClicked(View view) {
        dialog.unlinkItem(position);
    }

    public void initViews() {
        // Inflated with no parent; the dialog later uses this view as the PopupWindow's content.
        view = LayoutInflater.from(context).inflate(R.layout.item_poup_for_pic, null);
        unlinkButton = (MyIvTvButton) view.findViewById(R.id.item_pop_for_pic_v1);
        deleteButton = (MyIvTvButton) view.findViewById(R.id.item_pop_for_pic_v2);
        // Turns only the icon inside the button, not the button itself.
        unlinkButton.imageView.setRotation(-90);
        unlinkButton.setOnClickListener(PicUnlinkClickListener.create(this));
        deleteButton.setOnClickListener(PicDeleteClickListener.create(this));
    }
    public void setPosition(int position){
        this.position = position;
    }
}
