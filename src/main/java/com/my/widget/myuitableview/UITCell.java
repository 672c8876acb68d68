/*
 * Builds one row view for UITContainer from one of three layouts: a spacer block, a plain row with
 * an arrow and right-hand text, or a row with a switch. The constructor sets the mode flags before
 * initViews reads them to choose the layout. Views that the chosen layout lacks stay null: a
 * spacer block has only spaceLine, a plain row has no switchButton, and a switch row has no arrow
 * or right text. Most setters return this for chaining. The tag accessors store any object and
 * cast it back on request.
 */
package com.my.widget.myuitableview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.my.clib.ClibViewIds;
import com.example.my.clib.ClibLayoutIds;
import com.my.widget.myswitch.MySwitchButton;
import com.my.widget.myswitch.OnCheckedChangeListener;

public class UITCell implements UITItem{

    Context context;
    LayoutInflater inflater;
    View rootView;
    View spaceLine;
    public TextView title,rightText,arrow;
    public ImageView icon;
    /**
     * Together with spaceBlock, selects the layout initViews inflates; both are fixed by the
     * constructor.
     */
    boolean switchMode = false;
    MySwitchButton switchButton;
    // 仅作为间隔块使用
    boolean spaceBlock;
    Object tag;

    public UITCell(ViewGroup container) {
        // Set before initViews, which reads it to pick the spacer layout.
        spaceBlock = true;
        initViews(container);
    }

    public UITCell(ViewGroup container, boolean switchMode){
        this.switchMode = switchMode;
        initViews(container);
    }

    public UITCell setOnClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
        return this;
    }

    public UITCell setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Works only for cells built in switch mode, the only layout that assigns switchButton.
        switchButton.setOnCheckedChangeListener(listener);
        return this;
    }
    public UITCell setTitle(String t) {
        setText(title, t);
        return this;
    }

    @Override
    public Object setSeparatorVisible(boolean visible) {
        return setSpaceLineVisible(visible);
    }

    public void setViewVisibleOrInvisible(View v, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, whereas setViewVisibleOrGone's GONE
        // removes it.
        v.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }


    public void initViews(ViewGroup container) {
        context = container.getContext();
        inflater = LayoutInflater.from(context);
        // spaceBlock is tested first, so a spacer block is chosen even when switchMode is set.
        if (!switchMode||spaceBlock) {
            if(spaceBlock){
                rootView = inflater.inflate(ClibLayoutIds.uit_item_space_block, container, false);
                spaceLine = rootView.findViewById(ClibViewIds.uit_space_line);
                // Returning early leaves title and icon null, so the title and icon setters need a
                // non-spacer cell.
                return;
            }else{
                rootView = inflater.inflate(ClibLayoutIds.uit_item1, container, false);
                arrow = (TextView) rootView.findViewById(ClibViewIds.uit_tv_arrow);
                rightText = (TextView) rootView.findViewById(ClibViewIds.uit_tv_right_text);
                // Clears whatever placeholder text the layout holds for the right-hand text.
                setText(rightText, "");
            }
        } else {// 开关模式样式

            rootView = inflater.inflate(ClibLayoutIds.uit_item2, container, false);
            switchButton = (MySwitchButton) rootView.findViewById(ClibViewIds.uit_switch);
        }
        spaceLine = rootView.findViewById(ClibViewIds.uit_space_line);
        title = (TextView) rootView.findViewById(ClibViewIds.uit_tv_title);
        icon = (ImageView) rootView.findViewById(ClibViewIds.uit_iv_icon);
        // Color 0 is fully transparent, which clears the icon's layout background.
        icon.setBackgroundColor(0);
    }

    public void setText(TextView tv, String text) {
        tv.setText(text);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public UITCell setRightText(String t) {
        setText(rightText, t);
        return this;
    }

    public UITCell setSwitchChecked(boolean checked) {
        switchButton.setChecked(checked);
        return this;
    }

    public void setViewVisibleOrGone(View v, boolean visible) {
        v.setVisibility(visible?View.VISIBLE:View.GONE);

    }

    public UITCell setArrowVisible(boolean visible) {
        setViewVisibleOrInvisible(arrow, visible);
        return this;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public UITCell setIconResource(int resourceId) {
        // Decodes a fresh bitmap from the resource on every call.
        icon.setImageBitmap(BitmapFactory.decodeResource(
            context.getResources(), resourceId));
        return this;
    }

    public UITCell setSpaceLineVisible(boolean visible) {
        setViewVisibleOrInvisible(spaceLine, visible);
        return this;
    }

    public UITCell setIconVisible(boolean visible) {
        setViewVisibleOrGone(icon, visible);
        return this;
    }

    public Object getTag() {
        return tag;
    }
    public int getIntTag(){
        // Unboxes the tag; a tag of another type throws ClassCastException and a null tag throws
        // NullPointerException.
        return (Integer) tag;
    }
    public long getLongTag(){
        return (Long) tag;
    }
    public boolean getBooleanTag(){
        return (Boolean) tag;
    }
}
