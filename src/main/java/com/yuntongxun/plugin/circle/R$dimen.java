/*
 * Dimension resource IDs. Each field holds only an ID, so a pixel size has to be resolved through
 * Resources.
 */
package com.yuntongxun.plugin.circle;

public final class R$dimen
{

    public static int CircleAvatarSize = 2131165209;
    public static int LargeVideoPadding = 2131165235;
    public static int circle_image_load_image_width = 2131165432;
    public static int colleague_circle_image_width = 2131165434;
    public static int colleague_circle_video_width = 2131165436;

    private R$dimen()
    {
    }
}
