// Stand-in for the com.yydcdut.sdlv library (not served): listener for the buttons of a slid-open row.
package com.yydcdut.sdlv;

import android.view.View;

public interface j {
    void a(View v, int position, int buttonPosition);
}
