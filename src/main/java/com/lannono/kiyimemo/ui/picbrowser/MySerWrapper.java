/*
 * Serializable list of notebook id groups; ReviewBrowserActivity reads it from the intent extra
 * "ser" and loads units in list order.
 */
package com.lannono.kiyimemo.ui.picbrowser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MySerWrapper implements Serializable{
    int position = 0;

    public List<SimpleNotebook> notebooks = new ArrayList<>();

    public void addNotebook(SimpleNotebook notebook){
        notebooks.add(notebook);
    }
}
