/*
 * Sets showStatusBarSpace to false when the activity instance is constructed.
 */
package com.lannono.kiyimemo.ui;

import com.my.frag.MyFragmentActivity;

public class ListDisplayActivity extends MyFragmentActivity {
    static int counter = 0;



    public ListDisplayActivity() {
        showStatusBarSpace = false;
    }
}
