/*
 * Holds Android attribute resource ids as public static ints that the static block fills in the
 * first time the class is used. The fields are not final, so callers read the value stored at
 * runtime rather than a constant copied into their own code at compile time. The RP-prefixed
 * values run from 2130968579 to 2130968598 and the gpv-prefixed ones from 2130969381 to
 * 2130969388, each rising by one in the order the names are listed. R$styleable repeats these same
 * numbers inside its int arrays, so a value changed here must be changed there too.
 */
package com.ralnebex.redpacketui;

public final class R$attr {
  public static int RPCardBgColor;
  
  public static int RPCardBgImg;
  
  public static int RPCardBgType;
  
  public static int RPCardRadius;
  
  public static int RPlayoutManager;
  
  public static int RPleftImage;
  
  public static int RPmytitle;
  
  public static int RPreverseLayout;
  
  public static int RPrightImage;
  
  public static int RPrightText;
  
  public static int RPrightTextColor;
  
  public static int RPrightTextSize;
  
  public static int RPspanCount;
  
  public static int RPstackFromEnd;
  
  public static int RPsubTitleText;
  
  public static int RPsubTitleTextColor;
  
  public static int RPsubTitleTextSize;
  
  public static int RPtitleBackground;
  
  public static int RPtitleTextColor;
  
  public static int RPtitleTextSize;
  
  public static int gpvGridColor;
  
  public static int gpvLineColor;
  
  public static int gpvLineWidth;
  
  public static int gpvPasswordLength;
  
  public static int gpvPasswordTransformation;
  
  public static int gpvPasswordType;
  
  public static int gpvTextColor;
  
  public static int gpvTextSize;
  
  static {
    RPCardBgColor = 2130968579;
    RPCardBgImg = 2130968580;
    RPCardBgType = 2130968581;
    RPCardRadius = 2130968582;
    RPlayoutManager = 2130968583;
    RPleftImage = 2130968584;
    RPmytitle = 2130968585;
    RPreverseLayout = 2130968586;
    RPrightImage = 2130968587;
    RPrightText = 2130968588;
    RPrightTextColor = 2130968589;
    RPrightTextSize = 2130968590;
    RPspanCount = 2130968591;
    RPstackFromEnd = 2130968592;
    RPsubTitleText = 2130968593;
    RPsubTitleTextColor = 2130968594;
    RPsubTitleTextSize = 2130968595;
    RPtitleBackground = 2130968596;
    RPtitleTextColor = 2130968597;
    RPtitleTextSize = 2130968598;
    gpvGridColor = 2130969381;
    gpvLineColor = 2130969382;
    gpvLineWidth = 2130969383;
    gpvPasswordLength = 2130969384;
    gpvPasswordTransformation = 2130969385;
    gpvPasswordType = 2130969386;
    gpvTextColor = 2130969387;
    gpvTextSize = 2130969388;
  }
  
  /**
   * Private, so the class can't be instantiated; all of its state is static.
   */
  private R$attr() {}
}
