package com.ralnebex.redpacketui;

public final class R {
    private R() {}

    /*
     * Holds the Android resource id of one string-array, set when the class first loads.
     */
    public static final class array {
      public static int greetings;
  
      static {
        greetings = 2130903073;
      }
  
      private array() {}
    }

    /*
     * Holds Android attribute resource ids as public static ints that the static block fills in the
     * first time the class is used. The fields are not final, so callers read the value stored at
     * runtime rather than a constant copied into their own code at compile time. The RP-prefixed
     * values run from 2130968579 to 2130968598 and the gpv-prefixed ones from 2130969381 to
     * 2130969388, each rising by one in the order the names are listed. R$styleable repeats these same
     * numbers inside its int arrays, so a value changed here must be changed there too.
     */
    public static final class attr {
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
      private attr() {}
    }

    /*
     * Holds Android color resource ids as public static ints assigned in the static block when the
     * class is first used. Each int is an id to be resolved, not a color value: text_red_color holds
     * 2131101152, not a packed color. The values rise in the same order as the names are listed, so no
     * two fields here share an id. Names such as c_0D00000 are kept exactly as the code spells them,
     * and any reference must match that spelling.
     */
    public static final class color {
      public static int background_white;
  
      public static int best_luck_yellow;
  
      public static int bg_light_grey;
  
      public static int button_blue;
  
      public static int c_0D00000;
  
      public static int check_blue;
  
      public static int colorPrimaryDark;
  
      public static int divider_color;
  
      public static int half_transparent;
  
      public static int light_blue;
  
      public static int money_bg_color;
  
      public static int money_red_light;
  
      public static int money_white;
  
      public static int msg_red;
  
      public static int text_all_black;
  
      public static int text_black;
  
      public static int text_blue;
  
      public static int text_dark_grey;
  
      public static int text_grey;
  
      public static int text_light_black;
  
      public static int text_light_black_night;
  
      public static int text_light_grey;
  
      public static int text_red_color;
  
      public static int text_transparent_black;
  
      public static int text_unselected;
  
      public static int text_yellow;
  
      public static int title_color;
  
      public static int title_red;
  
      public static int title_transparent_color;
  
      public static int top_red_color;
  
      static {
        // Runs once, when the JVM initializes the class, so any read of these fields from other
        // classes sees these values and never the default 0.
        background_white = 2131099701;
        best_luck_yellow = 2131099707;
        bg_light_grey = 2131099712;
        button_blue = 2131099785;
        c_0D00000 = 2131099788;
        check_blue = 2131099846;
        colorPrimaryDark = 2131099849;
        divider_color = 2131100064;
        half_transparent = 2131100183;
        light_blue = 2131100242;
        money_bg_color = 2131100929;
        money_red_light = 2131100930;
        money_white = 2131100931;
        msg_red = 2131100932;
        text_all_black = 2131101097;
        text_black = 2131101098;
        text_blue = 2131101101;
        text_dark_grey = 2131101107;
        text_grey = 2131101122;
        text_light_black = 2131101148;
        text_light_black_night = 2131101149;
        text_light_grey = 2131101150;
        text_red_color = 2131101152;
        text_transparent_black = 2131101162;
        text_unselected = 2131101163;
        text_yellow = 2131101165;
        title_color = 2131101170;
        title_red = 2131101171;
        title_transparent_color = 2131101172;
        top_red_color = 2131101175;
      }
  
      /**
       * Private so no instance is ever made; the fields are reached only through the class.
       */
      private color() {}
    }

    /*
     * Holds Android dimension resource ids as public static ints, assigned once in the static block
     * when the class is first touched. Like the other R classes here, the fields are not final, so
     * code that uses them reads them at runtime. The int in each field is an id, not a size, and the
     * names carry figures that the code never checks against anything. The fields are listed by name
     * as text, and the ids rise in that same order.
     */
    public static final class dimen {
      public static int activity_horizontal_margin;
  
      public static int activity_vertical_margin;
  
      public static int dialogHeight;
  
      public static int dialogWidth;
  
      /**
       * The figure in a name like font105px is only part of the name: the field holds the id
       * 2131165682, and any real size comes from the resource that id points to.
       */
      public static int font105px;
  
      public static int font108px;
  
      public static int font129px;
  
      public static int font132px;
  
      public static int font33px;
  
      public static int font36px;
  
      public static int font39px;
  
      public static int font42px;
  
      public static int font45px;
  
      public static int font48px;
  
      public static int font51px;
  
      public static int font54px;
  
      public static int font63px;
  
      public static int font69px;
  
      public static int font78px;
  
      public static int font90px;
  
      /**
       * Sits between the font and size groups because of text order; its id 2131165717 is separate
       * from both runs.
       */
      public static int item_touch_helper_max_drag_scroll_per_frame;
  
      /**
       * The size*px fields take one unbroken run of ids, 2131166464 for size102px up to 2131166512 for
       * size9px. Because they are sorted as text, size12px (2131166470) falls between size129px and
       * size132px, not next to size9px.
       */
      public static int size102px;
  
      public static int size105px;
  
      public static int size108px;
  
      public static int size114px;
  
      public static int size120px;
  
      public static int size129px;
  
      public static int size12px;
  
      public static int size132px;
  
      public static int size135px;
  
      public static int size138px;
  
      public static int size141px;
  
      public static int size144px;
  
      public static int size15px;
  
      public static int size165px;
  
      public static int size174px;
  
      public static int size180px;
  
      public static int size186px;
  
      public static int size18px;
  
      public static int size192px;
  
      public static int size198px;
  
      public static int size201px;
  
      public static int size204px;
  
      public static int size216px;
  
      public static int size21px;
  
      public static int size225px;
  
      public static int size24px;
  
      public static int size27px;
  
      public static int size303px;
  
      public static int size30px;
  
      public static int size36px;
  
      public static int size39px;
  
      public static int size42px;
  
      public static int size45px;
  
      public static int size48px;
  
      public static int size51px;
  
      public static int size57px;
  
      public static int size60px;
  
      public static int size63px;
  
      public static int size66px;
  
      public static int size69px;
  
      public static int size72px;
  
      public static int size75px;
  
      public static int size81px;
  
      public static int size84px;
  
      public static int size90px;
  
      public static int size93px;
  
      public static int size96px;
  
      public static int size99px;
  
      public static int size9px;
  
      static {
        // Assigns every field once during class initialization; editing a value here changes what all
        // readers see, since none of them hold a compiled-in copy.
        activity_horizontal_margin = 2131165395;
        activity_vertical_margin = 2131165396;
        dialogHeight = 2131165556;
        dialogWidth = 2131165557;
        font105px = 2131165682;
        font108px = 2131165683;
        font129px = 2131165684;
        font132px = 2131165685;
        font33px = 2131165686;
        font36px = 2131165687;
        font39px = 2131165688;
        font42px = 2131165689;
        font45px = 2131165690;
        font48px = 2131165691;
        font51px = 2131165692;
        font54px = 2131165693;
        font63px = 2131165694;
        font69px = 2131165695;
        font78px = 2131165696;
        font90px = 2131165697;
        item_touch_helper_max_drag_scroll_per_frame = 2131165717;
        size102px = 2131166464;
        size105px = 2131166465;
        size108px = 2131166466;
        size114px = 2131166467;
        size120px = 2131166468;
        size129px = 2131166469;
        size12px = 2131166470;
        size132px = 2131166471;
        size135px = 2131166472;
        size138px = 2131166473;
        size141px = 2131166474;
        size144px = 2131166475;
        size15px = 2131166476;
        size165px = 2131166477;
        size174px = 2131166478;
        size180px = 2131166479;
        size186px = 2131166480;
        size18px = 2131166481;
        size192px = 2131166482;
        size198px = 2131166483;
        size201px = 2131166484;
        size204px = 2131166485;
        size216px = 2131166486;
        size21px = 2131166487;
        size225px = 2131166488;
        size24px = 2131166489;
        size27px = 2131166490;
        size303px = 2131166491;
        size30px = 2131166492;
        size36px = 2131166493;
        size39px = 2131166494;
        size42px = 2131166495;
        size45px = 2131166496;
        size48px = 2131166497;
        size51px = 2131166498;
        size57px = 2131166499;
        size60px = 2131166500;
        size63px = 2131166501;
        size66px = 2131166502;
        size69px = 2131166503;
        size72px = 2131166504;
        size75px = 2131166505;
        size81px = 2131166506;
        size84px = 2131166507;
        size90px = 2131166508;
        size93px = 2131166509;
        size96px = 2131166510;
        size99px = 2131166511;
        size9px = 2131166512;
      }
  
      /**
       * Private constructor; the class only groups static fields.
       */
      private dimen() {}
    }

    /*
     * Holds Android drawable resource ids as public static ints that the static block sets when the
     * class is first loaded. The rp_* fields use one unbroken run of ids in name order, while the
     * ytx_* fields use a later, gapped range. Every value is an id to resolve, not an image. The ids
     * rise in the same order as the names are listed, so no two fields in this class hold the same
     * number. Names are kept as the code spells them, odd spellings included, and a reference must use
     * that exact spelling to compile.
     */
    public static final class drawable {
      /**
       * From here through rp_wxpay_icon the ids are consecutive, 2131233771 to 2131233868: 98 values,
       * one per field, in name order.
       */
      public static int rp_add_card_icon;
  
      public static int rp_alipay_icon;
  
      public static int rp_arrow_forward;
  
      public static int rp_arrow_forward_night;
  
      public static int rp_avatar;
  
      public static int rp_back_arrow_black;
  
      public static int rp_back_arrow_grey;
  
      public static int rp_back_arrow_yellow;
  
      public static int rp_bg_circular;
  
      public static int rp_bg_circular_yellow;
  
      public static int rp_btn_blue_cancel_shape;
  
      public static int rp_btn_blue_default_shape;
  
      public static int rp_btn_blue_normal_shape;
  
      public static int rp_btn_blue_pressed_shape;
  
      public static int rp_btn_blue_selector;
  
      public static int rp_btn_default_shape;
  
      public static int rp_btn_grey_normal_shape;
  
      public static int rp_btn_grey_pressed_shape;
  
      public static int rp_btn_grey_selector;
  
      public static int rp_btn_normal_shape;
  
      public static int rp_btn_open_normal_shape;
  
      public static int rp_btn_open_normal_shape_unsolid;
  
      public static int rp_btn_open_pressed_shape;
  
      public static int rp_btn_open_pressed_shape_unsolid;
  
      public static int rp_btn_open_selector;
  
      public static int rp_btn_open_selector_unsolid;
  
      public static int rp_btn_pressed_shape;
  
      public static int rp_btn_retry_normal_shape;
  
      public static int rp_btn_selector;
  
      public static int rp_btn_white_normal_shape;
  
      public static int rp_btn_white_pressed_shape;
  
