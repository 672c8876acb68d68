// Stand-in for the com.bigkoo.pickerview library (not served): OptionsPopupWindow's select listener.
package com.bigkoo.pickerview;

public interface b_2 {
    /** onOptionsSelect: the chosen index of each wheel (one wheel here; the others are 0). */
    void a(int option1, int option2, int option3);
}
