/*
 * One row of the choice dialogs of the meeting and account screens: the text shown, the id that
 * the choice stands for, and the colour (resource) of its text, 0 for the dialog's own.
 */
package com.yuntongxun.plugin.common.view.work_conf.dialog;

public class BuildDialogItem {

    private final String name;
    private final String id;
    private final int colorId;

    public BuildDialogItem(String name) {
        this(name, name, 0);
    }

    public BuildDialogItem(String name, String id) {
        this(name, id, 0);
    }

    public BuildDialogItem(String name, String id, int colorId) {
        this.name = name;
        this.id = id;
        this.colorId = colorId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getColorId() {
        return colorId;
    }

    @Override
    public String toString() {
        return name;
    }
}
