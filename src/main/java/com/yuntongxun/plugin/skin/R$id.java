/*
 * View identifiers; grid locates the GridLayout of color swatches inside the inflated chooser
 * layout.
 */
package com.yuntongxun.plugin.skin;

public final class R$id {

    public static int grid = 0x7f090716;

    public static int skin_tag_id = 0x7f090e27;

    private R$id() {
    }
}
