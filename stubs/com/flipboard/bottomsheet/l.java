// Stand-in for Flipboard BottomSheet's OnSheetStateChangeListener (named as its callers name it).
package com.flipboard.bottomsheet;

public interface l {
    void a(BottomSheetLayout.State state);
}
