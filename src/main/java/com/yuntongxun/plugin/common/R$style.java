/*
 * Maps each style name to an int identifier, in the form of an Android R class. Every field is
 * declared without an initializer, so it reads 0 until the static block runs. That block runs
 * once, when the class is first initialized (for example on the first read of any field), and
 * assigns every value. The fields are not final, so they are not compile-time constants: callers
 * read them at run time and cannot use them as switch case labels.
 */
package com.yuntongxun.plugin.common;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated; all
 * access goes through the static fields.
 */
public final class R$style {
   /**
    * Like every field here, this is a public static non-final int: any code could assign it, but
    * the shown code writes it only in the static block below.
    */
   public static int ACPLDialog;
   public static int AddBankCardTextViewStyle;
   public static int AnimFade2;
   public static int AvatarIconStyle;
   public static int BaseAutoCompleteTextViewStyle;
   public static int BaseButtonStyle;
   public static int BaseDialog;
   public static int BaseEditTextStyle;
   public static int BaseListViewStyle;
   public static int BaseRadioButtonStyle;
   public static int BaseTextViewStyle;
   public static int BaseToggleButtonStyle;
   public static int Base_Plugin_Theme;
   public static int BindBankCardBottomStyle;
   public static int BindBankCardEditTextStyle;
   public static int BindBankCardHintStyle;
   public static int BindBankCardRLayoutStyle;
   public static int BindBankCardTextViewStyle;
   public static int BottomDialogAnimation;
   public static int BuildDialogStyle;
   public static int BuildDialogStyle_TvTitle;
   public static int CCPBigBlueButton;
   public static int CCPBigBlueShapeButton;
   public static int CCPBigButton;
   public static int CCPBigGreenButton;
   public static int CCPBigRedButton;
   public static int CCPCheckBox;
   public static int CCPEditText;
   public static int CCPFontEmptyMsgLarge;
   public static int CCPFontPreferenceLarge;
   public static int CCPFontPreferenceSmall;
   public static int CCPFontPreferenceSummary;
   public static int CCPFontTipInList;
   public static int CCPFontTitleInList;
   public static int CCPFormInputEditText;
   public static int CCPFormInputTitleTextView;
   public static int CCPFormInputView;
   /**
    * CCPFormInputViewCircle is declared before CCPFormInputView_Transparent, yet the static block
    * gives it the larger value, so declaration order does not predict numeric order.
    */
   public static int CCPFormInputViewCircle;
   public static int CCPFormInputView_Transparent;
   public static int CCPLineEditPass;
   public static int CCPLineEditText;
   public static int CCPList;
   public static int CCPListItem;
   public static int CCPManagerList;
   public static int CCPPreferenceTextLarge;
   public static int CCPPreferenceTextSmall;
   public static int CCPSmallButton;
   public static int CCPSmallGreenButton;
   public static int CCPSmallRedButton;
   public static int CCPSplit;
   public static int CenterDialogAnimation;
   public static int ChangeButtonStyle;
   public static int ChangeLeftTextViewStyle;
   public static int ChattingUISpecialFocusText;
   public static int CommonDialogTheme;
   public static int Conf_SwipeTheme;
   public static int Conf_Theme;
   public static int ConfirmDialogButton;
   public static int CustomDialogTheme;
   public static int DialogActivity;
   public static int DialogButton;
   public static int DialogButtonStyle;
   public static int DialogButton_Center;
   public static int DialogButton_Left;
   public static int DialogButton_Right;
   public static int DialogClosedButtonStyle;
   public static int DialogFromBottom;
   public static int DialogPayTypeRightArrow;
   public static int DialogPayTypeStyle;
   public static int DialogTitle;
   public static int DialogTitleStyle;
   public static int DividerStyle;
   public static int DividerStyleNoHead;
   public static int DropMenuAnimation;
   public static int EditCursorBlue;
   public static int EmojiCommonStyle;
   public static int FireballTheme_ConversationListActivity;
   public static int FireballTheme_ConversationListActivityBase;
   public static int GridPasswordStyle;
   public static int GridPasswordView;
   public static int GridPasswordView_Divider;
   public static int GridPasswordView_EditText;
   public static int GridPasswordView_TextView;
   public static int LauncherTheme;
   public static int LoadingProgressStyle;
   public static int LoginNextSureTv;
   public static int NavPage;
   public static int NewTipsStyle;
   public static int NewUpdateStyle;
   public static int OrayImageButton;
   public static int PayTypeIconStyle;
   public static int PermissionDialog;
   public static int Plugin_Theme;
   public static int RXSmallGreenButton;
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
   public static int ShadowedText;
   public static int Style_Scrollable;
   public static int SubTabLayout;
   public static int TabItemStyle;
   public static int TabLayoutTextStyle;
   public static int TabLayoutTextStyle_File;
   public static int TabLayout_TextAppearance_White;
   /**
    * Theme and the Theme_ fields after it get widely spaced values (2131952359, 2131952388,
    * 2131952466), unlike the runs of consecutive values elsewhere.
    */
   public static int Theme;
   public static int Theme_Light_FullScreenDialogAct;
   public static int Theme_NoBackground_fullScreen;
   public static int Theme_UMDefault;
   public static int Theme_UMDialog;
   public static int UnreadCountTipsStyle;
   public static int UserNameStyle;
   public static int WhatsNewsStyle_Desc;
   public static int WhatsNewsStyle_Skip;
   public static int WhatsNewsStyle_Title;
   public static int Widget_GifMoviewView;
   public static int YuntxActionBar;
   public static int YuntxActionBarMenuTextStyle;
   public static int YuntxActionBar_SubTitleTextStyle;
   public static int YuntxActionBar_TitleTextStyle;
   public static int YuntxAlertDialog;
   public static int YuntxConfirmDialogEditText;
   public static int YuntxConfirmDialogSource;
   public static int YuntxDownloadProgressHorizontal;
   public static int YuntxFullLineItem;
   public static int YuntxMediumCustomProgressBar;
   public static int YuntxMediumCustomWhiteProgressBar;
   public static int YuntxPopupMenuStyle;
   public static int YuntxSearchView;
   public static int YuntxSlideAnimation;
   public static int YuntxSolidGreenSmallButton;
   public static int YuntxSolidWhiteSmallButton;
   public static int YuntxTheme;
   public static int YuntxTheme_SearchView;
   public static int YuntxTipsDialog;
   public static int YuntxUnreadDotStyle;
   /**
    * The three Yuntx_AppTheme fields are declared after YuntxUnreadDotStyle but receive values
    * below YuntxActionBar, as the static block shows.
    */
   public static int Yuntx_AppTheme_NoTitleBar;
   public static int Yuntx_AppTheme_NoTitleBar_Fullscreen;
   public static int Yuntx_AppTheme_NoTitleBar_Fullscreen_Window;
   public static int Yuntx_ConfirmDialog;
   public static int Yuntx_PopupBgWithoutShadow;
   public static int Yuntx_SwipeTheme;
   public static int YzhMoneyIconStyle;
   /**
    * From here the names start with lowercase letters, and every one of them receives a value
    * above every capitalized name.
    */
   public static int bqmm_horizontal_slide;
   public static int ccpalertdialog;
   public static int ccptipsdialog;
   public static int confBackgroundColor;
   public static int confSingLineStyle_H52;
   public static int confSingLineStyle_H52_TOP1;
   public static int confSingLineStyle_H52_TOP8;
   public static int confSingLineStyle_H56;
   public static int confSingLineStyle_H56_TOP1;
   public static int confSingLineStyle_H56_TOP8;
   public static int conf_noactionbar;
   public static int fragment_actionbar;
   public static int fragment_actionbar_rightbutton;
   public static int fragment_actionbar_title;
   public static int g_listitem_hostdesc_style;
   public static int g_listitem_hostname_style;
   public static int horizontal_slide;
   public static int largeCustomProgressBar;
   public static int loginCustomProgressBar;
   public static int main_publishdialog_style;
   public static int mediumCustomProgressBar;
   public static int popup_window_content_style_new;
   public static int popup_window_icon_style_new;
   public static int popup_window_layout_style_new;
   public static int radiobutton_style;
   public static int remote_desktop_menu_item;
   public static int settings_item_layout_single;
   public static int settings_item_permission;
   public static int smallCustomProgressBar;
   public static int smalltext;
   public static int smalltext_bold;
   public static int style_topbar_textview_shadow;
   public static int umeng_socialize_action_bar_item_im;
   public static int umeng_socialize_action_bar_item_tv;
   public static int umeng_socialize_action_bar_itemlayout;
   public static int umeng_socialize_divider;
   public static int umeng_socialize_edit_padding;
   public static int umeng_socialize_list_item;
   public static int umeng_socialize_popup_dialog;
   public static int updatedialog;
   public static int zxing_CaptureTheme;

