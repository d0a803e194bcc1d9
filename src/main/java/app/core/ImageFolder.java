/*
 * Groups images under a folder name with a selection flag; callers set the public fields directly.
 */
package app.core;

import cn.selrovel.imageselector.entry.Image;

import java.util.ArrayList;

public final class ImageFolder {
    public boolean selected;
    public String name;
    public ArrayList<Image> images;

    public ImageFolder() {
        throw null;
    }

    /**
     * The int argument is ignored; fields start as null and false.
     */
    public ImageFolder(int i) {
    }

    @Override
    public final String toString() {
        return "Folder{name='" + name + "', images=" + images + "}";
    }
}
