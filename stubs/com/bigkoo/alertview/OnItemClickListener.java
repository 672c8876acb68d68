// Stand-in for the com.bigkoo.alertview library (not served): AlertView's item listener.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: index among the destructive then the other buttons; -1 for cancel. */
    void onItemClick(Object alertView, int position);
}
