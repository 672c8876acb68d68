/*
 * File filter that accepts a file only when its absolute path ends in one of the scanner's image
 * extensions, ignoring case.
 */
package com.lannono.kiyimemo.widget.albumpart;

import java.io.File;
import java.io.FileFilter;

class ImageFileFilter implements FileFilter{
    final AlbumScanner scanner;
    ImageFileFilter(AlbumScanner scanner){this.scanner = scanner;}

    @Override
    public boolean accept(File pathname) {
        return AlbumScanner.isImageFile(pathname.getAbsolutePath());
    }
}