      public static int rp_btn_white_selector;
  
      public static int rp_change_details;
  
      public static int rp_change_icon;
  
      public static int rp_change_icon_grey;
  
      public static int rp_closed_icon;
  
      public static int rp_closed_yellow_icon;
  
      public static int rp_error_page_icon;
  
      public static int rp_exclusive_avatar;
  
      public static int rp_exclusive_icon;
  
      public static int rp_exclusive_sender_avatar_bg;
  
      public static int rp_forget_pwd;
  
      public static int rp_group_everyone;
  
      public static int rp_hf_grey_icon;
  
      public static int rp_hf_icon;
  
      public static int rp_icon_best;
  
      public static int rp_icon_camera;
  
      public static int rp_ll_white_shape;
  
      /**
       * rp_load_dark (2131233819) is its own id, separate from the numbered rp_load_dark_N fields that
       * follow.
       */
      public static int rp_load_dark;
  
      /**
       * The rp_load_dark_N names sort as text, so _10, _11 and _12 come right after _1 and before _2.
       * The ids follow that text order, not the number in the name: rp_load_dark_1 is 2131233820,
       * rp_load_dark_10 is 2131233821 and rp_load_dark_2 is 2131233824.
       */
      public static int rp_load_dark_1;
  
      public static int rp_load_dark_10;
  
      public static int rp_load_dark_11;
  
      public static int rp_load_dark_12;
  
      public static int rp_load_dark_2;
  
      public static int rp_load_dark_3;
  
      public static int rp_load_dark_4;
  
      public static int rp_load_dark_5;
  
      public static int rp_load_dark_6;
  
      public static int rp_load_dark_7;
  
      public static int rp_load_dark_8;
  
      public static int rp_load_dark_9;
  
      public static int rp_loading_anim;
  
      public static int rp_loading_bg;
  
      public static int rp_my_bankcard;
  
      public static int rp_no_bankcard;
  
      public static int rp_no_verify_identity;
  
      public static int rp_open_packet_bg;
  
      public static int rp_open_packet_shape_corner;
  
      public static int rp_packet_detail_bg;
  
      public static int rp_packet_group_detail_bg;
  
      public static int rp_pass_authentication;
  
      public static int rp_picture_flash_strong;
  
      public static int rp_picture_frame_lack;
  
      public static int rp_picture_right;
  
      public static int rp_picture_vague;
  
      public static int rp_pop_bg;
  
      public static int rp_question_black;
  
      public static int rp_question_blue;
  
      public static int rp_question_white;
  
      public static int rp_question_yellow;
  
      public static int rp_random_icon;
  
      public static int rp_red_packet_records;
  
      public static int rp_refresh;
  
      public static int rp_search_bar_input;
  
      public static int rp_search_icon;
  
      public static int rp_shape_corner;
  
      /**
       * Spelled conner in the code, unlike rp_shape_corner just above; the two are distinct ids,
       * 2131233857 and 2131233856.
       */
      public static int rp_shape_white_conner;
  
      public static int rp_sidebar_background;
  
      public static int rp_title_back;
  
      public static int rp_titlebar_bg;
  
      public static int rp_transfer_success;
  
      public static int rp_upload_add;
  
      public static int rp_upload_fail;
  
      public static int rp_upload_frame;
  
      public static int rp_upload_success;
  
      public static int rp_user;
  
      public static int rp_verify_identity;
  
      public static int rp_wxpay_icon;
  
      /**
       * The ytx_* ids are not consecutive. ytx_chat_money_pressed is 2131234803 and
       * ytx_chat_redpacket_selector is 2131234805, so no value can be worked out from a neighbour's.
       */
      public static int ytx_chat_money_normal;
  
      public static int ytx_chat_money_pressed;
  
      public static int ytx_chat_redpacket_selector;
  
      public static int ytx_chat_transfer_normal;
  
      public static int ytx_chat_transfer_pressed;
  
      public static int ytx_chat_transfer_selector;
  
      /**
       * Each of the chatfrom and chatto fields, with its _focused and _normal forms, is a separate id:
       * ytx_chatfrom_bg is 2131234810 and ytx_chatto_bg is 2131234819.
       */
      public static int ytx_chatfrom_bg;
  
      public static int ytx_chatfrom_bg_focused;
  
      public static int ytx_chatfrom_bg_normal;
  
      public static int ytx_chatto_bg;
  
      public static int ytx_chatto_bg_focused;
  
      public static int ytx_chatto_bg_normal;
  
      public static int ytx_hengxin_redpacket_icon;
  
      public static int ytx_hengxin_redpacket_icon_on;
  
      public static int ytx_hengxin_transfer_icon;
  
      public static int ytx_hengxin_transfer_icon_on;
  
      public static int ytx_icon;
  
      public static int ytx_message_icon;
  
      public static int ytx_red_packet_icon;
  
      /**
       * The ytx_transfer_chat* group is consecutive, 2131235206 to 2131235211, then ytx_transfer_icon
       * takes 2131235212.
       */
      public static int ytx_transfer_chatfrom_bg;
  
      public static int ytx_transfer_chatfrom_bg_focused;
  
      public static int ytx_transfer_chatfrom_bg_normal;
  
      public static int ytx_transfer_chatto_bg;
  
      public static int ytx_transfer_chatto_bg_focused;
  
      public static int ytx_transfer_chatto_bg_normal;
  
      public static int ytx_transfer_icon;
  
      static {
        // Sets every field when the class is initialized. Because the fields are not final, a changed
        // number here is what all callers read, with no stale copies elsewhere.
        rp_add_card_icon = 2131233771;
        rp_alipay_icon = 2131233772;
        rp_arrow_forward = 2131233773;
        rp_arrow_forward_night = 2131233774;
        rp_avatar = 2131233775;
        rp_back_arrow_black = 2131233776;
        rp_back_arrow_grey = 2131233777;
        rp_back_arrow_yellow = 2131233778;
        rp_bg_circular = 2131233779;
        rp_bg_circular_yellow = 2131233780;
        rp_btn_blue_cancel_shape = 2131233781;
        rp_btn_blue_default_shape = 2131233782;
        rp_btn_blue_normal_shape = 2131233783;
        rp_btn_blue_pressed_shape = 2131233784;
        rp_btn_blue_selector = 2131233785;
        rp_btn_default_shape = 2131233786;
        rp_btn_grey_normal_shape = 2131233787;
        rp_btn_grey_pressed_shape = 2131233788;
        rp_btn_grey_selector = 2131233789;
        rp_btn_normal_shape = 2131233790;
        rp_btn_open_normal_shape = 2131233791;
        rp_btn_open_normal_shape_unsolid = 2131233792;
        rp_btn_open_pressed_shape = 2131233793;
        rp_btn_open_pressed_shape_unsolid = 2131233794;
        rp_btn_open_selector = 2131233795;
        rp_btn_open_selector_unsolid = 2131233796;
        rp_btn_pressed_shape = 2131233797;
        rp_btn_retry_normal_shape = 2131233798;
        rp_btn_selector = 2131233799;
        rp_btn_white_normal_shape = 2131233800;
        rp_btn_white_pressed_shape = 2131233801;
        rp_btn_white_selector = 2131233802;
        rp_change_details = 2131233803;
        rp_change_icon = 2131233804;
        rp_change_icon_grey = 2131233805;
        rp_closed_icon = 2131233806;
        rp_closed_yellow_icon = 2131233807;
        rp_error_page_icon = 2131233808;
        rp_exclusive_avatar = 2131233809;
        rp_exclusive_icon = 2131233810;
        rp_exclusive_sender_avatar_bg = 2131233811;
        rp_forget_pwd = 2131233812;
        rp_group_everyone = 2131233813;
        rp_hf_grey_icon = 2131233814;
        rp_hf_icon = 2131233815;
        rp_icon_best = 2131233816;
        rp_icon_camera = 2131233817;
        rp_ll_white_shape = 2131233818;
        rp_load_dark = 2131233819;
        rp_load_dark_1 = 2131233820;
        rp_load_dark_10 = 2131233821;
        rp_load_dark_11 = 2131233822;
        rp_load_dark_12 = 2131233823;
        rp_load_dark_2 = 2131233824;
        rp_load_dark_3 = 2131233825;
        rp_load_dark_4 = 2131233826;
        rp_load_dark_5 = 2131233827;
        rp_load_dark_6 = 2131233828;
        rp_load_dark_7 = 2131233829;
        rp_load_dark_8 = 2131233830;
        rp_load_dark_9 = 2131233831;
        rp_loading_anim = 2131233832;
        rp_loading_bg = 2131233833;
        rp_my_bankcard = 2131233834;
        rp_no_bankcard = 2131233835;
        rp_no_verify_identity = 2131233836;
        rp_open_packet_bg = 2131233837;
        rp_open_packet_shape_corner = 2131233838;
        rp_packet_detail_bg = 2131233839;
        rp_packet_group_detail_bg = 2131233840;
        rp_pass_authentication = 2131233841;
        rp_picture_flash_strong = 2131233842;
        rp_picture_frame_lack = 2131233843;
        rp_picture_right = 2131233844;
        rp_picture_vague = 2131233845;
        rp_pop_bg = 2131233846;
        rp_question_black = 2131233847;
        rp_question_blue = 2131233848;
        rp_question_white = 2131233849;
        rp_question_yellow = 2131233850;
        rp_random_icon = 2131233851;
        rp_red_packet_records = 2131233852;
        rp_refresh = 2131233853;
        rp_search_bar_input = 2131233854;
        rp_search_icon = 2131233855;
        rp_shape_corner = 2131233856;
        rp_shape_white_conner = 2131233857;
        rp_sidebar_background = 2131233858;
        rp_title_back = 2131233859;
        rp_titlebar_bg = 2131233860;
        rp_transfer_success = 2131233861;
        rp_upload_add = 2131233862;
        rp_upload_fail = 2131233863;
        rp_upload_frame = 2131233864;
        rp_upload_success = 2131233865;
        rp_user = 2131233866;
        rp_verify_identity = 2131233867;
        rp_wxpay_icon = 2131233868;
        ytx_chat_money_normal = 2131234802;
        ytx_chat_money_pressed = 2131234803;
        ytx_chat_redpacket_selector = 2131234805;
        ytx_chat_transfer_normal = 2131234807;
        ytx_chat_transfer_pressed = 2131234808;
        ytx_chat_transfer_selector = 2131234809;
        ytx_chatfrom_bg = 2131234810;
        ytx_chatfrom_bg_focused = 2131234811;
        ytx_chatfrom_bg_normal = 2131234812;
        ytx_chatto_bg = 2131234819;
        ytx_chatto_bg_focused = 2131234820;
        ytx_chatto_bg_normal = 2131234821;
        ytx_hengxin_redpacket_icon = 2131234887;
        ytx_hengxin_redpacket_icon_on = 2131234888;
        ytx_hengxin_transfer_icon = 2131234889;
        ytx_hengxin_transfer_icon_on = 2131234890;
        ytx_icon = 2131234920;
        ytx_message_icon = 2131235103;
        ytx_red_packet_icon = 2131235169;
        ytx_transfer_chatfrom_bg = 2131235206;
        ytx_transfer_chatfrom_bg_focused = 2131235207;
        ytx_transfer_chatfrom_bg_normal = 2131235208;
        ytx_transfer_chatto_bg = 2131235209;
        ytx_transfer_chatto_bg_focused = 2131235210;
        ytx_transfer_chatto_bg_normal = 2131235211;
        ytx_transfer_icon = 2131235212;
      }
  
