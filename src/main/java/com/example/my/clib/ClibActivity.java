/*
 * Activity that lets the superclass restore state, then inflates the layout id held in
 * ClibLayoutIds.activity_clib.
 */
package com.example.my.clib;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class ClibActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ClibLayoutIds.activity_clib);
    }


}
