/*
 * Forwards the pager's page selection to the fragment, which moves the dot highlight and updates
 * the browser's title.
 */
package com.lannono.kiyimemo.ui.picbrowser.picdisplay;

import com.lannono.kiyimemo.mutil.SimplePageListener;

class PageSelectListener extends SimplePageListener {
    final VVPHolderFrag frag;

    PageSelectListener(VVPHolderFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onPageSelected(int position) {
        frag.onPageSelected(position);
    }
}
