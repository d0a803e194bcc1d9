/*
 * Holds Android color resource ids as public static ints assigned in the static block when the
 * class is first used. Each int is an id to be resolved, not a color value: text_red_color holds
 * 2131101152, not a packed color. The values rise in the same order as the names are listed, so no
 * two fields here share an id. Names such as c_0D00000 are kept exactly as the code spells them,
 * and any reference must match that spelling.
 */
package com.ralnebex.redpacketui;

public final class R$color {
  public static int background_white;
  
  public static int best_luck_yellow;
  
  public static int bg_light_grey;
  
  public static int button_blue;
  
  public static int c_0D00000;
  
  public static int check_blue;
  
  public static int colorPrimaryDark;
  
  public static int divider_color;
  
  public static int half_transparent;
  
  public static int light_blue;
  
  public static int money_bg_color;
  
  public static int money_red_light;
  
  public static int money_white;
  
  public static int msg_red;
  
  public static int text_all_black;
  
  public static int text_black;
  
  public static int text_blue;
  
  public static int text_dark_grey;
  
  public static int text_grey;
  
  public static int text_light_black;
  
  public static int text_light_black_night;
  
  public static int text_light_grey;
  
  public static int text_red_color;
  
  public static int text_transparent_black;
  
  public static int text_unselected;
  
  public static int text_yellow;
  
  public static int title_color;
  
  public static int title_red;
  
  public static int title_transparent_color;
  
  public static int top_red_color;
  
  static {
    // Runs once, when the JVM initializes the class, so any read of these fields from other
    // classes sees these values and never the default 0.
    background_white = 2131099701;
    best_luck_yellow = 2131099707;
    bg_light_grey = 2131099712;
    button_blue = 2131099785;
    c_0D00000 = 2131099788;
    check_blue = 2131099846;
    colorPrimaryDark = 2131099849;
    divider_color = 2131100064;
    half_transparent = 2131100183;
    light_blue = 2131100242;
    money_bg_color = 2131100929;
    money_red_light = 2131100930;
    money_white = 2131100931;
    msg_red = 2131100932;
    text_all_black = 2131101097;
    text_black = 2131101098;
    text_blue = 2131101101;
    text_dark_grey = 2131101107;
    text_grey = 2131101122;
    text_light_black = 2131101148;
    text_light_black_night = 2131101149;
    text_light_grey = 2131101150;
    text_red_color = 2131101152;
    text_transparent_black = 2131101162;
    text_unselected = 2131101163;
    text_yellow = 2131101165;
    title_color = 2131101170;
    title_red = 2131101171;
    title_transparent_color = 2131101172;
    top_red_color = 2131101175;
  }
  
  /**
   * Private so no instance is ever made; the fields are reached only through the class.
   */
  private R$color() {}
}