      /**
       * Private so the class is never instantiated.
       */
      private drawable() {}
    }

    /*
     * Holds Android view id resources as public static ints, one per name, set in the static block
     * when the class is first used. Code that finds or tags views uses these values, and since the
     * fields are not final, it reads them at runtime. Several names also appear in R$layout or
     * R$string as separate fields with other values, so the enclosing class decides which id a
     * reference gets. The ids rise in the same order as the names are listed, so no two fields in this
     * class share a value. Names are kept as spelled, including odd spellings.
     */
    public static final class id {
        public static int btn_transfer = 2131302966;
        public static int et_transfer_amount = 2131302967;
        public static int red_packet_fragment_container = 2131302968;
        public static int transfer_content = 2131302969;
        public static int tv_transfer_receiver = 2131302970;
      /**
       * activity_main is also a field in R$layout, with a different value: 2131296405 here, 2131492983
       * there. Mixing up the class gives a wrong id with no compile error, because both are plain
       * ints.
       */
      public static int activity_main;
  
      public static int bank_city_list;
  
      public static int bankcard_list;
  
      public static int bc_fragment_container;
  
      public static int bc_target_layout;
  
      public static int bc_title_bar;
  
      public static int bind_bankcard_next_step;
  
      public static int btn_add_card;
  
      /**
       * btn_cancel and btn_ok share names with fields in R$string; here they are 2131296567 and
       * 2131296639, and there 2131886586 and 2131886590.
       */
      public static int btn_cancel;
  
      public static int btn_captcha_confirm;
  
      /**
       * Spelled confrim in the code; any reference must use this exact spelling or it won't compile.
       */
      public static int btn_change_withdraw_confrim;
  
      public static int btn_complete_ok;
  
      public static int btn_delete_card;
  
      public static int btn_exclusive_open_money;
  
      public static int btn_forget_pwd;
  
      public static int btn_group_put_money;
  
      public static int btn_layout;
  
      public static int btn_ok;
  
      public static int btn_open_money;
  
      public static int btn_pay_no_pwd;
  
      public static int btn_recharge;
  
      public static int btn_resend_code;
  
      public static int btn_single_put_money;
  
      public static int btn_sms_closed;
  
      public static int btn_submit_review;
  
      public static int btn_transfer_money;
  
      public static int change_fragment_container;
  
      public static int change_title_bar;
  
      public static int change_top_ll;
  
      /**
       * contact_dialog, contact_member and contact_sidebar are spread out (2131297374, 2131297383,
       * 2131297392), not consecutive.
       */
      public static int contact_dialog;
  
      public static int contact_member;
  
      public static int contact_sidebar;
  
      public static int detail_fragment_container;
  
      public static int detail_loading_target;
  
      /**
       * The six dialog_hint_* fields take consecutive ids, 2131297629 to 2131297634, in name order.
       */
      public static int dialog_hint_cancel;
  
      public static int dialog_hint_divider;
  
      public static int dialog_hint_line;
  
      public static int dialog_hint_msg;
  
      public static int dialog_hint_ok;
  
      public static int dialog_hint_title;
  
      public static int div_line;
  
      public static int div_line_two;
  
      /**
       * divider, divider2 and divider3 are three separate ids, 2131297661 to 2131297663. divider_top
       * is 2131297668, so the numbers skip between them.
       */
      public static int divider;
  
      public static int divider2;
  
      public static int divider3;
  
      public static int divider_top;
  
      /**
       * The ed_* and et_* prefixes sort into two separate groups; for example ed_search is 2131297706
       * and et_greetings is 2131297824.
       */
      public static int ed_bankcard_number;
  
      public static int ed_id_card_number;
  
      public static int ed_input_captcha;
  
      public static int ed_phone_number;
  
      public static int ed_real_name;
  
      public static int ed_search;
  
      public static int et_greetings;
  
      public static int et_money_amount;
  
      public static int et_money_count;
  
      public static int et_pay_pwd;
  
      public static int et_recharge_amount;
  
      public static int et_sms_code;
  
      public static int et_transfer_money;
  
      public static int et_withdraw_amount;
  
      /**
       * fl_behind and fl_front are separate ids (2131297950 and 2131297959), as are the iv_vi_*_behind
       * and iv_vi_*_front fields further down.
       */
      public static int fl_behind;
  
      public static int fl_front;
  
      /**
       * gpv_pay_inputView (2131298064) and inputView (2131298297) are different ids, so one can't
       * stand in for the other.
       */
      public static int gpv_pay_inputView;
  
      public static int greeting_layout;
  
      public static int group_main;
  
      public static int group_progressBar;
  
      public static int head_item_image;
  
      public static int head_item_name;
  
      public static int ib_camera;
  
      public static int ib_choose_pay_back;
  
      public static int ib_id_camera;
  
      public static int ib_pay_closed;
  
      public static int inputView;
  
      public static int item_divider;
  
      public static int item_image;
  
      public static int item_line;
  
      public static int item_name;
  
      /**
       * Shares a prefix with a field in R$dimen, but that field lives in another class and has its own
       * value.
       */
      public static int item_touch_helper_previous_elevation;
  
      public static int iv_add_card_icon;
  
      public static int iv_arrow;
  
      public static int iv_arrow_icon;
  
      public static int iv_arrow_right;
  
      public static int iv_avatar;
  
      public static int iv_change_arrow;
  
      public static int iv_change_icon;
  
      public static int iv_detail_bg;
  
      public static int iv_group_random;
  
      public static int iv_item_avatar_icon;
  
      public static int iv_open_bg;
  
      public static int iv_pass_authentication;
  
      public static int iv_pay_icon;
  
      public static int iv_phone_number;
  
      public static int iv_random_icon;
  
      public static int iv_receive_avatar;
  
      public static int iv_record_avatar_icon;
  
      public static int iv_send_avatar;
  
      public static int iv_transfer_detail;
  
      public static int iv_transfer_icon;
  
      /**
       * The four iv_vi_* fields are consecutive, 2131298499 to 2131298502, in name order.
       */
      public static int iv_vi_add_behind;
  
      public static int iv_vi_add_front;
  
      public static int iv_vi_behind_picture;
  
      public static int iv_vi_front_picture;
  
      /**
       * The layout_* fields run from 2131298531 to 2131298581 with small gaps, for example
       * layout_bankcard_number 2131298534 and then layout_captcha_code 2131298536.
       */
      public static int layout_additional_msg;
  
      public static int layout_avatar;
  
      public static int layout_bankcard_number;
  
      public static int layout_captcha_code;
  
      public static int layout_choose_branch;
  
      public static int layout_choose_city;
  
      public static int layout_choose_province;
  
      public static int layout_closed;
  
      public static int layout_empty_view;
  
      public static int layout_error_retry;
  
      public static int layout_exclusive_avatar;
  
      public static int layout_exclusive_closed;
  
      public static int layout_group_member;
  
      public static int layout_group_member_head;
  
      public static int layout_id_card_number;
  
      public static int layout_item;
  
      public static int layout_members;
  
      public static int layout_no_verify;
  
      public static int layout_pass_verify;
  
      public static int layout_pay;
  
      public static int layout_pay_add_card;
  
      public static int layout_pay_change;
  
      public static int layout_pay_type;
  
      public static int layout_phone_number;
  
      public static int layout_real_name;
  
      public static int layout_recharge;
  
      public static int layout_remove_card;
  
      public static int layout_title;
  
      public static int layout_top;
  
      public static int layout_vi_card;
  
      public static int layout_withdraw_card_no;
  
      public static int left_image;
  
      public static int left_layout;
  
      public static int line_one;
  
      public static int line_two;
  
      /**
       * The five ll_transfer_* fields are consecutive, 2131298782 to 2131298786.
       */
      public static int ll_transfer_caption;
  
      public static int ll_transfer_detail;
  
      public static int ll_transfer_detail_money;
  
      public static int ll_transfer_detail_time;
  
      public static int ll_transfer_target;
  
      public static int message_icon;
  
      public static int message_info;
  
      public static int money_amount_layout;
  
      public static int money_detail_list;
  
      public static int money_fragment_container;
  
      public static int money_layout;
  
      public static int no_pwd_line;
  
      public static int no_pwd_line_three;
  
      public static int no_pwd_line_two;
  
      public static int no_pwd_rl;
  
      /**
       * numberPassword, textPassword, textVisiblePassword and textWebPassword are plain int ids in
       * this class like every other field here; the code gives them no other meaning.
       */
      public static int numberPassword;
  
      public static int pay_type_list;
  
      public static int pop_layout;
  
      public static int progressBar1;
  
      public static int record_fragment_container;
  
      public static int record_list;
  
      public static int right_image;
  
      public static int right_layout;
  
      public static int right_text;
  
      public static int right_text_layout;
  
      public static int root;
  
      /**
       * roundCard is a view id; the RPRoundCard arrays and index fields in R$styleable are unrelated
       * fields with other values.
       */
      public static int roundCard;
  
      public static int status_layout;
  
      public static int subtitle;
  
      public static int target_layout;
  
      public static int textPassword;
  
      public static int textVisiblePassword;
  
      public static int textWebPassword;
  
      /**
       * title (2131300115) and tv_title (2131300546) are separate ids; a lookup with one won't find a
       * view that carries the other.
       */
      public static int title;
  
      public static int title_bar;
  
      public static int title_bar_transfer_detail;
  
      public static int transfer_fragment_container;
  
      public static int transfer_title_bar;
  
      /**
       * The tv_* fields fill most of the rest of the class, from 2131300208 to 2131300590, with gaps
       * between some neighbours (tv_add_card_title 2131300212, tv_bank_name 2131300228).
       */
      public static int tv_add_bankcard_name;
  
      public static int tv_add_bankcard_no;
  
      public static int tv_add_bankcard_number;
  
      public static int tv_add_card_text;
  
      public static int tv_add_card_title;
  
      public static int tv_bank_name;
  
      public static int tv_bankcard_no;
  
      public static int tv_bankcard_number;
  
      public static int tv_best_count;
  
      public static int tv_best_icon;
  
      public static int tv_captcha_name;
  
      public static int tv_cell_no;
  
