package com.yuntongxun.plugin.location;

/**
 * Holds int identifiers for string entries, one public static field per name, covering location,
 * search, permission and loading texts. The fields are not final, so each use reads the value at
 * run time.
 */
public final class R$string {
   public static int app_name = 2131886468;
   public static int loading_tips = 2131887745;
   public static int loc_location_failed_network = 2131887746;
   public static int loc_location_permission_check = 2131887747;
   public static int location_address = 2131887752;
   public static int location_back = 2131887753;
   public static int location_beijing = 2131887754;
   public static int location_finish = 2131887755;
   public static int location_info = 2131887756;
   public static int location_no_search_result = 2131887757;
   public static int location_permission_denied = 2131887758;
   public static int location_position = 2131887759;
   public static int location_search_hint = 2131887760;
   public static int location_selected = 2131887761;
   public static int location_tip_navigation = 2131887764;
   public static int permission_rationale_location = 2131888189;
   public static int permission_required_toast = 2131888190;

   /**
    * Private constructor stops instantiation; the static fields are the only members in use.
    */
   private R$string() {
   }
}
