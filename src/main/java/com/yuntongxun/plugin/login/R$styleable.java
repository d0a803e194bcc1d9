/*
 * Groups attribute ids from R$attr into arrays that a custom view passes to
 * obtainStyledAttributes, with an index constant for each slot of the resulting TypedArray. Each
 * array lists its ids in ascending order, and each constant equals its attribute's position in
 * that array.
 */
package com.yuntongxun.plugin.login;

public final class R$styleable {
    public static int[] ConversationMessageView = {R$attr.iconBackgroundColor, R$attr.iconText, R$attr.iconTextColor, R$attr.incoming, R$attr.messageText, R$attr.timestampText};
    public static int ConversationMessageView_iconBackgroundColor = 0;
    public static int ConversationMessageView_iconText = 1;
    public static int ConversationMessageView_iconTextColor = 2;
    public static int ConversationMessageView_incoming = 3;
    public static int ConversationMessageView_messageText = 4;
    public static int ConversationMessageView_timestampText = 5;
    /**
     * LockPatternView_line is 8 because R$attr.line (2130969764) is the ninth and largest entry.
     * Inserting an attribute earlier in the array would shift every later index, so the array and
     * its constants must change together.
     */
    public static int[] LockPatternView = {R$attr.arrowGreenUp, R$attr.arrowRedUp, R$attr.aspect, R$attr.btnNormal, R$attr.btnTouched, R$attr.circleGreen, R$attr.circleNormal, R$attr.circleRed, R$attr.line};
    public static int LockPatternView_arrowGreenUp = 0;
    public static int LockPatternView_arrowRedUp = 1;
    public static int LockPatternView_aspect = 2;
    public static int LockPatternView_btnNormal = 3;
    public static int LockPatternView_btnTouched = 4;
    public static int LockPatternView_circleGreen = 5;
    public static int LockPatternView_circleNormal = 6;
    public static int LockPatternView_circleRed = 7;
    public static int LockPatternView_line = 8;
    public static int[] form_input = {R$attr.form_hint, R$attr.form_layout, R$attr.form_title};
    public static int form_input_form_hint = 0;
    public static int form_input_form_layout = 1;
    public static int form_input_form_title = 2;

    private R$styleable() {}
}