      public static int tv_change_balance;
  
      public static int tv_change_details;
  
      public static int tv_change_recharge;
  
      public static int tv_change_tip;
  
      public static int tv_change_type;
  
      public static int tv_change_withdraw;
  
      public static int tv_check_lucky;
  
      public static int tv_check_records;
  
      public static int tv_choose_album;
  
      public static int tv_choose_branch_name;
  
      public static int tv_choose_camera;
  
      public static int tv_choose_cancel;
  
      public static int tv_choose_city;
  
      public static int tv_choose_province;
  
      public static int tv_choose_received;
  
      public static int tv_choose_send;
  
      public static int tv_city_name;
  
      public static int tv_common_problem;
  
      public static int tv_complete_bank_hint;
  
      public static int tv_count_unit;
  
      public static int tv_dealer_name;
  
      public static int tv_debit_card;
  
      public static int tv_document_message;
  
      public static int tv_error_hint;
  
      public static int tv_error_retry;
  
      public static int tv_exclusive_amount;
  
      public static int tv_exclusive_greeting;
  
      public static int tv_exclusive_title;
  
      public static int tv_exclusive_username;
  
      public static int tv_forget_pay_pwd;
  
      public static int tv_greeting;
  
      public static int tv_group_count;
  
      public static int tv_id_card_number;
  
      public static int tv_item_money_amount;
  
      public static int tv_item_money_msg;
  
      public static int tv_item_name;
  
      public static int tv_item_status;
  
      public static int tv_loading_msg;
  
      public static int tv_money;
  
      public static int tv_money_amount;
  
      public static int tv_money_count;
  
      public static int tv_money_sender;
  
      public static int tv_money_status;
  
      public static int tv_money_to_user;
  
      public static int tv_money_type;
  
      public static int tv_money_unit;
  
      public static int tv_money_use;
  
      public static int tv_msg;
  
      public static int tv_my_bankcard;
  
      public static int tv_my_red_packet_records;
  
      public static int tv_not_receive_msg;
  
      public static int tv_open_bank_name;
  
      public static int tv_open_title;
  
      public static int tv_pay_bankcard;
  
      public static int tv_pay_change_balance;
  
      public static int tv_pay_money_amount;
  
      public static int tv_pay_password_hint;
  
      public static int tv_pay_pwd_tip;
  
      public static int tv_pay_type;
  
      public static int tv_pay_type_limit;
  
      public static int tv_pay_type_text;
  
      public static int tv_phone_number;
  
      public static int tv_popup_msg;
  
      public static int tv_province_name;
  
      public static int tv_pwd_type_title;
  
      public static int tv_real_name;
  
      public static int tv_receive;
  
      public static int tv_receive_name;
  
      public static int tv_received_count;
  
      public static int tv_received_money_amount;
  
      public static int tv_recharge_amount;
  
      public static int tv_red_money;
  
      public static int tv_resend_captcha;
  
      public static int tv_send_money_amount;
  
      public static int tv_send_money_count;
  
      public static int tv_set_pay_error_hint;
  
      public static int tv_single_day_quota;
  
      public static int tv_single_quota;
  
      public static int tv_subtitle;
  
      public static int tv_time;
  
      public static int tv_title;
  
      public static int tv_total_money;
  
      /**
       * The transfer_detail fields with _add, _change, _money and _time take consecutive ids,
       * 2131300555 to 2131300559.
       */
      public static int tv_transfer_detail;
  
      public static int tv_transfer_detail_add;
  
      public static int tv_transfer_detail_change;
  
      public static int tv_transfer_detail_money;
  
      public static int tv_transfer_detail_time;
  
      public static int tv_transfer_money;
  
      public static int tv_transfer_msg;
  
      public static int tv_transfer_name;
  
      public static int tv_type_info;
  
      public static int tv_user_agreement;
  
      public static int tv_username;
  
      /**
       * Kept as spelled in the code; the four tv_vi_* fields are consecutive, 2131300578 to
       * 2131300581.
       */
      public static int tv_vi_hind;
  
      public static int tv_vi_id_card;
  
      public static int tv_vi_real_name;
  
      public static int tv_vi_upload_state;
  
      public static int tv_withdraw_all;
  
      public static int tv_withdraw_bankcard;
  
      public static int tv_withdraw_bankcard_name;
  
      public static int tv_withdraw_change_balance;
  
      public static int view_line_four;
  
      public static int view_line_one;
  
      public static int view_line_two;
  
      /**
       * yzh_web_view is the last field and the highest id, 2131301282, well above view_line_two at
       * 2131300739.
       */
      public static int yzh_web_view;
  
      static {
        // Runs once, during class initialization, before any other code can read these fields. Each
        // line pairs a field with its id, and because the fields are not final, editing a number here
        // changes it for every reader.
        activity_main = 2131296405;
        bank_city_list = 2131296503;
        bankcard_list = 2131296504;
        bc_fragment_container = 2131296508;
        bc_target_layout = 2131296509;
        bc_title_bar = 2131296510;
        bind_bankcard_next_step = 2131296521;
        btn_add_card = 2131296561;
        btn_cancel = 2131296567;
        btn_captcha_confirm = 2131296569;
        btn_change_withdraw_confrim = 2131296570;
        btn_complete_ok = 2131296578;
        btn_delete_card = 2131296585;
        btn_exclusive_open_money = 2131296589;
        btn_forget_pwd = 2131296594;
        btn_group_put_money = 2131296598;
        btn_layout = 2131296630;
        btn_ok = 2131296639;
        btn_open_money = 2131296640;
        btn_pay_no_pwd = 2131296641;
        btn_recharge = 2131296647;
        btn_resend_code = 2131296650;
        btn_single_put_money = 2131296658;
        btn_sms_closed = 2131296659;
        btn_submit_review = 2131296663;
        btn_transfer_money = 2131296667;
        change_fragment_container = 2131296822;
        change_title_bar = 2131296824;
        change_top_ll = 2131296825;
        contact_dialog = 2131297374;
        contact_member = 2131297383;
        contact_sidebar = 2131297392;
        detail_fragment_container = 2131297613;
        detail_loading_target = 2131297614;
        dialog_hint_cancel = 2131297629;
        dialog_hint_divider = 2131297630;
        dialog_hint_line = 2131297631;
        dialog_hint_msg = 2131297632;
        dialog_hint_ok = 2131297633;
        dialog_hint_title = 2131297634;
        div_line = 2131297657;
        div_line_two = 2131297658;
        divider = 2131297661;
        divider2 = 2131297662;
        divider3 = 2131297663;
        divider_top = 2131297668;
        ed_bankcard_number = 2131297699;
        ed_id_card_number = 2131297701;
        ed_input_captcha = 2131297703;
        ed_phone_number = 2131297704;
        ed_real_name = 2131297705;
        ed_search = 2131297706;
        et_greetings = 2131297824;
        et_money_amount = 2131297826;
        et_money_count = 2131297827;
        et_pay_pwd = 2131297829;
        et_recharge_amount = 2131297830;
        et_sms_code = 2131297832;
        et_transfer_money = 2131297834;
        et_withdraw_amount = 2131297835;
        fl_behind = 2131297950;
        fl_front = 2131297959;
        gpv_pay_inputView = 2131298064;
        greeting_layout = 2131298069;
        group_main = 2131298082;
        group_progressBar = 2131298094;
        head_item_image = 2131298124;
        head_item_name = 2131298125;
        ib_camera = 2131298158;
        ib_choose_pay_back = 2131298159;
        ib_id_camera = 2131298163;
        ib_pay_closed = 2131298170;
        inputView = 2131298297;
        item_divider = 2131298353;
        item_image = 2131298358;
        item_line = 2131298364;
        item_name = 2131298368;
        item_touch_helper_previous_elevation = 2131298383;
        iv_add_card_icon = 2131298397;
        iv_arrow = 2131298402;
        iv_arrow_icon = 2131298403;
        iv_arrow_right = 2131298404;
        iv_avatar = 2131298409;
        iv_change_arrow = 2131298417;
        iv_change_icon = 2131298418;
        iv_detail_bg = 2131298423;
        iv_group_random = 2131298439;
        iv_item_avatar_icon = 2131298450;
        iv_open_bg = 2131298461;
        iv_pass_authentication = 2131298462;
        iv_pay_icon = 2131298463;
        iv_phone_number = 2131298464;
        iv_random_icon = 2131298472;
        iv_receive_avatar = 2131298473;
        iv_record_avatar_icon = 2131298474;
        iv_send_avatar = 2131298480;
        iv_transfer_detail = 2131298491;
        iv_transfer_icon = 2131298492;
        iv_vi_add_behind = 2131298499;
        iv_vi_add_front = 2131298500;
        iv_vi_behind_picture = 2131298501;
        iv_vi_front_picture = 2131298502;
        layout_additional_msg = 2131298531;
        layout_avatar = 2131298532;
        layout_bankcard_number = 2131298534;
        layout_captcha_code = 2131298536;
        layout_choose_branch = 2131298538;
        layout_choose_city = 2131298539;
        layout_choose_province = 2131298540;
        layout_closed = 2131298541;
        layout_empty_view = 2131298548;
        layout_error_retry = 2131298549;
        layout_exclusive_avatar = 2131298550;
        layout_exclusive_closed = 2131298551;
        layout_group_member = 2131298553;
        layout_group_member_head = 2131298554;
        layout_id_card_number = 2131298555;
        layout_item = 2131298556;
        layout_members = 2131298559;
        layout_no_verify = 2131298560;
        layout_pass_verify = 2131298562;
        layout_pay = 2131298563;
        layout_pay_add_card = 2131298564;
        layout_pay_change = 2131298565;
        layout_pay_type = 2131298566;
        layout_phone_number = 2131298567;
        layout_real_name = 2131298570;
        layout_recharge = 2131298571;
        layout_remove_card = 2131298572;
        layout_title = 2131298575;
        layout_top = 2131298576;
        layout_vi_card = 2131298578;
        layout_withdraw_card_no = 2131298581;
        left_image = 2131298605;
        left_layout = 2131298607;
        line_one = 2131298625;
        line_two = 2131298626;
        ll_transfer_caption = 2131298782;
        ll_transfer_detail = 2131298783;
        ll_transfer_detail_money = 2131298784;
        ll_transfer_detail_time = 2131298785;
        ll_transfer_target = 2131298786;
        message_icon = 2131299004;
        message_info = 2131299005;
        money_amount_layout = 2131299053;
        money_detail_list = 2131299054;
        money_fragment_container = 2131299055;
        money_layout = 2131299056;
        no_pwd_line = 2131299198;
        no_pwd_line_three = 2131299199;
        no_pwd_line_two = 2131299200;
        no_pwd_rl = 2131299201;
        numberPassword = 2131299223;
        pay_type_list = 2131299330;
        pop_layout = 2131299391;
        progressBar1 = 2131299429;
        record_fragment_container = 2131299491;
        record_list = 2131299492;
        right_image = 2131299589;
        right_layout = 2131299590;
        right_text = 2131299595;
        right_text_layout = 2131299596;
        root = 2131299657;
        roundCard = 2131299669;
        status_layout = 2131299948;
        subtitle = 2131299966;
        target_layout = 2131300032;
        textPassword = 2131300051;
        textVisiblePassword = 2131300058;
        textWebPassword = 2131300059;
        title = 2131300115;
        title_bar = 2131300121;
        title_bar_transfer_detail = 2131300122;
        transfer_fragment_container = 2131300170;
        transfer_title_bar = 2131300172;
        tv_add_bankcard_name = 2131300208;
        tv_add_bankcard_no = 2131300209;
        tv_add_bankcard_number = 2131300210;
        tv_add_card_text = 2131300211;
        tv_add_card_title = 2131300212;
        tv_bank_name = 2131300228;
        tv_bankcard_no = 2131300229;
        tv_bankcard_number = 2131300230;
        tv_best_count = 2131300231;
        tv_best_icon = 2131300232;
        tv_captcha_name = 2131300249;
        tv_cell_no = 2131300250;
        tv_change_balance = 2131300253;
        tv_change_details = 2131300254;
        tv_change_recharge = 2131300255;
        tv_change_tip = 2131300257;
        tv_change_type = 2131300258;
        tv_change_withdraw = 2131300259;
        tv_check_lucky = 2131300260;
        tv_check_records = 2131300261;
        tv_choose_album = 2131300262;
        tv_choose_branch_name = 2131300263;
        tv_choose_camera = 2131300264;
        tv_choose_cancel = 2131300265;
        tv_choose_city = 2131300266;
        tv_choose_province = 2131300267;
        tv_choose_received = 2131300268;
        tv_choose_send = 2131300269;
        tv_city_name = 2131300270;
        tv_common_problem = 2131300277;
        tv_complete_bank_hint = 2131300279;
        tv_count_unit = 2131300310;
        tv_dealer_name = 2131300331;
        tv_debit_card = 2131300332;
        tv_document_message = 2131300349;
        tv_error_hint = 2131300361;
        tv_error_retry = 2131300362;
        tv_exclusive_amount = 2131300363;
        tv_exclusive_greeting = 2131300364;
        tv_exclusive_title = 2131300365;
        tv_exclusive_username = 2131300366;
        tv_forget_pay_pwd = 2131300376;
        tv_greeting = 2131300379;
        tv_group_count = 2131300381;
        tv_id_card_number = 2131300388;
        tv_item_money_amount = 2131300398;
        tv_item_money_msg = 2131300399;
        tv_item_name = 2131300400;
        tv_item_status = 2131300403;
        tv_loading_msg = 2131300409;
        tv_money = 2131300419;
        tv_money_amount = 2131300420;
        tv_money_count = 2131300421;
        tv_money_sender = 2131300424;
        tv_money_status = 2131300425;
        tv_money_to_user = 2131300426;
        tv_money_type = 2131300427;
        tv_money_unit = 2131300428;
        tv_money_use = 2131300429;
        tv_msg = 2131300432;
        tv_my_bankcard = 2131300433;
        tv_my_red_packet_records = 2131300434;
        tv_not_receive_msg = 2131300436;
        tv_open_bank_name = 2131300442;
        tv_open_title = 2131300443;
        tv_pay_bankcard = 2131300448;
        tv_pay_change_balance = 2131300449;
        tv_pay_money_amount = 2131300450;
        tv_pay_password_hint = 2131300451;
        tv_pay_pwd_tip = 2131300452;
        tv_pay_type = 2131300453;
        tv_pay_type_limit = 2131300454;
        tv_pay_type_text = 2131300455;
        tv_phone_number = 2131300460;
        tv_popup_msg = 2131300463;
        tv_province_name = 2131300467;
        tv_pwd_type_title = 2131300469;
        tv_real_name = 2131300470;
        tv_receive = 2131300471;
        tv_receive_name = 2131300472;
        tv_received_count = 2131300473;
        tv_received_money_amount = 2131300474;
        tv_recharge_amount = 2131300476;
        tv_red_money = 2131300477;
        tv_resend_captcha = 2131300484;
        tv_send_money_amount = 2131300505;
        tv_send_money_count = 2131300506;
        tv_set_pay_error_hint = 2131300507;
        tv_single_day_quota = 2131300514;
        tv_single_quota = 2131300515;
        tv_subtitle = 2131300528;
        tv_time = 2131300540;
        tv_title = 2131300546;
        tv_total_money = 2131300553;
        tv_transfer_detail = 2131300555;
        tv_transfer_detail_add = 2131300556;
        tv_transfer_detail_change = 2131300557;
        tv_transfer_detail_money = 2131300558;
        tv_transfer_detail_time = 2131300559;
        tv_transfer_money = 2131300560;
        tv_transfer_msg = 2131300561;
        tv_transfer_name = 2131300562;
        tv_type_info = 2131300567;
        tv_user_agreement = 2131300573;
        tv_username = 2131300576;
        tv_vi_hind = 2131300578;
        tv_vi_id_card = 2131300579;
        tv_vi_real_name = 2131300580;
        tv_vi_upload_state = 2131300581;
        tv_withdraw_all = 2131300587;
        tv_withdraw_bankcard = 2131300588;
        tv_withdraw_bankcard_name = 2131300589;
        tv_withdraw_change_balance = 2131300590;
        view_line_four = 2131300737;
        view_line_one = 2131300738;
        view_line_two = 2131300739;
        yzh_web_view = 2131301282;
      }
  
