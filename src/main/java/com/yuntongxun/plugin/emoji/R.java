package com.yuntongxun.plugin.emoji;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ytx_emoji_icon_add = 2131235441;
    }

    public static final class id {
        public static int desTv = 2131302268;
        public static int downloadBtn = 2131297676;
        public static int emoji_des_tv = 2131302269;
        public static int emoji_list_detail_show_recycler = 2131302270;
        public static int emoji_list_recycler = 2131302271;
        public static int emoji_name_tv = 2131302272;
        public static int emoji_person_fragment = 2131302273;
        public static int emoji_smiley_fragment = 2131302274;
        public static int image = 2131298201;
        public static int install_tv = 2131302275;
        public static int manager_gif_iv = 2131302276;
        public static int recycler_view = 2131299502;
        public static int simpleDraw = 2131302277;
    }

    public static final class layout {
        public static int activity_emoji_detail_show = 2131494354;
        public static int activity_emoji_package_manager_list = 2131494355;
        public static int emoji_item_layout = 2131494356;
        public static int popu_emoji = 2131494357;
        public static int ytx_emoji_expression_item = 2131494358;
        public static int ytx_emoji_recycler_view = 2131494359;
    }

    public static final class string {
        public static int emoji_download = 2131891514;
        public static int emoji_intro_none = 2131891515;
        public static int emoji_uninstall = 2131891516;
        public static int emoji_word_count_exceeds_limit = 2131891517;
        public static int ytx_emoji_add_failure = 2131891518;
        public static int ytx_emoji_add_success = 2131891519;
    }

    public static final class attr {
        public static int emojiconSize = 0x7f040288;
        public static int emojiconTextLength = 0x7f040289;
        public static int emojiconTextStart = 0x7f04028a;
        public static int emojiconUseSystemDefault = 0x7f04028b;
    }

    public static final class styleable {
        public static int Emojicon_emojiconSize;
        public static int Emojicon_emojiconTextLength = 1;
        public static int Emojicon_emojiconTextStart = 2;
        public static int Emojicon_emojiconUseSystemDefault = 3;
        public static int[] Emojicon = {2130969224, 2130969225, 2130969226, 2130969227};
    }
}
