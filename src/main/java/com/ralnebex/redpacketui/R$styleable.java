/*
 * Groups attribute ids from R$attr into int arrays, one per styled component, and pairs each array
 * with int fields that give the position of each attribute within it. Code that reads a
 * component's attributes uses the array to request them and an index field to pick one result, so
 * each index must match the array's order. For example, gridPasswordView_gpvPasswordLength is 3,
 * and gridPasswordView[3] is 2130969384, the same value as R$attr.gpvPasswordLength. Each array
 * lists its ids in ascending order, and its index fields follow that order.
 */
package com.ralnebex.redpacketui;

public final class R$styleable {
  /**
   * Set by its own initializer, which runs before the static block because it comes first in the
   * text. Slot 0 holds a value not found among R$attr's fields; slots 1 to 4 match
   * R$attr.RPlayoutManager, RPreverseLayout, RPspanCount and RPstackFromEnd.
   */
  public static int[] RPRecyclerView = new int[] { 16842948, 2130968583, 2130968586, 2130968591, 2130968592 };
  
  public static int RPRecyclerView_RPlayoutManager;
  
  public static int RPRecyclerView_RPreverseLayout;
  
  public static int RPRecyclerView_RPspanCount;
  
  public static int RPRecyclerView_RPstackFromEnd;
  
  /**
   * Never assigned in the static block, so it keeps Java's default of 0, which is the slot of the
   * array's first element.
   */
  public static int RPRecyclerView_android_orientation;
  
  public static int[] RPRoundCard;
  
  public static int RPRoundCard_RPCardBgColor;
  
  public static int RPRoundCard_RPCardBgImg;
  
  public static int RPRoundCard_RPCardBgType;
  
  public static int RPRoundCard_RPCardRadius;
  
  public static int[] app;
  
  public static int app_RPleftImage;
  
  public static int app_RPmytitle;
  
  public static int app_RPrightImage;
  
  public static int app_RPrightText;
  
  public static int app_RPrightTextColor;
  
  public static int app_RPrightTextSize;
  
  public static int app_RPsubTitleText;
  
  public static int app_RPsubTitleTextColor;
  
  public static int app_RPsubTitleTextSize;
  
  public static int app_RPtitleBackground;
  
  public static int app_RPtitleTextColor;
  
  public static int app_RPtitleTextSize;
  
  public static int[] gridPasswordView;
  
  public static int gridPasswordView_gpvGridColor;
  
  public static int gridPasswordView_gpvLineColor;
  
  public static int gridPasswordView_gpvLineWidth;
  
  public static int gridPasswordView_gpvPasswordLength;
  
  public static int gridPasswordView_gpvPasswordTransformation;
  
  public static int gridPasswordView_gpvPasswordType;
  
  public static int gridPasswordView_gpvTextColor;
  
  public static int gridPasswordView_gpvTextSize;
  
  static {
    RPRecyclerView_RPlayoutManager = 1;
    RPRecyclerView_RPreverseLayout = 2;
    RPRecyclerView_RPspanCount = 3;
    RPRecyclerView_RPstackFromEnd = 4;
    // Holds R$attr's four RPCard* ids in ascending order. For example, RPRoundCard_RPCardRadius is
    // 3, and RPRoundCard[3] is 2130968582, which is R$attr.RPCardRadius.
    RPRoundCard = new int[] { 2130968579, 2130968580, 2130968581, 2130968582 };
    RPRoundCard_RPCardBgColor = 0;
    RPRoundCard_RPCardBgImg = 1;
    RPRoundCard_RPCardBgType = 2;
    RPRoundCard_RPCardRadius = 3;
    // Holds twelve of the RP* attribute ids and skips 2130968586, 2130968591 and 2130968592, which
    // belong to RPRecyclerView. For example, app_RPsubTitleText is 6, and app[6] is 2130968593,
    // which is R$attr.RPsubTitleText.
    app = new int[] { 2130968584, 2130968585, 2130968587, 2130968588, 2130968589, 2130968590, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598 };
    app_RPleftImage = 0;
    app_RPmytitle = 1;
    app_RPrightImage = 2;
    app_RPrightText = 3;
    app_RPrightTextColor = 4;
    app_RPrightTextSize = 5;
    app_RPsubTitleText = 6;
    app_RPsubTitleTextColor = 7;
    app_RPsubTitleTextSize = 8;
    app_RPtitleBackground = 9;
    app_RPtitleTextColor = 10;
    app_RPtitleTextSize = 11;
    // Holds the eight gpv* attribute ids, 2130969381 to 2130969388, in the same order as the index
    // fields 0 to 7 below.
    gridPasswordView = new int[] { 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
        2130969387, 2130969388 };
    gridPasswordView_gpvGridColor = 0;
    gridPasswordView_gpvLineColor = 1;
    gridPasswordView_gpvLineWidth = 2;
    gridPasswordView_gpvPasswordLength = 3;
    gridPasswordView_gpvPasswordTransformation = 4;
    gridPasswordView_gpvPasswordType = 5;
    gridPasswordView_gpvTextColor = 6;
    gridPasswordView_gpvTextSize = 7;
  }
  
  /**
   * Private so the class can't be instantiated.
   */
  private R$styleable() {}
}
