/*
 * Holds Android dimension resource ids as public static ints, assigned once in the static block
 * when the class is first touched. Like the other R classes here, the fields are not final, so
 * code that uses them reads them at runtime. The int in each field is an id, not a size, and the
 * names carry figures that the code never checks against anything. The fields are listed by name
 * as text, and the ids rise in that same order.
 */
package com.ralnebex.redpacketui;

public final class R$dimen {
  public static int activity_horizontal_margin;
  
  public static int activity_vertical_margin;
  
  public static int dialogHeight;
  
  public static int dialogWidth;
  
  /**
   * The figure in a name like font105px is only part of the name: the field holds the id
   * 2131165682, and any real size comes from the resource that id points to.
   */
  public static int font105px;
  
  public static int font108px;
  
  public static int font129px;
  
  public static int font132px;
  
  public static int font33px;
  
  public static int font36px;
  
  public static int font39px;
  
  public static int font42px;
  
  public static int font45px;
  
  public static int font48px;
  
  public static int font51px;
  
  public static int font54px;
  
  public static int font63px;
  
  public static int font69px;
  
  public static int font78px;
  
  public static int font90px;
  
  /**
   * Sits between the font and size groups because of text order; its id 2131165717 is separate
   * from both runs.
   */
  public static int item_touch_helper_max_drag_scroll_per_frame;
  
  /**
   * The size*px fields take one unbroken run of ids, 2131166464 for size102px up to 2131166512 for
   * size9px. Because they are sorted as text, size12px (2131166470) falls between size129px and
   * size132px, not next to size9px.
   */
  public static int size102px;
  
  public static int size105px;
  
  public static int size108px;
  
  public static int size114px;
  
  public static int size120px;
  
  public static int size129px;
  
  public static int size12px;
  
  public static int size132px;
  
  public static int size135px;
  
  public static int size138px;
  
  public static int size141px;
  
  public static int size144px;
  
  public static int size15px;
  
  public static int size165px;
  
  public static int size174px;
  
  public static int size180px;
  
  public static int size186px;
  
  public static int size18px;
  
  public static int size192px;
  
  public static int size198px;
  
  public static int size201px;
  
  public static int size204px;
  
  public static int size216px;
  
  public static int size21px;
  
  public static int size225px;
  
  public static int size24px;
  
  public static int size27px;
  
  public static int size303px;
  
  public static int size30px;
  
  public static int size36px;
  
  public static int size39px;
  
  public static int size42px;
  
  public static int size45px;
  
  public static int size48px;
  
  public static int size51px;
  
  public static int size57px;
  
  public static int size60px;
  
  public static int size63px;
  
  public static int size66px;
  
  public static int size69px;
  
  public static int size72px;
  
  public static int size75px;
  
  public static int size81px;
  
  public static int size84px;
  
  public static int size90px;
  
  public static int size93px;
  
  public static int size96px;
  
  public static int size99px;
  
  public static int size9px;
  
  static {
    // Assigns every field once during class initialization; editing a value here changes what all
    // readers see, since none of them hold a compiled-in copy.
    activity_horizontal_margin = 2131165395;
    activity_vertical_margin = 2131165396;
    dialogHeight = 2131165556;
    dialogWidth = 2131165557;
    font105px = 2131165682;
    font108px = 2131165683;
    font129px = 2131165684;
    font132px = 2131165685;
    font33px = 2131165686;
    font36px = 2131165687;
    font39px = 2131165688;
    font42px = 2131165689;
    font45px = 2131165690;
    font48px = 2131165691;
    font51px = 2131165692;
    font54px = 2131165693;
    font63px = 2131165694;
    font69px = 2131165695;
    font78px = 2131165696;
    font90px = 2131165697;
    item_touch_helper_max_drag_scroll_per_frame = 2131165717;
    size102px = 2131166464;
    size105px = 2131166465;
    size108px = 2131166466;
    size114px = 2131166467;
    size120px = 2131166468;
    size129px = 2131166469;
    size12px = 2131166470;
    size132px = 2131166471;
    size135px = 2131166472;
    size138px = 2131166473;
    size141px = 2131166474;
    size144px = 2131166475;
    size15px = 2131166476;
    size165px = 2131166477;
    size174px = 2131166478;
    size180px = 2131166479;
    size186px = 2131166480;
    size18px = 2131166481;
    size192px = 2131166482;
    size198px = 2131166483;
    size201px = 2131166484;
    size204px = 2131166485;
    size216px = 2131166486;
    size21px = 2131166487;
    size225px = 2131166488;
    size24px = 2131166489;
    size27px = 2131166490;
    size303px = 2131166491;
    size30px = 2131166492;
    size36px = 2131166493;
    size39px = 2131166494;
    size42px = 2131166495;
    size45px = 2131166496;
    size48px = 2131166497;
    size51px = 2131166498;
    size57px = 2131166499;
    size60px = 2131166500;
    size63px = 2131166501;
    size66px = 2131166502;
    size69px = 2131166503;
    size72px = 2131166504;
    size75px = 2131166505;
    size81px = 2131166506;
    size84px = 2131166507;
    size90px = 2131166508;
    size93px = 2131166509;
    size96px = 2131166510;
    size99px = 2131166511;
    size9px = 2131166512;
  }
  
  /**
   * Private constructor; the class only groups static fields.
   */
  private R$dimen() {}
}
