/*
 * Panel whose view is the pic_brow_mark2 view, looked up in the constructor so the inherited
 * hide() can act on it.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import com.lannono.kiyimemo.R;

public class PicBrowserMarkPanel extends PicBrowserPanel {

    public PicBrowserMarkPanel(IPBActivity2 pbActivity) {
        super(pbActivity);
        view = pbActivity.findViewById(R.id.pic_brow_mark2);
    }
}