   static {
      // Assignments follow declaration order, but the numbers are not consecutive: ACPLDialog
      // takes 2131951616, the smallest value in the table, and AddBankCardTextViewStyle takes
      // 2131951620, four higher. No identifier can be derived from another by counting fields.
      ACPLDialog = 2131951616;
      AddBankCardTextViewStyle = 2131951620;
      AnimFade2 = 2131951625;
      // AvatarIconStyle is 2131951643 and the next field is 2131951922, a jump of 279; no field of
      // this class holds a value in between.
      AvatarIconStyle = 2131951643;
      // The eight Base style fields run without a gap from 2131951922 to 2131951929, and
      // Base_Plugin_Theme continues at 2131951930.
      BaseAutoCompleteTextViewStyle = 2131951922;
      BaseButtonStyle = 2131951923;
      BaseDialog = 2131951924;
      BaseEditTextStyle = 2131951925;
      BaseListViewStyle = 2131951926;
      BaseRadioButtonStyle = 2131951927;
      BaseTextViewStyle = 2131951928;
      BaseToggleButtonStyle = 2131951929;
      Base_Plugin_Theme = 2131951930;
      // 2131951931 is skipped: BindBankCardBottomStyle starts the next consecutive run at
      // 2131951932, which ends with BindBankCardTextViewStyle at 2131951936.
      BindBankCardBottomStyle = 2131951932;
      BindBankCardEditTextStyle = 2131951933;
      BindBankCardHintStyle = 2131951934;
      BindBankCardRLayoutStyle = 2131951935;
      BindBankCardTextViewStyle = 2131951936;
      BottomDialogAnimation = 2131951937;
      // BottomDialogAnimation at 2131951937 and BuildDialogStyle at 2131951941 leave three values
      // with no field.
      BuildDialogStyle = 2131951941;
      BuildDialogStyle_TvTitle = 2131951942;
      CCPBigBlueButton = 2131951943;
      CCPBigBlueShapeButton = 2131951944;
      CCPBigButton = 2131951945;
      CCPBigGreenButton = 2131951946;
      CCPBigRedButton = 2131951947;
      // 2131951948 is skipped between CCPBigRedButton (2131951947) and CCPCheckBox (2131951949).
      CCPCheckBox = 2131951949;
      CCPEditText = 2131951950;
      CCPFontEmptyMsgLarge = 2131951951;
      CCPFontPreferenceLarge = 2131951952;
      CCPFontPreferenceSmall = 2131951953;
      CCPFontPreferenceSummary = 2131951954;
      // 2131951955 has no field, so CCPFontTipInList resumes at 2131951956.
      CCPFontTipInList = 2131951956;
      CCPFontTitleInList = 2131951957;
      CCPFormInputEditText = 2131951959;
      CCPFormInputTitleTextView = 2131951960;
      CCPFormInputView = 2131951961;
      // Out of ascending order: CCPFormInputViewCircle gets 2131951963, and the next line gives
      // CCPFormInputView_Transparent 2131951962, one lower. Code that assumes values rise with
      // declaration order would mis-sort this pair.
      CCPFormInputViewCircle = 2131951963;
      CCPFormInputView_Transparent = 2131951962;
      CCPLineEditPass = 2131951965;
      CCPLineEditText = 2131951966;
      CCPList = 2131951968;
      CCPListItem = 2131951969;
      CCPManagerList = 2131951970;
      CCPPreferenceTextLarge = 2131951971;
      CCPPreferenceTextSmall = 2131951972;
      CCPSmallButton = 2131951973;
      CCPSmallGreenButton = 2131951974;
      CCPSmallRedButton = 2131951975;
      CCPSplit = 2131951976;
      // CenterDialogAnimation jumps from CCPSplit's 2131951976 to 2131951984, a gap of eight.
      CenterDialogAnimation = 2131951984;
      ChangeButtonStyle = 2131951985;
      ChangeLeftTextViewStyle = 2131951986;
      // ChattingUISpecialFocusText is 2131951996, ten above ChangeLeftTextViewStyle's 2131951986.
      ChattingUISpecialFocusText = 2131951996;
      CommonDialogTheme = 2131952003;
      Conf_SwipeTheme = 2131952004;
      Conf_Theme = 2131952005;
      ConfirmDialogButton = 2131952006;
      CustomDialogTheme = 2131952012;
      DialogActivity = 2131952013;
      DialogButton = 2131952015;
      // DialogButtonStyle is 2131952019, three above DialogButton_Right assigned below it. The
      // three DialogButton_ fields take 2131952016 to 2131952018, so plain DialogButton at
      // 2131952015 and its underscore variants stay consecutive while DialogButtonStyle comes
      // after them in value.
      DialogButtonStyle = 2131952019;
      DialogButton_Center = 2131952016;
      DialogButton_Left = 2131952017;
      DialogButton_Right = 2131952018;
      DialogClosedButtonStyle = 2131952020;
      // 2131952022 is skipped between DialogFromBottom and DialogPayTypeRightArrow.
      DialogFromBottom = 2131952021;
      DialogPayTypeRightArrow = 2131952023;
      DialogPayTypeStyle = 2131952024;
      DialogTitle = 2131952025;
      DialogTitleStyle = 2131952026;
      DividerStyle = 2131952027;
      DividerStyleNoHead = 2131952028;
      DropMenuAnimation = 2131952029;
      EditCursorBlue = 2131952030;
      EmojiCommonStyle = 2131952031;
      FireballTheme_ConversationListActivity = 2131952032;
      FireballTheme_ConversationListActivityBase = 2131952033;
      // GridPasswordStyle starts at 2131952035 after a skipped 2131952034, and the four
      // GridPasswordView fields follow at 2131952036 to 2131952039.
      GridPasswordStyle = 2131952035;
      GridPasswordView = 2131952036;
      GridPasswordView_Divider = 2131952037;
      GridPasswordView_EditText = 2131952038;
      GridPasswordView_TextView = 2131952039;
      // LauncherTheme is 2131952049, ten above GridPasswordView_TextView.
      LauncherTheme = 2131952049;
      LoadingProgressStyle = 2131952050;
      LoginNextSureTv = 2131952051;
      // NavPage jumps 36, from LoginNextSureTv's 2131952051 to 2131952087.
      NavPage = 2131952087;
      NewTipsStyle = 2131952088;
      NewUpdateStyle = 2131952089;
      OrayImageButton = 2131952093;
      PayTypeIconStyle = 2131952094;
      PermissionDialog = 2131952095;
      // Plugin_Theme at 2131952110 is 15 above PermissionDialog's 2131952095.
      Plugin_Theme = 2131952110;
      RXSmallGreenButton = 2131952111;
      ReceivedMoneyStyle = 2131952112;
      RecordReceivedCountStyle = 2131952113;
      RecordReceivedCountTextStyle = 2131952114;
      // RedPacketIconStyle at 2131952117 skips 2131952115 and 2131952116.
      RedPacketIconStyle = 2131952117;
      RedPacketSponsorIconStyle = 2131952118;
      RedPacketSponsorStyle = 2131952119;
      // The eight SendMoney fields occupy the consecutive run 2131952144 to 2131952151, and
      // ShadowedText follows at 2131952152.
      SendMoneyBottomTextStyle = 2131952144;
      SendMoneyButtonStyle = 2131952145;
      SendMoneyEditTextStyle = 2131952146;
      SendMoneyGreetingsStyle = 2131952147;
      SendMoneyGroupRuleTipsStyle = 2131952148;
      SendMoneyLeftTextViewStyle = 2131952149;
      SendMoneyRLayoutStyle = 2131952150;
      SendMoneyRightTextViewStyle = 2131952151;
      ShadowedText = 2131952152;
      // Style_Scrollable jumps 64, to 2131952216.
      Style_Scrollable = 2131952216;
      SubTabLayout = 2131952217;
      TabItemStyle = 2131952230;
      TabLayoutTextStyle = 2131952231;
      TabLayoutTextStyle_File = 2131952232;
      TabLayout_TextAppearance_White = 2131952233;
      // Theme is 2131952359, 126 above TabLayout_TextAppearance_White's 2131952233; the Theme_
      // fields that follow are first 29 and then 78 apart.
      Theme = 2131952359;
      Theme_Light_FullScreenDialogAct = 2131952388;
      Theme_NoBackground_fullScreen = 2131952466;
      // The next two fields continue one by one from 2131952466 to 2131952468.
      Theme_UMDefault = 2131952467;
      Theme_UMDialog = 2131952468;
      // UnreadCountTipsStyle is at 2131952585, 117 above the previous field, and 2131952586 is
      // skipped before UserNameStyle.
      UnreadCountTipsStyle = 2131952585;
      UserNameStyle = 2131952587;
      WhatsNewsStyle_Desc = 2131952588;
      WhatsNewsStyle_Skip = 2131952589;
      WhatsNewsStyle_Title = 2131952590;
      // Widget_GifMoviewView is 2131952677, 87 above WhatsNewsStyle_Title.
      Widget_GifMoviewView = 2131952677;
      // YuntxActionBar is 2131953000 and its two underscore fields take 2131953001 and 2131953002.
      // YuntxActionBarMenuTextStyle, declared first of the three, takes 2131953003, so values
      // again rank the underscore names ahead of the longer name.
      YuntxActionBar = 2131953000;
      YuntxActionBarMenuTextStyle = 2131953003;
      YuntxActionBar_SubTitleTextStyle = 2131953001;
      YuntxActionBar_TitleTextStyle = 2131953002;
      // YuntxAlertDialog at 2131953004 resumes ascending order; 2131953005 and 2131953008 are
      // skipped around the two YuntxConfirmDialog fields.
      YuntxAlertDialog = 2131953004;
      YuntxConfirmDialogEditText = 2131953006;
      YuntxConfirmDialogSource = 2131953007;
      YuntxDownloadProgressHorizontal = 2131953009;
      YuntxFullLineItem = 2131953010;
      YuntxMediumCustomProgressBar = 2131953011;
      YuntxMediumCustomWhiteProgressBar = 2131953012;
      YuntxPopupMenuStyle = 2131953013;
      // YuntxSearchView at 2131953016 skips 2131953014 and 2131953015.
      YuntxSearchView = 2131953016;
      YuntxSlideAnimation = 2131953017;
      YuntxSolidGreenSmallButton = 2131953018;
      YuntxSolidWhiteSmallButton = 2131953019;
      YuntxTheme = 2131953020;
      YuntxTheme_SearchView = 2131953021;
      YuntxTipsDialog = 2131953022;
      // YuntxUnreadDotStyle is 2131953024, skipping 2131953023.
      YuntxUnreadDotStyle = 2131953024;
      // Assigned after the Yuntx fields but lower than all of them: Yuntx_AppTheme_NoTitleBar is
      // 2131952990, ten below YuntxActionBar, with its two longer variants at 2131952991 and
      // 2131952992.
      Yuntx_AppTheme_NoTitleBar = 2131952990;
      Yuntx_AppTheme_NoTitleBar_Fullscreen = 2131952991;
      Yuntx_AppTheme_NoTitleBar_Fullscreen_Window = 2131952992;
      // Yuntx_ConfirmDialog is back above the Yuntx run at 2131953025, one past
      // YuntxUnreadDotStyle, so the Yuntx_ names fall into two separate numeric ranges.
      Yuntx_ConfirmDialog = 2131953025;
      Yuntx_PopupBgWithoutShadow = 2131953026;
      Yuntx_SwipeTheme = 2131953027;
      YzhMoneyIconStyle = 2131953028;
      // bqmm_horizontal_slide at 2131953030 is the first lowercase name and exceeds every value
      // given to a capitalized name, the largest of which is 2131953028.
      bqmm_horizontal_slide = 2131953030;
      ccpalertdialog = 2131953031;
      ccptipsdialog = 2131953032;
      // confBackgroundColor at 2131953034 skips 2131953033; the six confSingLineStyle fields then
      // run consecutively to 2131953040, and conf_noactionbar follows at 2131953041.
      confBackgroundColor = 2131953034;
      confSingLineStyle_H52 = 2131953035;
      confSingLineStyle_H52_TOP1 = 2131953036;
      confSingLineStyle_H52_TOP8 = 2131953037;
      confSingLineStyle_H56 = 2131953038;
      confSingLineStyle_H56_TOP1 = 2131953039;
      confSingLineStyle_H56_TOP8 = 2131953040;
      conf_noactionbar = 2131953041;
      // fragment_actionbar jumps to 2131953047, and from there ten fields run without gaps up to
      // mediumCustomProgressBar at 2131953056.
      fragment_actionbar = 2131953047;
      fragment_actionbar_rightbutton = 2131953048;
      fragment_actionbar_title = 2131953049;
      g_listitem_hostdesc_style = 2131953050;
      g_listitem_hostname_style = 2131953051;
      horizontal_slide = 2131953052;
      largeCustomProgressBar = 2131953053;
      loginCustomProgressBar = 2131953054;
      main_publishdialog_style = 2131953055;
      mediumCustomProgressBar = 2131953056;
      // The three popup_window fields start at 2131953064, eight above mediumCustomProgressBar.
      popup_window_content_style_new = 2131953064;
      popup_window_icon_style_new = 2131953065;
      popup_window_layout_style_new = 2131953066;
      radiobutton_style = 2131953067;
      remote_desktop_menu_item = 2131953068;
      settings_item_layout_single = 2131953069;
      settings_item_permission = 2131953070;
      // smallCustomProgressBar at 2131953072 skips 2131953071, and smalltext at 2131953074 skips
      // 2131953073.
      smallCustomProgressBar = 2131953072;
      smalltext = 2131953074;
      smalltext_bold = 2131953075;
      style_topbar_textview_shadow = 2131953076;
      // The seven socialize fields take 2131953078 to 2131953084 consecutively, after 2131953077
      // is skipped.
      umeng_socialize_action_bar_item_im = 2131953078;
      umeng_socialize_action_bar_item_tv = 2131953079;
      umeng_socialize_action_bar_itemlayout = 2131953080;
      umeng_socialize_divider = 2131953081;
      umeng_socialize_edit_padding = 2131953082;
      umeng_socialize_list_item = 2131953083;
      umeng_socialize_popup_dialog = 2131953084;
      updatedialog = 2131953085;
      // The last field holds 2131953090, the largest value in the table; 2131953086 to 2131953089
      // have no field.
      zxing_CaptureTheme = 2131953090;
   }

   /**
    * Private, so no instance can be created outside this class; the class offers nothing but its
    * static fields.
    */
   private R$style() {
   }
}
