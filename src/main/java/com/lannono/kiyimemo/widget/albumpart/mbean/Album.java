/*
 * Holds a photo folder's name, path and photo list, and the photo list can be replaced after
 * construction. compareTo compares names without regard to case, so "apple" sorts before "Banana".
 */
package com.lannono.kiyimemo.widget.albumpart.mbean;

import java.util.ArrayList;

/**
 * One media folder: its name, its path and the photos in it; sorted by name.
 */
public class Album implements Comparable<Album> {
    private String name;
    private String path;
    private ArrayList<PhotoItem> photos;

    public Album(String name, String path, ArrayList<PhotoItem> photos) {
        this.name = name;
        this.path = path;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns path, the same value as getPath.
     */
    public String getDirName() {
        return path;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public int compareTo(Album another) {
        // Throws NullPointerException if either album's name is null.
        return name.compareToIgnoreCase(another.name);
    }
}
