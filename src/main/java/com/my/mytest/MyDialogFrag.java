/*
 * DialogFragment that inflates a layout chosen by resource id and lets a DialogViewCallback fill
 * it. newInstance stores the id in the arguments bundle and the callback in a field. onCreateView
 * records whether the fragment is shown as a dialog, drops the title if so, inflates the layout
 * and passes it to the callback.
 */
package com.my.mytest;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyDialogFrag extends DialogFragment {
    /**
     * Held by this instance only, so a finished activity's callback goes with its dialog.
     */
    DialogViewCallback callback;
    boolean hasDialog;
    /**
     * The id goes into the arguments, which are restored when the fragment is re-created; the
     * callback field is not, so a re-created fragment shows the layout unfilled.
     */
    public static MyDialogFrag newInstance(int layoutXmlID,DialogViewCallback callback) {
        MyDialogFrag frag = new MyDialogFrag();
        frag.callback = callback;
        Bundle args = new Bundle();
        args.putInt("layoutXmlID",layoutXmlID);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        hasDialog = getDialog()!=null;
        if(hasDialog){
            getDialog().requestWindowFeature(STYLE_NO_TITLE);
        }
        // Without arguments, the fragment returns null and shows no content.
        View result = null;
        if(getArguments()!=null){
            result = inflater.inflate(getArguments().getInt("layoutXmlID"), container, false);
            if(callback!=null){
                callback.populateView(this,result,hasDialog);
            }
        }
        return result;
    }
}
