/*
 * Holds integer resource ids for the work store plugin's text strings, read at run time through
 * resource lookups.
 */
package com.yuntongxun.plugin.workstore;

public final class R$string {
  public static int app_name = 2131886468;

  public static int encode_loading = 2131887287;

  public static int store_detail = 2131888541;

  public static int work_app_uninstall = 2131889374;

  /**
   * This field has the same name as an id in R$id but is a different field in a different class,
   * with its own value.
   */
  public static int ytx_app_download = 2131890068;

  public static int ytx_app_empty = 2131890069;

  public static int ytx_app_empty_error = 2131890070;

  public static int ytx_app_un_install = 2131890071;

  public static int ytx_more_app = 2131890445;

  public static int ytx_page_loading = 2131890489;

  public static int ytx_tab_loading = 2131890616;

  public static int ytx_title_appstore = 2131890634;

  private R$string() {}
}
