/*
 * Holds Android style resource ids as public static ints that the static block sets when the class
 * is first used. Names starting with a capital letter come first and horizontal_slide last,
 * because capitals sort before lowercase letters. The ids rise in that same order, so each field
 * has its own value. Every value is an id for a style to apply, not the style's content.
 */
package com.ralnebex.redpacketui;

public final class R$style {
  public static int AddBankCardTextViewStyle;
  
  public static int AvatarIconStyle;
  
  public static int BindBankCardBottomStyle;
  
  public static int BindBankCardEditTextStyle;
  
  public static int BindBankCardHintStyle;
  
  public static int BindBankCardRLayoutStyle;
  
  public static int BindBankCardTextViewStyle;
  
  public static int ChangeButtonStyle;
  
  public static int ChangeLeftTextViewStyle;
  
  public static int DialogButtonStyle;
  
  public static int DialogClosedButtonStyle;
  
  public static int DialogPayTypeRightArrow;
  
  public static int DialogPayTypeStyle;
  
  public static int DialogTitleStyle;
  
  public static int DividerStyle;
  
  public static int DividerStyleNoHead;
  
  public static int GridPasswordStyle;
  
  /**
   * GridPasswordView and its _Divider, _EditText and _TextView variants are four separate ids,
   * 2131952036 to 2131952039. The underscore is part of each field's name.
   */
  public static int GridPasswordView;
  
  public static int GridPasswordView_Divider;
  
  public static int GridPasswordView_EditText;
  
  public static int GridPasswordView_TextView;
  
  public static int LoadingProgressStyle;
  
  public static int PayTypeIconStyle;
  
  public static int ReceivedMoneyStyle;
  
  public static int RecordReceivedCountStyle;
  
  public static int RecordReceivedCountTextStyle;
  
  public static int RedPacketIconStyle;
  
  public static int RedPacketSponsorIconStyle;
  
  public static int RedPacketSponsorStyle;
  
  public static int SendMoneyBottomTextStyle;
  
  public static int SendMoneyButtonStyle;
  
  public static int SendMoneyEditTextStyle;
  
  public static int SendMoneyGreetingsStyle;
  
  public static int SendMoneyGroupRuleTipsStyle;
  
  public static int SendMoneyLeftTextViewStyle;
  
  public static int SendMoneyRLayoutStyle;
  
  public static int SendMoneyRightTextViewStyle;
  
  public static int UserNameStyle;
  
  public static int YzhMoneyIconStyle;
  
  /**
   * horizontal_slide sorts last because it starts with a lowercase letter, and its id, 2131953052,
   * is also the highest in this class.
   */
  public static int horizontal_slide;
  
  static {
    // Assigns every field at class initialization; since the fields are not final, editing a
    // number here changes it for every caller.
    AddBankCardTextViewStyle = 2131951620;
    AvatarIconStyle = 2131951643;
    BindBankCardBottomStyle = 2131951932;
    BindBankCardEditTextStyle = 2131951933;
    BindBankCardHintStyle = 2131951934;
    BindBankCardRLayoutStyle = 2131951935;
    BindBankCardTextViewStyle = 2131951936;
    ChangeButtonStyle = 2131951985;
    ChangeLeftTextViewStyle = 2131951986;
    DialogButtonStyle = 2131952019;
    DialogClosedButtonStyle = 2131952020;
    DialogPayTypeRightArrow = 2131952023;
    DialogPayTypeStyle = 2131952024;
    DialogTitleStyle = 2131952026;
    DividerStyle = 2131952027;
    DividerStyleNoHead = 2131952028;
    GridPasswordStyle = 2131952035;
    GridPasswordView = 2131952036;
    GridPasswordView_Divider = 2131952037;
    GridPasswordView_EditText = 2131952038;
    GridPasswordView_TextView = 2131952039;
    LoadingProgressStyle = 2131952050;
    PayTypeIconStyle = 2131952094;
    ReceivedMoneyStyle = 2131952112;
    RecordReceivedCountStyle = 2131952113;
    RecordReceivedCountTextStyle = 2131952114;
    RedPacketIconStyle = 2131952117;
    RedPacketSponsorIconStyle = 2131952118;
    RedPacketSponsorStyle = 2131952119;
    SendMoneyBottomTextStyle = 2131952144;
    SendMoneyButtonStyle = 2131952145;
    SendMoneyEditTextStyle = 2131952146;
    SendMoneyGreetingsStyle = 2131952147;
    SendMoneyGroupRuleTipsStyle = 2131952148;
    SendMoneyLeftTextViewStyle = 2131952149;
    SendMoneyRLayoutStyle = 2131952150;
    SendMoneyRightTextViewStyle = 2131952151;
    UserNameStyle = 2131952587;
    YzhMoneyIconStyle = 2131953028;
    horizontal_slide = 2131953052;
  }
  
  /**
   * Private constructor; the class only holds static fields.
   */
  private R$style() {}
}