      /**
       * Private so the class can't be instantiated.
       */
      private id() {}
    }

    /*
     * Holds Android layout resource ids as public static ints assigned in the static block when the
     * class is first used. Code that inflates or sets a screen reads these values at runtime, since
     * the fields are not final. Almost every field carries the rp_ prefix and takes one unbroken run
     * of ids. activity_main stands apart, both in value and in having a namesake in R$id that holds a
     * different number.
     */
    public static final class layout {
      /**
       * activity_main holds 2131492983 here but 2131296405 in R$id. Both are plain ints, so passing
       * the wrong class's field compiles and quietly gives the wrong resource.
       */
      public static int activity_main;
  
      /**
       * Every rp_* layout id from here to rp_widget_title_bar is consecutive, 2131493783 to
       * 2131493843: 61 values, one per field, in name order.
       */
      public static int rp_activity_bind_bankcard;
  
      public static int rp_activity_change;
  
      public static int rp_activity_group_member;
  
      public static int rp_activity_open_packet;
  
      public static int rp_activity_record;
  
      public static int rp_activity_red_packet;
  
      public static int rp_activity_red_packet_detail;
  
      public static int rp_activity_transfer;
  
      public static int rp_activity_transfer_detail;
  
      public static int rp_activity_webview;
  
      public static int rp_bank_city_list_dialog;
  
      public static int rp_bank_city_list_item;
  
      public static int rp_card_list_item;
  
      public static int rp_choose_pay_dialog;
  
      public static int rp_choose_pay_list_item;
  
      public static int rp_choose_record_popup_layout;
  
      public static int rp_choose_verify_popup_layout;
  
      public static int rp_details_list_footer;
  
      public static int rp_details_list_header;
  
      public static int rp_details_list_item;
  
      public static int rp_divider;
  
      public static int rp_error_page;
  
      public static int rp_fragment_bind_bankcard;
  
      public static int rp_fragment_card_list;
  
      public static int rp_fragment_change;
  
      public static int rp_fragment_complete_card_info;
  
      public static int rp_fragment_group_chat_packet;
  
      public static int rp_fragment_group_packet_detail;
  
      public static int rp_fragment_my_bankcard;
  
      public static int rp_fragment_phone_captcha;
  
      public static int rp_fragment_recharge;
  
      public static int rp_fragment_red_packet_detail;
  
      public static int rp_fragment_set_pay_password;
  
      public static int rp_fragment_single_chat_packet;
  
      public static int rp_fragment_single_packet_detail;
  
      public static int rp_fragment_transfer_packet;
  
      /**
       * Keeps the code's spelling, dentity; a reference spelled any other way won't compile.
       */
      public static int rp_fragment_verify_dentity;
  
      public static int rp_fragment_withdraw_money;
  
      /**
       * rp_gridpasswordview is all lowercase and unrelated to the GridPasswordView field in R$style or
       * the gridPasswordView array in R$styleable; each holds its own value.
       */
      public static int rp_gridpasswordview;
  
      public static int rp_group_member_header;
  
      public static int rp_group_member_item;
  
      public static int rp_hint_message_dialog;
  
      public static int rp_loading;
  
      public static int rp_message;
  
      public static int rp_open_exclusive_packet_dialog;
  
      public static int rp_open_packet_dialog;
  
      public static int rp_pay_add_card_dialog;
  
      public static int rp_pay_change_no_pwd_dialog;
  
      public static int rp_pay_has_pwd_dialog;
  
      public static int rp_pay_sms_dialog;
  
      public static int rp_pay_tips_dialog;
  
      public static int rp_popup_layout;
  
      public static int rp_popup_transfer;
  
      public static int rp_received_record_list_header;
  
      public static int rp_received_record_list_item;
  
      public static int rp_record_fragment;
  
      public static int rp_record_list_footer;
  
      public static int rp_send_record_list_header;
  
      public static int rp_send_record_list_item;
  
      public static int rp_textview;
  
      public static int rp_widget_title_bar;
  
