package com.my.widget.myuitableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.my.clib.ClibLayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list that collects UITItems and only adds their views when render is called. newItem
 * and newSwitchItem build cells without adding them, so the caller passes them to addItem. render
 * adds nothing for an empty list.
 */
public class UITContainer extends LinearLayout {
    List<UITItem> items = new ArrayList<>();

    public UITContainer(Context context) {
        super(context, null);
        init();
    }

    public UITContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UITContainer addItem(UITItem uit) {
        items.add(uit);
        return this;
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    public UITContainer addDefaultItem() {
        // The single-argument UITCell constructor makes a spacer-block cell.
        UITCell uit = new UITCell(this);
        items.add(uit);
        return this;
    }

    public void render() {
        if (items.size() == 0)
            return;
        // Frames the rows with space lines, one above and one below.
        addSpaceLine();
        for (int i = 0; i < items.size(); i++) {
            addView(items.get(i).getView());
        }
        // Hides the last row's separator because the closing space line follows it.
        items.get(items.size() - 1).setSeparatorVisible(false);
        addSpaceLine();
    }

    public void addSpaceLine() {
        // Passing this as root attaches the inflated line to this container.
        inflate(getContext(), ClibLayoutIds.space_line, this);
    }

    public UITCell newItem() {
        return new UITCell(this, false);
    }

    public UITCell newSwitchItem() {
        return new UITCell(this, true);
    }
}
