/*
 * Holds the integer ID of this module's only dimension resource.
 */
package com.yuntongxun.plugin.favorite;

public final class R$dimen {
    public static int FavoriteAvatarSize = 2131165223;

    private R$dimen() {
    }
}