      static {
        // Assigns all fields once at class initialization; since they are not final, these are the
        // values callers read.
        activity_main = 2131492983;
        rp_activity_bind_bankcard = 2131493783;
        rp_activity_change = 2131493784;
        rp_activity_group_member = 2131493785;
        rp_activity_open_packet = 2131493786;
        rp_activity_record = 2131493787;
        rp_activity_red_packet = 2131493788;
        rp_activity_red_packet_detail = 2131493789;
        rp_activity_transfer = 2131493790;
        rp_activity_transfer_detail = 2131493791;
        rp_activity_webview = 2131493792;
        rp_bank_city_list_dialog = 2131493793;
        rp_bank_city_list_item = 2131493794;
        rp_card_list_item = 2131493795;
        rp_choose_pay_dialog = 2131493796;
        rp_choose_pay_list_item = 2131493797;
        rp_choose_record_popup_layout = 2131493798;
        rp_choose_verify_popup_layout = 2131493799;
        rp_details_list_footer = 2131493800;
        rp_details_list_header = 2131493801;
        rp_details_list_item = 2131493802;
        rp_divider = 2131493803;
        rp_error_page = 2131493804;
        rp_fragment_bind_bankcard = 2131493805;
        rp_fragment_card_list = 2131493806;
        rp_fragment_change = 2131493807;
        rp_fragment_complete_card_info = 2131493808;
        rp_fragment_group_chat_packet = 2131493809;
        rp_fragment_group_packet_detail = 2131493810;
        rp_fragment_my_bankcard = 2131493811;
        rp_fragment_phone_captcha = 2131493812;
        rp_fragment_recharge = 2131493813;
        rp_fragment_red_packet_detail = 2131493814;
        rp_fragment_set_pay_password = 2131493815;
        rp_fragment_single_chat_packet = 2131493816;
        rp_fragment_single_packet_detail = 2131493817;
        rp_fragment_transfer_packet = 2131493818;
        rp_fragment_verify_dentity = 2131493819;
        rp_fragment_withdraw_money = 2131493820;
        rp_gridpasswordview = 2131493821;
        rp_group_member_header = 2131493822;
        rp_group_member_item = 2131493823;
        rp_hint_message_dialog = 2131493824;
        rp_loading = 2131493825;
        rp_message = 2131493826;
        rp_open_exclusive_packet_dialog = 2131493827;
        rp_open_packet_dialog = 2131493828;
        rp_pay_add_card_dialog = 2131493829;
        rp_pay_change_no_pwd_dialog = 2131493830;
        rp_pay_has_pwd_dialog = 2131493831;
        rp_pay_sms_dialog = 2131493832;
        rp_pay_tips_dialog = 2131493833;
        rp_popup_layout = 2131493834;
        rp_popup_transfer = 2131493835;
        rp_received_record_list_header = 2131493836;
        rp_received_record_list_item = 2131493837;
        rp_record_fragment = 2131493838;
        rp_record_list_footer = 2131493839;
        rp_send_record_list_header = 2131493840;
        rp_send_record_list_item = 2131493841;
        rp_textview = 2131493842;
        rp_widget_title_bar = 2131493843;
      }
  
      /**
       * Private constructor; the class only groups static fields.
       */
      private layout() {}
    }

    /*
     * Holds Android string resource ids as public static ints, set once in the static block when the
     * class is first used. Each field holds an id to resolve into text, never the text itself. The
     * fields are listed by name and the ids rise in that order, so no two fields in this class share a
     * value. Many prefixes (btn_, money_, tv_, str_, title_) form runs of consecutive ids, while other
     * neighbours have gaps. A few names match fields in R$id but hold different numbers.
     */
    public static final class string {
        public static int rp_title_send_red_packet = 2131892269;
        public static int rp_title_transfer = 2131892270;
        public static int rp_transfer_amount_invalid = 2131892271;
        public static int rp_transfer_failed = 2131892272;
        public static int tv_check_records_text = 2131892264;
      /**
       * add_bankcard, title_add_bankcard and red_pack_add_a_bank_card are three separate ids
       * (2131886404, 2131889049 and 2131888336), so choosing among them picks a different string
       * resource.
       */
      public static int add_bankcard;
  
      public static int ali_pay;
  
      public static int attach_red_packet;
  
      public static int attach_transfer;
  
      public static int bank_card_number;
  
      public static int before_tomorrow_24_hour_to_account;
  
      public static int best_count;
  
      public static int best_luck;
  
      /**
       * btn_cancel and btn_ok are also fields in R$id; here they are 2131886586 and 2131886590, and
       * there 2131296567 and 2131296639. The class in the reference decides which is used.
       */
      public static int btn_cancel;
  
      /**
       * The btn_* ids run 2131886586, then 2131886588 (btn_know), then consecutive through 2131886597
       * for btn_text_open_money; 2131886587 is not used in this class.
       */
      public static int btn_know;
  
      public static int btn_next_step;
  
      public static int btn_ok;
  
      public static int btn_put_money;
  
      public static int btn_retry;
  
      public static int btn_secretly_look;
  
      public static int btn_silence_turn_off;
  
      public static int btn_str_resend;
  
      public static int btn_str_send_sms_code;
  
      public static int btn_text_open_money;
  
      public static int captcha_send_phone;
  
      /**
       * change and the six change_* fields take consecutive ids, 2131886644 to 2131886650.
       */
      public static int change;
  
      public static int change_default;
  
      public static int change_detail;
  
      public static int change_limit_msg;
  
      public static int change_recharge;
  
      public static int change_withdraw;
  
      public static int change_withdraw_all;
  
      public static int check_lucky;
  
      public static int check_money;
  
      public static int check_money_records;
  
      public static int choose_bank_branch_name_plz;
  
      public static int choose_bank_branch_title;
  
      public static int choose_city_plz;
  
      public static int choose_city_title;
  
      /**
       * choose_pay_jd_limit (2131886691) and choose_pay_no_limit (2131886692) are adjacent ids with
       * separate strings.
       */
      public static int choose_pay_jd_limit;
  
      public static int choose_pay_no_limit;
  
      public static int choose_pay_type_title;
  
      public static int choose_province_plz;
  
      public static int choose_province_title;
  
      /**
       * The common_* fields are not consecutive: common_empty_msg is 2131886934 and common_error_msg
       * 2131886936.
       */
      public static int common_empty_msg;
  
      public static int common_error_msg;
  
      public static int common_loading_message;
  
      public static int common_no_network_msg;
  
      public static int complete_card_information;
  
      public static int count_unit;
  
      public static int debit_card;
  
      public static int default_money_greeting;
  
      public static int detail_money_sign;
  
      public static int dialog_title_pay;
  
      public static int dialog_title_tips;
  
      public static int document_add_bankcard;
  
      public static int document_add_bankcard_verify_identity;
  
      public static int document_add_pay_bankcard;
  
      public static int document_recover_pwd;
  
      public static int ed_search_word;
  
      public static int edit_bankcard_hint;
  
      public static int edit_card_name_hint;
  
      public static int edit_id_card_number_hint;
  
      public static int edit_phone_number_hint;
  
      /**
       * The error_is_* fields plus error_name_isnull are consecutive, 2131887300 to 2131887303;
       * error_not_find_picture then skips to 2131887305.
       */
      public static int error_is_bankcard_number;
  
      public static int error_is_id_card_number;
  
      public static int error_is_phone_number;
  
      public static int error_name_isnull;
  
      public static int error_not_find_picture;
  
      public static int error_not_net_connect;
  
      public static int error_sd_card;
  
      public static int exclusive_red_packet;
  
      public static int forget_pwd_title;
  
      public static int give_up_add_bankcard;
  
      public static int give_up_recover_pwd;
  
      public static int give_up_set_pay_pwd;
  
      public static int go_real_name;
  
      public static int greetings_hint;
  
      public static int group_change_normal;
  
      public static int group_change_random;
  
      public static int group_choose_few_person;
  
      public static int group_choose_few_person2;
  
      public static int group_member_count;
  
      /**
       * The ten group_money_* fields are consecutive, 2131887472 to 2131887481, in name order.
       */
      public static int group_money_available_receiver;
  
      public static int group_money_available_sender;
  
      public static int group_money_count;
  
      public static int group_money_every;
  
      public static int group_money_expired;
  
      public static int group_money_total;
  
      public static int group_money_unavailable_avg_receiver;
  
      public static int group_money_unavailable_avg_sender;
  
      public static int group_money_unavailable_rand_receiver;
  
      public static int group_money_unavailable_rand_sender;
  
      public static int group_qr_dissolve_title;
  
      public static int group_qr_fall_title;
  
      public static int group_qr_repeat_title;
  
      /**
       * group_rule_tips_normal and group_rule_tips_random are adjacent ids, 2131887490 and 2131887491,
       * as are the group_change_normal and group_change_random pair above.
       */
      public static int group_rule_tips_normal;
  
      public static int group_rule_tips_random;
  
      public static int hint_money_amount;
  
      public static int hint_money_count;
  
      public static int hint_title;
  
      public static int id_card;
  
      public static int id_card_digit;
  
      /**
       * The four input_money_* fields are consecutive, 2131887688 to 2131887691.
       */
      public static int input_money_amount;
  
      public static int input_money_limited;
  
      public static int input_money_limited_minimum;
  
      public static int input_money_zero;
  
      public static int input_pay_pwd;
  
      public static int input_sms_captcha;
  
      public static int input_sms_code;
  
      public static int input_transfer_amount;
  
      public static int input_transfer_error;
  
      public static int input_transfer_limited;
  
      public static int insurance_agreement_hint;
  
      public static int jd_limit_msg;
  
      public static int jd_pay;
  
      public static int jd_pay_agreement_hint;
  
      public static int jd_pay_title;
  
      public static int limit_hint_title;
  
      public static int load_more_end;
  
      public static int loading_msg;
  
      /**
       * From money_amount to money_username_format the 22 fields take consecutive ids, 2131887989 to
       * 2131888010, in name order.
       */
      public static int money_amount;
  
      public static int money_detail_money_unit;
  
      public static int money_detail_use;
  
      public static int money_expired_str;
  
      public static int money_is_out;
  
      public static int money_is_out_avg;
  
      public static int money_msg_someone_take_money;
  
      public static int money_msg_take_money;
  
      public static int money_msg_take_someone_money;
  
      public static int money_qa_title;
  
      public static int money_received;
  
      public static int money_received_text;
  
      public static int money_record_status;
  
      public static int money_record_status_all;
  
      public static int money_record_title;
  
      public static int money_send;
  
      public static int money_send_text;
  
      public static int money_status_expired;
  
      public static int money_status_no_taken;
  
      public static int money_status_taken;
  
      public static int money_unit;
  
      public static int money_username_format;
  
      /**
       * Kept as spelled in the code; a reference must match biffref exactly.
       */
      public static int msg_biffref_is_null;
  
      public static int msg_captcha_has_sent;
  
      public static int msg_choose_few_person_red_packet;
  
      public static int msg_error_page_hint;
  
      public static int msg_error_retry;
  
      public static int msg_no_receive_captcha_hint;
  
      public static int msg_phone_hint;
  
      public static int msg_remove_bankcard_success;
  
      public static int msg_review_going;
  
      public static int msg_upload_card_hint;
  
      public static int msg_withdraw_success;
  
      public static int msg_you_are_exit;
  
      public static int msg_you_are_remove_bankcard;
  
      public static int my_bank_card;
  
      public static int my_change;
  
      public static int my_money;
  
      public static int my_money_records;
  
      /**
       * name_str_format_received and name_str_format_send are adjacent ids, 2131888105 and 2131888106.
       */
      public static int name_str_format_received;
  
      public static int name_str_format_send;
  
      public static int no_network_connected;
  
      public static int no_pwd_msg;
  
      public static int no_verify;
  
      public static int operation_user_agreement;
  
      public static int operation_user_agreement_default;
  
      public static int pay_bank_card;
  
      public static int pay_card;
  
      public static int pay_no_pwd;
  
      public static int phone_number;
  
      public static int real_name;
  
