/*
 * Holds string resource ids as static, non-final ints. Context.getString resolves one to text in
 * the current locale, and the variant with format arguments fills the text's placeholders. Values
 * ascend in byte order of the names.
 */
package com.yuntongxun.plugin.officialaccount;

public final class R$string {
    public static int app_name = 2131886468;
    public static int concern_official_account = 2131886965;
    public static int function_introduction = 2131887420;
    public static int into_official_account = 2131887705;
    public static int main_cancel_concern = 2131887899;
    public static int main_recommend_to_friend = 2131887913;
    public static int no_follow_official_number = 2131888122;
    public static int offic_service_account_has_been_deleted_or_does_not_exist = 2131888150;
    public static int official_account = 2131888151;
    public static int official_account_message = 2131888153;
    public static int official_account_name = 2131888154;
    public static int official_id_null = 2131888155;
    public static int official_number = 2131888157;
    public static int official_receive_message = 2131888158;
    public static int request_loading = 2131888356;
    /**
     * rx_official_account and rx_official_account_name are distinct from official_account and
     * official_account_name, each with its own text and id.
     */
    public static int rx_official_account = 2131888383;
    public static int rx_official_account_name = 2131888384;
    public static int rx_ytx_attach_transfer = 2131888395;
    public static int top_official_account = 2131889088;
    /**
     * The ytx_ strings sort last because of their leading 'y'.
     */
    public static int ytx_did_not_see_long_time = 2131890164;
    public static int ytx_has_follow = 2131890219;
    public static int ytx_no_follow_no_receive_msg = 2131890470;
    public static int ytx_no_result = 2131890473;
    public static int ytx_play_failed = 2131890509;

    private R$string() {
    }
}
