/*
 * Integer resource ids of the views in this module's layouts. Activities pass them to findViewById
 * and compare them against clicked views in onClick. The fields are static but not final, so they
 * cannot serve as switch case labels.
 */
package com.yuntongxun.plugin.monitor;

public final class R$id {
    public static int activity_monitor_platform_info = 2131296406;
    public static int avatar = 2131296485;
    public static int img_read = 2131298258;
    public static int monitor_look_history = 2131299057;
    public static int operateTv = 2131299277;
    public static int recyclerView = 2131299498;
    public static int tablayout = 2131300011;
    public static int txt_app_name = 2131300596;
    public static int txt_content = 2131300599;
    public static int txt_date = 2131300600;
    public static int txt_detail = 2131300601;
    public static int txt_detail_divider = 2131300602;
    public static int txt_msg_time = 2131300605;
    public static int txt_primary = 2131300606;
    public static int txt_read = 2131300607;
    public static int viewpager = 2131300753;
    public static int wrapper = 2131300869;

    /**
     * The private constructor keeps this holder of id constants from being instantiated.
     */
    private R$id() {
    }
}
