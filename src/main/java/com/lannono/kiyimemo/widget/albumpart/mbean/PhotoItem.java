/*
 * Holds a photo's path, a time value and a picked flag that starts false; sorting a list of them
 * puts the largest time first.
 */
package com.lannono.kiyimemo.widget.albumpart.mbean;

/**
 * One photo file and whether it is picked; sorted newest first.
 */
public class PhotoItem implements Comparable<PhotoItem> {
    private String path;
    private long time;
    private boolean checked;

    public PhotoItem(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(PhotoItem another) {
        // The arguments are swapped to sort in descending order: with times 200 and 100, the 200
        // item comes first, and Long.compare cannot overflow.
        return Long.compare(another.time, time);
    }
}
