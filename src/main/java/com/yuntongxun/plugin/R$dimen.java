/*
 * Maps dimension names to int resource IDs sharing the upper half 0x7f07, read by field name. The
 * fields are static and not final: they are not inlined into callers, and a write to one is
 * visible to every reader of the class. Values ascend with the names in character-code order, so
 * uppercase names such as LargePadding 0x7f070032 come before lowercase ones such as
 * activity_horizontal_margin 0x7f0700d3.
 */
package com.yuntongxun.plugin;

public final class R$dimen {
  public static int LargePadding = 0x7f070032;
  public static int NormalPadding = 0x7f07004c;
  public static int SmallPadding = 0x7f070059;
  public static int activity_horizontal_margin = 0x7f0700d3;
  public static int activity_vertical_margin = 0x7f0700d4;
  public static int dialog_radius = 0x7f070178;
  public static int display_img_height = 0x7f07017c;
  public static int display_img_width = 0x7f07017d;
  /**
   * The dp_ IDs follow string order, not the numeric order of the suffix: dp_1 is 0x7f070182,
   * dp_10 0x7f070183, dp_100 0x7f070184, then dp_11 0x7f070185, so an ID gives no numeric ranking
   * of the name's digits.
   */
  public static int dp_0 = 0x7f070181;
  public static int dp_1 = 0x7f070182;
  public static int dp_10 = 0x7f070183;
  public static int dp_100 = 0x7f070184;
  public static int dp_11 = 0x7f070185;
  public static int dp_113 = 0x7f070186;
  public static int dp_12 = 0x7f070188;
  public static int dp_13 = 0x7f07018b;
  public static int dp_14 = 0x7f07018c;
  public static int dp_142 = 0x7f07018d;
  public static int dp_15 = 0x7f07018e;
  public static int dp_158 = 0x7f070191;
  public static int dp_16 = 0x7f070192;
  public static int dp_17 = 0x7f070194;
  public static int dp_171 = 0x7f070195;
  public static int dp_176 = 0x7f070196;
  public static int dp_18 = 0x7f070198;
  public static int dp_182 = 0x7f070199;
  public static int dp_183 = 0x7f07019a;
  public static int dp_19 = 0x7f07019b;
  public static int dp_194 = 0x7f07019c;
  /**
   * dp_1_minus lands right after dp_194 (0x7f07019c, then 0x7f07019d) because '_' has a higher
   * character code than '9', and dp_2 follows it because '2' > '1'.
   */
  public static int dp_1_minus = 0x7f07019d;
  public static int dp_2 = 0x7f07019e;
  public static int dp_20 = 0x7f07019f;
  public static int dp_21 = 0x7f0701a1;
  public static int dp_22 = 0x7f0701a3;
  public static int dp_23 = 0x7f0701a4;
  public static int dp_237 = 0x7f0701a6;
  public static int dp_24 = 0x7f0701a7;
  public static int dp_25 = 0x7f0701a8;
  public static int dp_26 = 0x7f0701aa;
  public static int dp_27 = 0x7f0701ab;
  public static int dp_28 = 0x7f0701ac;
  public static int dp_280 = 0x7f0701ad;
  public static int dp_29 = 0x7f0701ae;
  /**
   * Each _minus name likewise comes after the last dp_ name sharing its leading digit: dp_2_minus
   * 0x7f0701af directly follows dp_29 0x7f0701ae.
   */
  public static int dp_2_minus = 0x7f0701af;
  public static int dp_3 = 0x7f0701b0;
  public static int dp_30 = 0x7f0701b1;
  public static int dp_31 = 0x7f0701b3;
  public static int dp_315 = 0x7f0701b4;
  public static int dp_32 = 0x7f0701b5;
  public static int dp_33 = 0x7f0701b8;
  public static int dp_34 = 0x7f0701b9;
  public static int dp_35 = 0x7f0701ba;
  public static int dp_36 = 0x7f0701bb;
  public static int dp_37 = 0x7f0701bc;
  public static int dp_38 = 0x7f0701bd;
  public static int dp_39 = 0x7f0701be;
  /**
   * dp_3_minus follows dp_39 at 0x7f0701be by the same character-code rule.
   */
  public static int dp_3_minus = 0x7f0701bf;
  public static int dp_4 = 0x7f0701c0;
  public static int dp_40 = 0x7f0701c1;
  public static int dp_41 = 0x7f0701c2;
  public static int dp_42 = 0x7f0701c3;
  public static int dp_43 = 0x7f0701c4;
  public static int dp_44 = 0x7f0701c5;
  public static int dp_45 = 0x7f0701c6;
  public static int dp_46 = 0x7f0701c7;
  public static int dp_47 = 0x7f0701c8;
  public static int dp_48 = 0x7f0701c9;
  public static int dp_49 = 0x7f0701ca;
  public static int dp_4_minus = 0x7f0701cb;
  public static int dp_5 = 0x7f0701cc;
  public static int dp_50 = 0x7f0701cd;
  public static int dp_51 = 0x7f0701ce;
  public static int dp_52 = 0x7f0701cf;
  public static int dp_53 = 0x7f0701d0;
  public static int dp_54 = 0x7f0701d1;
  public static int dp_55 = 0x7f0701d2;
  public static int dp_56 = 0x7f0701d3;
  public static int dp_57 = 0x7f0701d4;
  public static int dp_58 = 0x7f0701d5;
  public static int dp_59 = 0x7f0701d6;
  public static int dp_5_minus = 0x7f0701d7;
  public static int dp_6 = 0x7f0701d8;
  public static int dp_60 = 0x7f0701d9;
  public static int dp_62 = 0x7f0701da;
  public static int dp_65 = 0x7f0701db;
  public static int dp_68 = 0x7f0701dc;
  public static int dp_7 = 0x7f0701dd;
  public static int dp_70 = 0x7f0701de;
  public static int dp_74 = 0x7f0701e0;
  public static int dp_8 = 0x7f0701e2;
  public static int dp_80 = 0x7f0701e3;
  public static int dp_84 = 0x7f0701e4;
  public static int dp_86 = 0x7f0701e5;
  public static int dp_88 = 0x7f0701e6;
  public static int dp_9 = 0x7f0701e7;
  public static int dp_90 = 0x7f0701e8;
  public static int dp_98 = 0x7f0701ea;
  /**
   * The two ld_text_size IDs are adjacent, and ld_text_view_content sorts after them since 'v' >
   * 's'.
   */
  public static int ld_text_size_14 = 0x7f07022d;
  public static int ld_text_size_16 = 0x7f07022e;
  public static int ld_text_view_content = 0x7f070234;
  /**
   * Within origin_, 100dp precedes 10dp because '0' < 'd', giving 0x7f0704d6, then 0x7f0704d7.
   */
  public static int origin_100dp = 0x7f0704d6;
  public static int origin_10dp = 0x7f0704d7;
  public static int origin_12dp = 0x7f0704d8;
  /**
   * origin_12sp_text_size sits right after origin_12dp (0x7f0704d9 after 0x7f0704d8) because 'd' <
   * 's'.
   */
  public static int origin_12sp_text_size = 0x7f0704d9;
  public static int origin_13sp_text_size = 0x7f0704da;
  public static int origin_14dp = 0x7f0704db;
  public static int origin_14sp_text_size = 0x7f0704dc;
  public static int origin_15dp = 0x7f0704dd;
  public static int origin_15sp_text_size = 0x7f0704de;
  public static int origin_16dp = 0x7f0704df;
  public static int origin_18dp = 0x7f0704e0;
  public static int origin_18sp_text_size = 0x7f0704e1;
  public static int origin_200dp = 0x7f0704e2;
  public static int origin_20dp = 0x7f0704e3;
  public static int origin_36dp = 0x7f0704e4;
  public static int origin_50dp = 0x7f0704e5;
  public static int origin_8dp = 0x7f0704e6;
  public static int phone_actionbar_height = 0x7f0704e7;
  public static int rippleRadius = 0x7f0704fc;
  /**
   * The sp_ run repeats the dp_ pattern over 36 contiguous IDs, 0x7f07053e to 0x7f070561: sp_1 at
   * 0x7f07053f is followed by sp_10 through sp_19 before sp_2 reaches 0x7f07054a.
   */
  public static int sp_0 = 0x7f07053e;
  public static int sp_1 = 0x7f07053f;
  public static int sp_10 = 0x7f070540;
  public static int sp_11 = 0x7f070541;
  public static int sp_12 = 0x7f070542;
  public static int sp_13 = 0x7f070543;
  public static int sp_14 = 0x7f070544;
  public static int sp_15 = 0x7f070545;
  public static int sp_16 = 0x7f070546;
  public static int sp_17 = 0x7f070547;
  public static int sp_18 = 0x7f070548;
  public static int sp_19 = 0x7f070549;
  public static int sp_2 = 0x7f07054a;
  public static int sp_20 = 0x7f07054b;
  public static int sp_21 = 0x7f07054c;
  public static int sp_22 = 0x7f07054d;
  public static int sp_23 = 0x7f07054e;
  public static int sp_24 = 0x7f07054f;
  public static int sp_25 = 0x7f070550;
  public static int sp_26 = 0x7f070551;
  public static int sp_27 = 0x7f070552;
  public static int sp_28 = 0x7f070553;
  public static int sp_29 = 0x7f070554;
  public static int sp_3 = 0x7f070555;
  public static int sp_30 = 0x7f070556;
  public static int sp_31 = 0x7f070557;
  public static int sp_32 = 0x7f070558;
  public static int sp_33 = 0x7f070559;
  public static int sp_34 = 0x7f07055a;
  public static int sp_35 = 0x7f07055b;
  public static int sp_4 = 0x7f07055c;
  public static int sp_5 = 0x7f07055d;
  public static int sp_6 = 0x7f07055e;
  public static int sp_7 = 0x7f07055f;
  public static int sp_8 = 0x7f070560;
  public static int sp_9 = 0x7f070561;
  
  /**
   * Private constructor, so there are no instances and only the static fields are read.
   */
  private R$dimen() {}
}
