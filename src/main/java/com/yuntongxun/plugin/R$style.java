/*
 * Holds non-final int ids for this plugin's styles and themes, all prefixed 0x7f13, sorted in
 * character order so uppercase names precede lowercase ones.
 */
package com.yuntongxun.plugin;

public final class R$style {
  public static int ActivityTransparent = 0x7f130003;
  public static int BottomFullDialog = 0x7f130142;
  public static int CCPFormInputView = 0x7f130159;
  public static int CallDialogActivity = 0x7f13016c;
  public static int Conf_Theme = 0x7f130185;
  public static int CustomCheckBox = 0x7f13018b;
  public static int HeadViewDefStyle = 0x7f1301a8;
  public static int RoundedStyle = 0x7f1301fd;
  public static int RoundedStyle_8 = 0x7f1301fe;
  public static int Theme_Light_CustomDialog_Blue = 0x7f1303c7;
  public static int YHCRoomInfoItemName = 0x7f130559;
  public static int conferenceActivityStyle = 0x7f130592;
  /**
   * dialog and dialog_animation are separate ids, 0x7f130595 and 0x7f130596.
   */
  public static int dialog = 0x7f130595;
  public static int dialog_animation = 0x7f130596;
  public static int permission_PermissionActivity = 0x7f1305a6;
  public static int time_dialog = 0x7f1305b5;
  public static int work_conf_et = 0x7f1305bf;
  public static int work_conf_tv = 0x7f1305c0;

  private R$style() {
  }
}