      /**
       * recharge_amount and the four recharge_* fields after it are consecutive, 2131888329 to
       * 2131888333.
       */
      public static int recharge_amount;
  
      public static int recharge_money_limit;
  
      public static int recharge_money_not_null;
  
      public static int recharge_money_not_zero;
  
      public static int recharge_success;
  
      public static int red_money;
  
      public static int red_pack_add_a_bank_card;
  
      public static int red_pack_icbc;
  
      public static int red_pack_remove_bank_card;
  
      public static int red_pack_the_transfer_has_been_received;
  
      public static int resend_sms_code;
  
      public static int retry_str;
  
      public static int safe_hint_title;
  
      public static int send_money_bottom_text;
  
      public static int send_money_title;
  
      public static int send_who_money;
  
      public static int send_you_money;
  
      public static int server_response_error;
  
      public static int server_time_out;
  
      public static int set_pay_password;
  
      public static int set_pay_pwd_for_safe;
  
      /**
       * The single_* fields are consecutive, 2131888506 to 2131888512, followed directly by
       * small_change at 2131888513.
       */
      public static int single_day_pay_quota;
  
      public static int single_limit;
  
      public static int single_limit_msg;
  
      public static int single_out_msg;
  
      public static int single_pay_quota;
  
      public static int single_withdraw_max_limit;
  
      public static int single_withdraw_min_limit;
  
      public static int small_change;
  
      public static int small_change_balance;
  
      public static int sms_error_msg;
  
      public static int sms_error_title;
  
      /**
       * The str_* ids are widely spread, from 2131888546 to 2131888886, so they can't be reached from
       * one another by offset.
       */
      public static int str_add_bank_hint;
  
      public static int str_allow_camera_permissions;
  
      public static int str_allow_permissions;
  
      public static int str_choose_album;
  
      public static int str_choose_camera;
  
      public static int str_forget_pay_pwd;
  
      public static int str_format_send_sms;
  
      public static int str_input_sms_code;
  
      public static int str_me_agreement;
  
      public static int str_my_change;
  
      public static int str_open_bank_name;
  
      public static int str_select_city;
  
      public static int str_select_province;
  
      public static int str_send_sms_code;
  
      public static int str_set_psd_success;
  
      public static int str_upload;
  
      public static int str_withdraw;
  
      public static int str_your_withdraw_cash_card;
  
      public static int subtitle_content;
  
      /**
       * tip_money_count_limit and tip_money_count_zero are adjacent ids, 2131889025 and 2131889026.
       */
      public static int tip_money_count_limit;
  
      public static int tip_money_count_zero;
  
      public static int title_add_bankcard;
  
      public static int title_amount_agreement;
  
      public static int title_change_withdraw;
  
      public static int title_close;
  
      public static int title_common_problem;
  
      public static int title_factory_agreement;
  
      public static int title_forget_pay_pwd;
  
      /**
       * title_normal_money is 2131889056 and title_random_money 2131889058; the number between them is
       * not used in this class.
       */
      public static int title_normal_money;
  
      public static int title_random_money;
  
      public static int title_send_group_money;
  
      public static int title_set_pay_pwd;
  
      public static int title_small_change;
  
      public static int transfer_amount;
  
      public static int transfer_change;
  
      public static int transfer_detail_title;
  
      public static int transfer_money;
  
      public static int transfer_money_title;
  
      public static int transfer_see_change;
  
      public static int transfer_success;
  
      public static int transfer_time;
  
      /**
       * The tv_* string fields are consecutive, 2131889173 to 2131889187. They share the tv_ prefix
       * with many R$id fields, but no name here also appears there.
       */
      public static int tv_all_person;
  
      public static int tv_flash_strong;
  
      public static int tv_frame_lack;
  
      public static int tv_id_card_photo_requirement;
  
      public static int tv_id_card_requirement;
  
      public static int tv_identity_msg_right;
  
      public static int tv_not_receive_message;
  
      public static int tv_password_hint_one;
  
      public static int tv_password_hint_two;
  
      public static int tv_picture_vague;
  
      public static int tv_shooting_example;
  
      public static int tv_standard;
  
      public static int tv_submit_review;
  
      public static int tv_who_can_receive;
  
      public static int two_password_not;
  
      public static int upload_success_review_going;
  
      public static int verify_fail;
  
      public static int verify_going;
  
      public static int verify_identity;
  
      public static int withdraw_amount;
  
      public static int withdraw_bankcard;
  
      public static int withdraw_bankcard_name;
  
      public static int withdraw_card;
  
      public static int withdraw_change_balance;
  
      /**
       * The three withdraw_money_not_* fields are consecutive, 2131889370 to 2131889372.
       */
      public static int withdraw_money_not_max_change;
  
      public static int withdraw_money_not_null;
  
      public static int withdraw_money_not_zero;
  
      public static int withdraw_not_psd_msg;
  
      public static int wx_pay;
  
      public static int yes_verify;
  
      /**
       * your_no_bankcard (2131890051) and ytx_luckymoney (2131890410) jump well past the earlier
       * values, and the last is the highest id in the class.
       */
      public static int your_no_bankcard;
  
      public static int ytx_luckymoney;
  
      static {
        // Runs once, at class initialization. Each field gets the id listed here, and because none is
        // final, callers always read these values rather than compiled-in copies.
        add_bankcard = 2131886404;
        ali_pay = 2131886406;
        attach_red_packet = 2131886548;
        attach_transfer = 2131886549;
        bank_card_number = 2131886556;
        before_tomorrow_24_hour_to_account = 2131886559;
        best_count = 2131886560;
        best_luck = 2131886561;
        btn_cancel = 2131886586;
        btn_know = 2131886588;
        btn_next_step = 2131886589;
        btn_ok = 2131886590;
        btn_put_money = 2131886591;
        btn_retry = 2131886592;
        btn_secretly_look = 2131886593;
        btn_silence_turn_off = 2131886594;
        btn_str_resend = 2131886595;
        btn_str_send_sms_code = 2131886596;
        btn_text_open_money = 2131886597;
        captcha_send_phone = 2131886643;
        change = 2131886644;
        change_default = 2131886645;
        change_detail = 2131886646;
        change_limit_msg = 2131886647;
        change_recharge = 2131886648;
        change_withdraw = 2131886649;
        change_withdraw_all = 2131886650;
        check_lucky = 2131886679;
        check_money = 2131886680;
        check_money_records = 2131886681;
        choose_bank_branch_name_plz = 2131886683;
        choose_bank_branch_title = 2131886684;
        choose_city_plz = 2131886688;
        choose_city_title = 2131886689;
        choose_pay_jd_limit = 2131886691;
        choose_pay_no_limit = 2131886692;
        choose_pay_type_title = 2131886693;
        choose_province_plz = 2131886697;
        choose_province_title = 2131886698;
        common_empty_msg = 2131886934;
        common_error_msg = 2131886936;
        common_loading_message = 2131886953;
        common_no_network_msg = 2131886954;
        complete_card_information = 2131886964;
        count_unit = 2131887194;
        debit_card = 2131887218;
        default_money_greeting = 2131887220;
        detail_money_sign = 2131887231;
        dialog_title_pay = 2131887244;
        dialog_title_tips = 2131887246;
        document_add_bankcard = 2131887259;
        document_add_bankcard_verify_identity = 2131887260;
        document_add_pay_bankcard = 2131887261;
        document_recover_pwd = 2131887262;
        ed_search_word = 2131887270;
        edit_bankcard_hint = 2131887272;
        edit_card_name_hint = 2131887273;
        edit_id_card_number_hint = 2131887278;
        edit_phone_number_hint = 2131887279;
        error_is_bankcard_number = 2131887300;
        error_is_id_card_number = 2131887301;
        error_is_phone_number = 2131887302;
        error_name_isnull = 2131887303;
        error_not_find_picture = 2131887305;
        error_not_net_connect = 2131887306;
        error_sd_card = 2131887307;
        exclusive_red_packet = 2131887310;
        forget_pwd_title = 2131887418;
        give_up_add_bankcard = 2131887427;
        give_up_recover_pwd = 2131887428;
        give_up_set_pay_pwd = 2131887429;
        go_real_name = 2131887440;
        greetings_hint = 2131887445;
        group_change_normal = 2131887449;
        group_change_random = 2131887450;
        group_choose_few_person = 2131887453;
        group_choose_few_person2 = 2131887454;
        group_member_count = 2131887468;
        group_money_available_receiver = 2131887472;
        group_money_available_sender = 2131887473;
        group_money_count = 2131887474;
        group_money_every = 2131887475;
        group_money_expired = 2131887476;
        group_money_total = 2131887477;
        group_money_unavailable_avg_receiver = 2131887478;
        group_money_unavailable_avg_sender = 2131887479;
        group_money_unavailable_rand_receiver = 2131887480;
        group_money_unavailable_rand_sender = 2131887481;
        group_qr_dissolve_title = 2131887483;
        group_qr_fall_title = 2131887484;
        group_qr_repeat_title = 2131887487;
        group_rule_tips_normal = 2131887490;
        group_rule_tips_random = 2131887491;
        hint_money_amount = 2131887500;
        hint_money_count = 2131887501;
        hint_title = 2131887504;
        id_card = 2131887514;
        id_card_digit = 2131887515;
        input_money_amount = 2131887688;
        input_money_limited = 2131887689;
        input_money_limited_minimum = 2131887690;
        input_money_zero = 2131887691;
        input_pay_pwd = 2131887693;
        input_sms_captcha = 2131887698;
        input_sms_code = 2131887699;
        input_transfer_amount = 2131887701;
        input_transfer_error = 2131887702;
        input_transfer_limited = 2131887703;
        insurance_agreement_hint = 2131887704;
        jd_limit_msg = 2131887712;
        jd_pay = 2131887713;
        jd_pay_agreement_hint = 2131887714;
        jd_pay_title = 2131887715;
        limit_hint_title = 2131887733;
        load_more_end = 2131887741;
        loading_msg = 2131887743;
        money_amount = 2131887989;
        money_detail_money_unit = 2131887990;
        money_detail_use = 2131887991;
        money_expired_str = 2131887992;
        money_is_out = 2131887993;
        money_is_out_avg = 2131887994;
        money_msg_someone_take_money = 2131887995;
        money_msg_take_money = 2131887996;
        money_msg_take_someone_money = 2131887997;
        money_qa_title = 2131887998;
        money_received = 2131887999;
        money_received_text = 2131888000;
        money_record_status = 2131888001;
        money_record_status_all = 2131888002;
        money_record_title = 2131888003;
        money_send = 2131888004;
        money_send_text = 2131888005;
        money_status_expired = 2131888006;
        money_status_no_taken = 2131888007;
        money_status_taken = 2131888008;
        money_unit = 2131888009;
        money_username_format = 2131888010;
        msg_biffref_is_null = 2131888014;
        msg_captcha_has_sent = 2131888015;
        msg_choose_few_person_red_packet = 2131888016;
        msg_error_page_hint = 2131888018;
        msg_error_retry = 2131888019;
        msg_no_receive_captcha_hint = 2131888020;
        msg_phone_hint = 2131888021;
        msg_remove_bankcard_success = 2131888024;
        msg_review_going = 2131888025;
        msg_upload_card_hint = 2131888027;
        msg_withdraw_success = 2131888028;
        msg_you_are_exit = 2131888029;
        msg_you_are_remove_bankcard = 2131888030;
        my_bank_card = 2131888099;
        my_change = 2131888100;
        my_money = 2131888103;
        my_money_records = 2131888104;
        name_str_format_received = 2131888105;
        name_str_format_send = 2131888106;
        no_network_connected = 2131888123;
        no_pwd_msg = 2131888124;
        no_verify = 2131888127;
        operation_user_agreement = 2131888169;
        operation_user_agreement_default = 2131888170;
        pay_bank_card = 2131888186;
        pay_card = 2131888187;
        pay_no_pwd = 2131888188;
        phone_number = 2131888237;
        real_name = 2131888326;
        recharge_amount = 2131888329;
        recharge_money_limit = 2131888330;
        recharge_money_not_null = 2131888331;
        recharge_money_not_zero = 2131888332;
        recharge_success = 2131888333;
        red_money = 2131888335;
        red_pack_add_a_bank_card = 2131888336;
        red_pack_icbc = 2131888337;
        red_pack_remove_bank_card = 2131888338;
        red_pack_the_transfer_has_been_received = 2131888339;
        resend_sms_code = 2131888357;
        retry_str = 2131888363;
        safe_hint_title = 2131888412;
        send_money_bottom_text = 2131888465;
        send_money_title = 2131888466;
        send_who_money = 2131888468;
        send_you_money = 2131888469;
        server_response_error = 2131888471;
        server_time_out = 2131888472;
        set_pay_password = 2131888476;
        set_pay_pwd_for_safe = 2131888477;
        single_day_pay_quota = 2131888506;
        single_limit = 2131888507;
        single_limit_msg = 2131888508;
        single_out_msg = 2131888509;
        single_pay_quota = 2131888510;
        single_withdraw_max_limit = 2131888511;
        single_withdraw_min_limit = 2131888512;
        small_change = 2131888513;
        small_change_balance = 2131888514;
        sms_error_msg = 2131888515;
        sms_error_title = 2131888516;
        str_add_bank_hint = 2131888546;
        str_allow_camera_permissions = 2131888550;
        str_allow_permissions = 2131888551;
        str_choose_album = 2131888576;
        str_choose_camera = 2131888577;
        str_forget_pay_pwd = 2131888624;
        str_format_send_sms = 2131888627;
        str_input_sms_code = 2131888702;
        str_me_agreement = 2131888722;
        str_my_change = 2131888731;
        str_open_bank_name = 2131888753;
        str_select_city = 2131888807;
        str_select_province = 2131888810;
        str_send_sms_code = 2131888816;
        str_set_psd_success = 2131888822;
        str_upload = 2131888853;
        str_withdraw = 2131888877;
        str_your_withdraw_cash_card = 2131888886;
        subtitle_content = 2131888911;
        tip_money_count_limit = 2131889025;
        tip_money_count_zero = 2131889026;
        title_add_bankcard = 2131889049;
        title_amount_agreement = 2131889050;
        title_change_withdraw = 2131889051;
        title_close = 2131889052;
        title_common_problem = 2131889053;
        title_factory_agreement = 2131889054;
        title_forget_pay_pwd = 2131889055;
        title_normal_money = 2131889056;
        title_random_money = 2131889058;
        title_send_group_money = 2131889060;
        title_set_pay_pwd = 2131889061;
        title_small_change = 2131889062;
        transfer_amount = 2131889091;
        transfer_change = 2131889092;
        transfer_detail_title = 2131889093;
        transfer_money = 2131889095;
        transfer_money_title = 2131889096;
        transfer_see_change = 2131889097;
        transfer_success = 2131889098;
        transfer_time = 2131889099;
        tv_all_person = 2131889173;
        tv_flash_strong = 2131889174;
        tv_frame_lack = 2131889175;
        tv_id_card_photo_requirement = 2131889176;
        tv_id_card_requirement = 2131889177;
        tv_identity_msg_right = 2131889178;
        tv_not_receive_message = 2131889179;
        tv_password_hint_one = 2131889180;
        tv_password_hint_two = 2131889181;
        tv_picture_vague = 2131889182;
        tv_shooting_example = 2131889183;
        tv_standard = 2131889184;
        tv_submit_review = 2131889185;
        tv_who_can_receive = 2131889186;
        two_password_not = 2131889187;
        upload_success_review_going = 2131889243;
        verify_fail = 2131889248;
        verify_going = 2131889249;
        verify_identity = 2131889250;
        withdraw_amount = 2131889365;
        withdraw_bankcard = 2131889366;
        withdraw_bankcard_name = 2131889367;
        withdraw_card = 2131889368;
        withdraw_change_balance = 2131889369;
        withdraw_money_not_max_change = 2131889370;
        withdraw_money_not_null = 2131889371;
        withdraw_money_not_zero = 2131889372;
        withdraw_not_psd_msg = 2131889373;
        wx_pay = 2131889375;
        yes_verify = 2131889377;
        your_no_bankcard = 2131890051;
        ytx_luckymoney = 2131890410;
      }
  
