package com.yuntongxun.plugin.search;

public final class R {
    private R() {}

    /*
     * Attribute resource ids for this module; IndicatorView in R$styleable lists the same four values.
     */
    public static final class attr {
        public static int gravity = 0x7f040332;
        public static int indicatorColor = 0x7f0403b6;
        public static int indicatorColorSelected = 0x7f0403b7;
        public static int indicatorWidth = 0x7f0403be;

        private attr() {
        }
    }

    /*
     * Holds this module's drawable resource id for the head portrait.
     */
    public static final class drawable {
        public static int personal_center_head_portrait = 0x7f080b65;

        private drawable() {
        }
    }

    /*
     * View ids for this module's layouts, looked up with findViewById by the search screens, such as
     * exit_btn, clear_btn, input_search_et, cancel_btn, recyclerView and ytx_empty_tv.
     */
    public static final class id {
        public static int avatar = 0x7f0900e5;
        public static int bottom_layout = 0x7f090119;
        public static int cancel_btn = 0x7f0901e7;
        public static int clear_btn = 0x7f0902b6;
        public static int conversation_name_tv = 0x7f09049b;
        public static int description_tv = 0x7f090509;
        public static int divider = 0x7f09057d;
        public static int divider_line = 0x7f090583;
        public static int exit_btn = 0x7f09062d;
        public static int input_search_et = 0x7f0907fc;
        public static int name_tv = 0x7f090b40;
        public static int post_tv = 0x7f090c56;
        public static int recyclerView = 0x7f090caa;
        public static int root_view = 0x7f090d52;
        public static int search_layout = 0x7f090d9b;
        public static int search_more_tv = 0x7f090d9f;
        public static int search_result_title_tv = 0x7f090da4;
        public static int time_tv = 0x7f090f06;
        public static int ytx_empty_tv = 0x7f0912d9;

        /**
         * Private constructor, since the class only holds static ids and is never instantiated.
         */
        private id() {
        }
    }

    /*
     * Layout resource ids; ChatHistorySearchResultActivity returns activity_chat_record_search_result
     * from getLayoutId and FurtherSearchUI returns search_activity_search_ui.
     */
    public static final class layout {
        public static int activity_chat_record_search_result = 0x7f0c0032;
        public static int activity_search_ui_im = 0x7f0c00b0;
        public static int search_activity_search_ui = 0x7f0c03dd;
        public static int ytx_layout_chat_history_result_item = 0x7f0c050d;
        public static int ytx_layout_chat_history_result_list_title = 0x7f0c050e;
        public static int ytx_layout_search_more = 2131494279;
        public static int ytx_layout_search_result_item = 0x7f0c0512;
        public static int ytx_layout_search_title = 0x7f0c0513;

        private layout() {
        }
    }

    /*
     * String resource ids for this module; ChatHistorySearchResultActivity uses transfer_file_name as
     * the title of the "~ytxfa" session.
     */
    public static final class string {
        public static int app_name = 0x7f120184;
        public static int app_search = 0x7f1201b0;
        public static int chatting_already_isFreeze = 0x7f12024b;
        public static int transfer_file_name = 0x7f120bc6;
        public static int ytx_contain_member = 0x7f120fe2;
        public static int ytx_no_result_end = 0x7f12112a;
        public static int ytx_no_result_start = 0x7f12112b;

        private string() {
        }
    }

    /*
     * Styleable for IndicatorView: the array holds the four attribute ids of R$attr, and each
     * IndicatorView_ field is the index of its attribute in that array, so indicatorWidth is at 3.
     */
    public static final class styleable {
        public static int IndicatorView_gravity = 0;
        public static int IndicatorView_indicatorColor = 1;
        public static int IndicatorView_indicatorColorSelected = 2;
        public static int IndicatorView_indicatorWidth = 3;
        public static int[] IndicatorView = {
                0x7f040332, 0x7f0403b6, 0x7f0403b7, 0x7f0403be
        };

        private styleable() {
        }
    }
}
