/*
 * Style resource IDs. Each is a plain int read at use time, since the fields are non-final.
 */
package com.yuntongxun.plugin.circle;

public final class R$style
{

    public static int Yuntx_Live_Chat_Gift_Dialog = 2131952996;
    public static int Yuntx_Live_Chat_Gift_Dialog_Animation = 2131952997;
    public static int Yuntx_Live_Chat_Input_Dialog = 2131952998;
    public static int circleBottomAnimation = 2131953033;

    private R$style()
    {
    }
}
