/*
 * String resource IDs. Each field is an int handle, so the text comes from resolving it through
 * the app's Resources, not from the field itself. The fields are non-final, so they are not
 * constant expressions and cannot label switch cases.
 */
package com.yuntongxun.plugin.circle;

public final class R$string
{

    public static int chatting_send = 2131886678;
    public static int choose_pic_finish = 2131886694;
    /**
     * choose_pic_finish and choose_pic_finish_with_num are separate IDs, and the caller decides
     * which one to show.
     */
    public static int choose_pic_finish_with_num = 2131886695;
    public static int choose_pic_num_out_of_index = 2131886696;
    /**
     * circle_sensitive_send_failed and circle_sensitive_send_failed_word are also two independent
     * IDs.
     */
    public static int circle_sensitive_send_failed = 2131886699;
    public static int circle_sensitive_send_failed_word = 2131886700;
    public static int clear_moment = 2131886703;
    public static int confirm_delete = 2131887174;
    public static int confirm_quit_edit = 2131887175;
    public static int desc_shrinkup = 2131887229;
    public static int desc_spread = 2131887230;
    public static int empty_moment = 2131887286;
    public static int load_moment_detail_failed = 2131887740;
    public static int main_plug_share_link = 2131887907;
    public static int moment_cancel_like = 2131887983;
    public static int moment_comment = 2131887984;
    public static int moment_comment_list = 2131887985;
    public static int moment_input_hint = 2131887986;
    public static int moment_like = 2131887987;
    public static int pack_up = 2131888178;
    public static int picker_all_image = 2131888245;
    public static int picker_commit = 2131888246;
    public static int picker_commit_num = 2131888247;
    public static int picker_msg_maxi_capacity = 2131888248;
    public static int picker_msg_no_camera = 2131888249;
    public static int picker_photos_num = 2131888250;
    public static int picture = 2131888261;
    public static int post_count = 2131888289;
    public static int publish_moment = 2131888300;
    public static int publish_moment_failed = 2131888301;
    public static int reply = 2131888353;
    public static int reply_comment = 2131888354;
    public static int request_loading = 2131888356;
    public static int search = 2131888441;
    public static int select_contacts = 2131888454;
    public static int spread = 2131888518;
    public static int start_comment = 2131888536;
    public static int str_my_post = 2131888735;
    public static int str_my_post_detail = 2131888736;
    public static int the_comment_deleted = 2131888994;
    public static int tip_empty_comment = 2131889000;
    public static int tip_limit_comment = 2131889022;
    public static int ytx_menu_shoot = 2131890414;
    public static int ytx_menu_shoot_sub = 2131890415;
    public static int ytx_menu_title_video = 2131890417;
    public static int ytx_new_moment_message = 2131890463;

    /**
     * Private constructor, so no instances are ever made.
     */
    private R$string()
    {
    }
}
