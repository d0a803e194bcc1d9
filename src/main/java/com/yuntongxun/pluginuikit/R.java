package com.yuntongxun.pluginuikit;

/*
 * Resource ids of the ui kit (emoji and voice panels), the package name its module had.
 */
public final class R {
    private R() {}

    public static final class attr {
        public static int onlySmiley = 2130970958;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] SmileyPanel = {attr.onlySmiley};
        public static final int SmileyPanel_onlySmiley = 0;

        private styleable() {
        }
    }

    public static final class drawable {
        public static int im_expression_icon = 2131235599;
        public static int im_expression_jiahao = 2131235600;
        public static int im_sc_icon_on = 2131235601;
        public static int ytx_emoji_del_selector = 2131235602;
    }

    public static final class id {
        public static int emoji_frame_layout = 2131302887;
        public static int emoji_id = 2131302888;
        public static int expression_label_layout = 2131302889;
        public static int image = 2131298201;
        public static int iv_del = 2131302890;
        public static int manager_list_gl = 2131302891;
        public static int recycler_view = 2131299502;
        public static int tab_scroll_view = 2131302892;
        public static int vcv = 2131302893;
        public static int view_pager = 2131302067;
    }

    public static final class layout {
        public static int ytx_ccp_smile_panel = 2131494590;
        public static int ytx_ccp_voice_panel = 2131494591;
        public static int ytx_emoji_base_smiley = 2131494592;
        public static int ytx_emoji_group_item_layout = 2131494593;
        public static int ytx_emoji_item = 2131494594;
    }
}