      /**
       * Private so the class is never instantiated.
       */
      private string() {}
    }

    /*
     * Holds Android style resource ids as public static ints that the static block sets when the class
     * is first used. Names starting with a capital letter come first and horizontal_slide last,
     * because capitals sort before lowercase letters. The ids rise in that same order, so each field
     * has its own value. Every value is an id for a style to apply, not the style's content.
     */
    public static final class style {
      public static int AddBankCardTextViewStyle;
  
      public static int AvatarIconStyle;
  
      public static int BindBankCardBottomStyle;
  
      public static int BindBankCardEditTextStyle;
  
      public static int BindBankCardHintStyle;
  
      public static int BindBankCardRLayoutStyle;
  
      public static int BindBankCardTextViewStyle;
  
      public static int ChangeButtonStyle;
  
      public static int ChangeLeftTextViewStyle;
  
      public static int DialogButtonStyle;
  
      public static int DialogClosedButtonStyle;
  
      public static int DialogPayTypeRightArrow;
  
      public static int DialogPayTypeStyle;
  
      public static int DialogTitleStyle;
  
      public static int DividerStyle;
  
      public static int DividerStyleNoHead;
  
      public static int GridPasswordStyle;
  
      /**
       * GridPasswordView and its _Divider, _EditText and _TextView variants are four separate ids,
       * 2131952036 to 2131952039. The underscore is part of each field's name.
       */
      public static int GridPasswordView;
  
      public static int GridPasswordView_Divider;
  
      public static int GridPasswordView_EditText;
  
      public static int GridPasswordView_TextView;
  
      public static int LoadingProgressStyle;
  
      public static int PayTypeIconStyle;
  
      public static int ReceivedMoneyStyle;
  
      public static int RecordReceivedCountStyle;
  
      public static int RecordReceivedCountTextStyle;
  
      public static int RedPacketIconStyle;
  
      public static int RedPacketSponsorIconStyle;
  
      public static int RedPacketSponsorStyle;
  
      public static int SendMoneyBottomTextStyle;
  
      public static int SendMoneyButtonStyle;
  
      public static int SendMoneyEditTextStyle;
  
      public static int SendMoneyGreetingsStyle;
  
      public static int SendMoneyGroupRuleTipsStyle;
  
      public static int SendMoneyLeftTextViewStyle;
  
      public static int SendMoneyRLayoutStyle;
  
      public static int SendMoneyRightTextViewStyle;
  
      public static int UserNameStyle;
  
      public static int YzhMoneyIconStyle;
  
      /**
       * horizontal_slide sorts last because it starts with a lowercase letter, and its id, 2131953052,
       * is also the highest in this class.
       */
      public static int horizontal_slide;
  
      static {
        // Assigns every field at class initialization; since the fields are not final, editing a
        // number here changes it for every caller.
        AddBankCardTextViewStyle = 2131951620;
        AvatarIconStyle = 2131951643;
        BindBankCardBottomStyle = 2131951932;
        BindBankCardEditTextStyle = 2131951933;
        BindBankCardHintStyle = 2131951934;
        BindBankCardRLayoutStyle = 2131951935;
        BindBankCardTextViewStyle = 2131951936;
        ChangeButtonStyle = 2131951985;
        ChangeLeftTextViewStyle = 2131951986;
        DialogButtonStyle = 2131952019;
        DialogClosedButtonStyle = 2131952020;
        DialogPayTypeRightArrow = 2131952023;
        DialogPayTypeStyle = 2131952024;
        DialogTitleStyle = 2131952026;
        DividerStyle = 2131952027;
        DividerStyleNoHead = 2131952028;
        GridPasswordStyle = 2131952035;
        GridPasswordView = 2131952036;
        GridPasswordView_Divider = 2131952037;
        GridPasswordView_EditText = 2131952038;
        GridPasswordView_TextView = 2131952039;
        LoadingProgressStyle = 2131952050;
        PayTypeIconStyle = 2131952094;
        ReceivedMoneyStyle = 2131952112;
        RecordReceivedCountStyle = 2131952113;
        RecordReceivedCountTextStyle = 2131952114;
        RedPacketIconStyle = 2131952117;
        RedPacketSponsorIconStyle = 2131952118;
        RedPacketSponsorStyle = 2131952119;
        SendMoneyBottomTextStyle = 2131952144;
        SendMoneyButtonStyle = 2131952145;
        SendMoneyEditTextStyle = 2131952146;
        SendMoneyGreetingsStyle = 2131952147;
        SendMoneyGroupRuleTipsStyle = 2131952148;
        SendMoneyLeftTextViewStyle = 2131952149;
        SendMoneyRLayoutStyle = 2131952150;
        SendMoneyRightTextViewStyle = 2131952151;
        UserNameStyle = 2131952587;
        YzhMoneyIconStyle = 2131953028;
        horizontal_slide = 2131953052;
      }
  
      /**
       * Private constructor; the class only holds static fields.
       */
      private style() {}
    }

    /*
     * Groups attribute ids from R$attr into int arrays, one per styled component, and pairs each array
     * with int fields that give the position of each attribute within it. Code that reads a
     * component's attributes uses the array to request them and an index field to pick one result, so
     * each index must match the array's order. For example, gridPasswordView_gpvPasswordLength is 3,
     * and gridPasswordView[3] is 2130969384, the same value as R$attr.gpvPasswordLength. Each array
     * lists its ids in ascending order, and its index fields follow that order.
     */
    public static final class styleable {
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
      private styleable() {}
    }
}
