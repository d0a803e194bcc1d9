package com.yuntongxun.plugin.officialaccount;

public final class R {
    private R() {}

    /*
     * Holds the module's anim resource id as a static int.
     */
    public static final class anim {
        public static int faded_out = 2130772017;

        private anim() {
        }
    }

    /*
     * Holds array resource ids as static ints. The fields aren't final, so they are read at run time
     * rather than inlined, and they can't be switch case labels.
     */
    public static final class array {
        public static int chat_menu = 2130903050;
        public static int chat_menu1 = 2130903051;
        public static int chat_menu2 = 2130903052;
        public static int chat_menu3 = 2130903053;
        public static int chat_menu4 = 2130903054;
        public static int chat_menu5 = 2130903055;
        public static int chat_menu6 = 2130903056;
        public static int chat_menu7 = 2130903057;
        public static int chat_menu8 = 2130903058;
        /**
         * Ids aren't contiguous: chat_menu8 is 2130903058 but circle_menu_first is 2130903060, so no
         * id may be computed from a neighbour's value.
         */
        public static int circle_menu_first = 2130903060;
        public static int circle_menu_forth = 2130903061;
        public static int circle_menu_second = 2130903062;
        public static int circle_menu_third = 2130903063;
        public static int emoji_code = 2130903068;
        public static int emoji_code_file = 2130903069;
        public static int group_join_model = 2130903074;
        public static int meeting_control = 2130903078;
        public static int meeting_tone_type = 2130903079;
        public static int meeting_type = 2130903080;
        public static int my_file_type = 2130903084;

        private array() {
        }
    }

    /*
     * Holds ids of custom XML attributes, one static int each, in a class with a private constructor.
     * R$styleable builds its int arrays from these same values, and each attribute's position there
     * follows its value here. Values ascend in the byte order of the names, which puts uppercase names
     * such as CCPactionMenuTextAppearance and Spinner_item before every lowercase one. The fields are
     * not final, so code reads them at run time and can't use them as switch case labels.
     */
    public static final class attr {
        public static int CCPactionMenuTextAppearance = 2130968576;
        public static int CCPactionMenuTextColor = 2130968577;
        public static int Spinner_DropDownTitle = 2130968601;
        public static int Spinner_item = 2130968602;
        /**
         * aiv_BoarderColor to aiv_TextSizeRatio are entries 0 to 5 of R$styleable.AvatarImageView, in
         * this same ascending order.
         */
        public static int aiv_BoarderColor = 2130968647;
        public static int aiv_BoarderWidth = 2130968648;
        public static int aiv_ShowBoarder = 2130968649;
        public static int aiv_TextColor = 2130968650;
        public static int aiv_TextMaskRatio = 2130968651;
        public static int aiv_TextSizeRatio = 2130968652;
        /**
         * The LockPatternView attributes are scattered alphabetically here, from arrowGreenUp
         * (2130968676) to line (2130969764). They still land in R$styleable.LockPatternView sorted by
         * value, so line is its last entry, index 8.
         */
        public static int arrowGreenUp = 2130968676;
        public static int arrowRedUp = 2130968678;
        public static int aspect = 2130968680;
        public static int attrIconCall = 2130968683;
        public static int bgColor = 2130968766;
        public static int btnNormal = 2130968816;
        public static int btnTouched = 2130968817;
        public static int call_direct = 2130968843;
        public static int circleGreen = 2130968924;
        public static int circleNormal = 2130968926;
        public static int circleRed = 2130968929;
        /**
         * The five content_margin fields plus foreground make up R$styleable.MaskLayout. foreground
         * has the largest value of the six, so it sits last at index 5.
         */
        public static int content_margin = 2130969072;
        public static int content_marginBottom = 2130969073;
        public static int content_marginLeft = 2130969074;
        public static int content_marginRight = 2130969075;
        public static int content_marginTop = 2130969076;
        public static int cpv_focusDrawable = 2130969124;
        public static int cpv_indicatorDrawable = 2130969125;
        public static int dot_count = 2130969182;
        public static int dot_selected = 2130969183;
        public static int fgColor = 2130969294;
        public static int foreground = 2130969364;
        public static int form_hint = 2130969366;
        public static int form_layout = 2130969367;
        public static int form_title = 2130969368;
        public static int item_accessoryType = 2130969598;
        public static int item_avatar = 2130969599;
        public static int item_detailText = 2130969604;
        public static int item_showDivider = 2130969612;
        public static int item_titleText = 2130969618;
        public static int line = 2130969764;
        public static int lineBackground = 2130969765;
        public static int lineCentered = 2130969766;
        public static int lineGapWidth = 2130969767;
        public static int lineLineWidth = 2130969769;
        public static int lineSelectedColor = 2130969771;
        public static int lineStrokeWidth = 2130969773;
        public static int lineUnselectedColor = 2130969774;
        public static int percent = 2130970023;
        /**
         * The psts fields map in order to PagerSlidingTabStrip indices 0 to 16. For example,
         * pstsTextAlpha, 2130970103, is index 11.
         */
        public static int pstsDividerColor = 2130970092;
        public static int pstsDividerPadding = 2130970093;
        public static int pstsDividerWidth = 2130970094;
        public static int pstsIndicatorColor = 2130970095;
        public static int pstsIndicatorHeight = 2130970096;
        public static int pstsPaddingMiddle = 2130970097;
        public static int pstsScrollOffset = 2130970098;
        public static int pstsShouldExpand = 2130970099;
        public static int pstsTabBackground = 2130970100;
        public static int pstsTabPaddingLeftRight = 2130970101;
        public static int pstsTextAllCaps = 2130970102;
        public static int pstsTextAlpha = 2130970103;
        public static int pstsTextSelectedAlpha = 2130970104;
        public static int pstsTextSelectedStyle = 2130970105;
        public static int pstsTextStyle = 2130970106;
        public static int pstsUnderlineColor = 2130970107;
        public static int pstsUnderlineHeight = 2130970108;
        /**
         * rpb_backgroundColor to rpb_timeLength become RecordProgressBar indices 0 to 3.
         */
        public static int rpb_backgroundColor = 2130970203;
        public static int rpb_cancelColor = 2130970204;
        public static int rpb_runningColor = 2130970205;
        public static int rpb_timeLength = 2130970206;
        public static int rx_image_mask = 2130970213;
        public static int scalableType = 2130970253;
        public static int startAngle = 2130970427;
        public static int textSize = 2130970696;
        public static int vpiLinePageIndicatorStyle = 2130970889;

        private attr() {
        }
    }

    /*
     * Holds color resource ids as static ints in a class that can't be instantiated. Each value is an
     * id, not a color. It must go through a lookup such as ContextCompat.getColor to get the ARGB int;
     * passed straight to a method like TextView.setTextColor, the id's own bits would be used as the
     * color. The fields are not final, so they are read at run time and can't be switch case labels.
     * Values ascend in byte order of the names.
     */
    public static final class color {
        /**
         * action_bar_tittle_color and actionbar_devider_color are separate resources. '_' sorts before
         * 'b', so the first takes 2131099680.
         */
        public static int action_bar_tittle_color = 2131099680;
        public static int actionbar_devider_color = 2131099681;
        public static int album_ui_bg = 2131099687;
        public static int background_dark = 2131099696;
        public static int bg_bottom_tip = 2131099709;
        public static int bg_warning = 2131099715;
        public static int black = 2131099717;
        public static int blue = 2131099720;
        public static int blue01 = 2131099721;
        public static int blue04 = 2131099722;
        public static int blue13 = 2131099723;
        public static int bottom_notepad_panel_bg = 2131099730;
        public static int bright_foreground_light = 2131099774;
        public static int bright_foreground_light_disabled = 2131099775;
        /**
         * bule14 and bule15 are found only under these exact names. They sit after
         * bright_foreground_light_disabled because 'u' sorts after 'r'.
         */
        public static int bule14 = 2131099781;
        public static int bule15 = 2131099782;
        public static int ccp_list_textcolor_time = 2131099842;
        public static int ccp_pref_summary = 2131099843;
        public static int chatroom_user_displayname_color = 2131099844;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are three ids in a row. The longer name
         * colorPrimaryDark sorts right after its prefix colorPrimary.
         */
        public static int colorAccent = 2131099847;
        public static int colorPrimary = 2131099848;
        public static int colorPrimaryDark = 2131099849;
        public static int devideline_listview = 2131100047;
        public static int dialog_background = 2131100048;
        public static int dialog_btn_normal = 2131100049;
        public static int dialog_btn_press = 2131100050;
        public static int dialog_item_press = 2131100052;
        public static int dialog_title_color = 2131100054;
        public static int dialog_transparent = 2131100055;
        public static int fav_click_color = 2131100073;
        public static int footer_text_color = 2131100143;
        public static int forgetpwd = 2131100146;
        public static int form_hint_text_color = 2131100147;
        /**
         * gray01 to gray09 happen to be consecutive, 2131100163 to 2131100171. Gaps elsewhere, such as
         * green05 at 2131100180 and green_text at 2131100182, mean no id should be derived by
         * arithmetic.
         */
        public static int gray01 = 2131100163;
        public static int gray02 = 2131100164;
        public static int gray03 = 2131100165;
        public static int gray04 = 2131100166;
        public static int gray05 = 2131100167;
        public static int gray06 = 2131100168;
        public static int gray07 = 2131100169;
        public static int gray08 = 2131100170;
        public static int gray09 = 2131100171;
        public static int green01 = 2131100176;
        public static int green02 = 2131100177;
        public static int green03 = 2131100178;
        public static int green04 = 2131100179;
        public static int green05 = 2131100180;
        public static int green_text = 2131100182;
        public static int hint_text_color = 2131100191;
        public static int last_msg_tv_color = 2131100226;
        public static int launcher_tab_text_color = 2131100228;
        public static int launcher_tab_text_color_press = 2131100229;
        public static int light_text_color = 2131100248;
        public static int lightgrey = 2131100250;
        public static int list_divider = 2131100286;
        public static int lucen = 2131100308;
        public static int menu_pressed_color = 2131100914;
        public static int normal_sub_text_color = 2131100993;
        public static int normal_text_color = 2131100994;
        public static int official_info_nubmer = 2131100998;
        public static int official_info_user = 2131100999;
        public static int pa_item_bg = 2131101002;
        public static int progress_horizontal_green = 2131101025;
        /**
         * Byte order explains this run: red, red01, red02, redViolet01, redViolet02, then
         * red_btn_color_normal. A prefix sorts first, digits sort before uppercase letters, and
         * uppercase sorts before '_'.
         */
        public static int red = 2131101037;
        public static int red01 = 2131101038;
        public static int red02 = 2131101039;
        public static int redViolet01 = 2131101040;
        public static int redViolet02 = 2131101041;
        public static int red_btn_color_normal = 2131101042;
        public static int sign_mood_nomal = 2131101075;
        public static int sign_mood_nomal_0 = 2131101076;
        public static int sign_mood_selected = 2131101077;
        public static int small_line_color = 2131101078;
        public static int tab_text_color = 2131101089;
        public static int text_content = 2131101106;
        public static int text_desc = 2131101108;
        public static int text_disabled = 2131101109;
        public static int text_title = 2131101159;
        public static int text_warning = 2131101164;
        /**
         * translucent01 and translucent02 precede transparent because 'l' sorts before 'p'. All three
         * are distinct resources.
         */
        public static int translucent01 = 2131101180;
        public static int translucent02 = 2131101181;
        public static int transparent = 2131101182;
        public static int violet01 = 2131101213;
        public static int violet02 = 2131101214;
        public static int violet03 = 2131101215;
        public static int violet04 = 2131101216;
        public static int yellow01 = 2131101236;
        public static int yellow02 = 2131101237;
        public static int yellowGreen01 = 2131101238;
        public static int yellowGreen02 = 2131101239;

        private color() {
        }
    }

    /*
     * Holds dimension resource ids as static, non-final ints that are read at run time. Calls such as
     * Resources.getDimensionPixelSize turn an id into a pixel value for the current screen density.
     * Values ascend in byte order of the names.
     */
    public static final class dimen {
        public static int BasicListHeight = 2131165187;
        public static int BigAvatarWrapSize = 2131165190;
        public static int BigSearchIconSize = 2131165192;
        public static int ButtonCornerSize = 2131165198;
        public static int ChattingFootSmallerPadding = 2131165207;
        public static int CheckBoxWidth = 2131165208;
        public static int ContactAvatarSize = 2131165211;
        public static int ContactAvatarWrapSize = 2131165212;
        public static int ContactListHeight = 2131165213;
        public static int DefaultTabbarWidth = 2131165217;
        public static int FeedBackHeight = 2131165224;
        public static int FixedTitleWidth = 2131165225;
        public static int LarPadding = 2131165229;
        public static int NoPadding = 2131165252;
        public static int TitleTextSize = 2131165281;
        public static int Vidyo_call_controll_width = 2131165283;
        /**
         * '_' sorts after uppercase and before lowercase letters. So _MinDialogHeight (2131165309)
         * falls between Vidyo_call_controll_width (2131165283) and activity_horizontal_margin
         * (2131165395).
         */
        public static int _MinDialogHeight = 2131165309;
        public static int activity_horizontal_margin = 2131165395;
        public static int camera_focus_area_size = 2131165424;
        public static int chatting_loaction_item_height = 2131165430;
        public static int chatting_loaction_item_width = 2131165431;
        public static int colleague_circle_image_width = 2131165434;
        public static int colleague_circle_text_content_height = 2131165435;
        public static int diviver_line_padding = 2131165567;
        public static int marginTop = 2131166157;
        /**
         * The recommend_friend fields are seven consecutive ids, 2131166453 to 2131166459, ordered
         * only by their name suffixes.
         */
        public static int recommend_friend_erhe = 2131166453;
        public static int recommend_friend_ertop = 2131166454;
        public static int recommend_friend_erwid = 2131166455;
        public static int recommend_friend_sharehe = 2131166456;
        public static int recommend_friend_sharetop = 2131166457;
        public static int recommend_friend_sharewid = 2131166458;
        public static int recommend_friend_texttop = 2131166459;
        public static int shape_corners = 2131166463;
        public static int text_list_desc = 2131166572;
        /**
         * text_size_16 follows text_size_14 by one value. The digits are part of the name; the size
         * itself lives in the resource the id points to, not in these ints.
         */
        public static int text_size_10 = 2131166575;
        public static int text_size_11 = 2131166576;
        public static int text_size_12 = 2131166577;
        public static int text_size_13 = 2131166578;
        public static int text_size_14 = 2131166579;
        public static int text_size_16 = 2131166580;
        public static int text_size_17 = 2131166581;
        public static int view_space = 2131166601;

        private dimen() {
        }
    }

    /*
     * Holds drawable resource ids as static, non-final ints in a class that can't be instantiated.
     * ContextCompat.getDrawable or ImageView.setImageResource resolve them to images. Values ascend in
     * byte order, which is why the two-letter ab (2131230760) comes first.
     */
    public static final class drawable {
        public static int ab = 2131230760;
        public static int actionbar_particular_icon = 2131230849;
        public static int actionbar_particular_icon_on = 2131230850;
        public static int addressbook_btn_more_normal = 2131230879;
        public static int anim_sound_player = 2131230916;
        public static int bg_bottom_dialog = 2131230962;
        public static int bg_listview_shape = 2131230983;
        /**
         * bg_sound_p0 to bg_sound_p4 are five consecutive ids, 2131231006 to 2131231010. Only inside
         * this run does bg_sound_p0 + i equal bg_sound_pi; elsewhere ids have gaps.
         */
        public static int bg_sound_p0 = 2131231006;
        public static int bg_sound_p1 = 2131231007;
        public static int bg_sound_p2 = 2131231008;
        public static int bg_sound_p3 = 2131231009;
        public static int bg_sound_p4 = 2131231010;
        /**
         * The cancel_official_account_icon and reco_official_account_icon fields each come as _normal
         * and _on ids, and cancel also has _selector. Each one is a separate resource.
         */
        public static int cancel_official_account_icon_normal = 2131231194;
        public static int cancel_official_account_icon_on = 2131231195;
        public static int cancel_official_account_icon_selector = 2131231196;
        public static int chatting_setmode_keyboard_btn = 2131231318;
        public static int chatting_setmode_keyboard_btn_normal = 2131231319;
        public static int chatting_setmode_keyboard_btn_pressed = 2131231320;
        public static int circle_bg = 2131231370;
        public static int circle_image_load_fail = 2131231377;
        public static int comm_item_highlight_selector = 2131231395;
        public static int ic_more_vert_white_24dp = 2131232869;
        public static int list_topcell_bg = 2131233322;
        public static int official_account_icon = 2131233565;
        public static int official_account_menu_icon = 2131233566;
        public static int official_custommenu_bg = 2131233568;
        public static int plus_copy_icon_on = 2131233659;
        public static int reco_official_account_icon_normal = 2131233734;
        public static int reco_official_account_icon_on = 2131233735;
        public static int seekbar_define_style = 2131233909;
        public static int seekbar_thumb = 2131233911;
        public static int tabbar_add = 2131234132;
        public static int unread_dot = 2131234284;
        public static int ytx_actionbar_particular_style = 2131234733;

        private drawable() {
        }
    }

    /*
     * Holds view and item ids as static, non-final ints in a class with a private constructor.
     * findViewById with one of these returns the first matching view under the searched root, or null
     * when that hierarchy has none, so the id must belong to the inflated layout. Values ascend in
     * byte order of the names with gaps: account is 2131296363, then arrow is 2131296458. Ids
     * therefore can't be derived from neighbours, and since they are read at run time they can't be
     * switch case labels.
     */
    public static final class id {
        public static int official_msg_sub_cover = 2131302919;
        public static int official_msg_sub_title = 2131302920;
        public static int account = 2131296363;
        public static int arrow = 2131296458;
        public static int avatar = 2131296485;
        public static int avatar_iv = 2131296487;
        public static int background = 2131296501;
        public static int bottom = 2131296536;
        public static int cancelTv = 2131296741;
        public static int cancel_btn = 2131296743;
        /**
         * center, centerBottom, centerBottomCrop, centerCrop, centerInside, centerTop and
         * centerTopCrop take consecutive ids 2131296805 to 2131296811. A name sorts right after any
         * shorter prefix of it, so centerBottom precedes centerBottomCrop.
         */
        public static int center = 2131296805;
        public static int centerBottom = 2131296806;
        public static int centerBottomCrop = 2131296807;
        public static int centerCrop = 2131296808;
        public static int centerInside = 2131296809;
        public static int centerTop = 2131296810;
        public static int centerTopCrop = 2131296811;
        public static int clear_btn = 2131296950;
        public static int comm_popup_list = 2131296968;
        public static int contact_item_ll = 2131297380;
        public static int contactitem_catalog = 2131297394;
        public static int contactitem_select_cb = 2131297395;
        public static int container = 2131297397;
        public static int customMenu_area_line = 2131297488;
        public static int descriptionTv = 2131297544;
        public static int endInside = 2131297759;
        public static int endText = 2131297760;
        public static int enterDetail = 2131297772;
        public static int error_console = 2131297812;
        public static int exit_btn = 2131297837;
        /**
         * firstOfficialAccountMsgLayout (2131297919) precedes fitCenter (2131297923) because 'r' sorts
         * before 't'.
         */
        public static int firstOfficialAccountMsgLayout = 2131297919;
        public static int fitCenter = 2131297923;
        public static int fitEnd = 2131297924;
        public static int fitStart = 2131297925;
        public static int fitXY = 2131297927;
        public static int frameLayout_container = 2131298002;
        public static int fullscreen_custom_content = 2131298012;
        public static int image = 2131298201;
        public static int image_re = 2131298228;
        public static int inCall = 2131298275;
        public static int incoming = 2131298283;
        public static int input_search_et = 2131298300;
        public static int isAuthTv = 2131298323;
        public static int isConcernedTv = 2131298325;
        public static int item_bottom_divider = 2131298346;
        public static int iv_player = 2131298466;
        public static int lastMsgTv = 2131298524;
        public static int layout_customMenu_area = 2131298545;
        public static int layout_customMenu_container = 2131298546;
        public static int layout_customMenu_real = 2131298547;
        public static int layout_sub_custommenu = 2131298574;
        /**
         * leftBottom to leftTopCrop mirror the rightBottom to rightTopCrop names, but their values are
         * unrelated: 2131298590 here versus 2131299578 there.
         */
        public static int leftBottom = 2131298590;
        public static int leftBottomCrop = 2131298591;
        public static int leftCenter = 2131298592;
        public static int leftCenterCrop = 2131298593;
        public static int leftTop = 2131298596;
        public static int leftTopCrop = 2131298597;
        public static int ll_cb = 2131298676;
        public static int lockHeight = 2131298833;
        public static int lockWidth = 2131298834;
        public static int main_content = 2131298901;
        public static int menu_icon = 2131299000;
        public static int name = 2131299128;
        public static int name_tv = 2131299136;
        public static int noFollowTv = 2131299192;
        public static int noFollowView = 2131299193;
        public static int none = 2131299204;
        /**
         * offcialAccountTitle and officical_info_number must be referenced exactly as spelled.
         * offcialAccountTitle sorts before officialAccountMsgListView because 'c' precedes 'i'.
         */
        public static int offcialAccountTitle = 2131299232;
        public static int officialAccountMsgListView = 2131299234;
        public static int officialPopMenuView = 2131299235;
        public static int official_account_subject = 2131299236;
        public static int official_function_introduction = 2131299237;
        public static int official_iv = 2131299238;
        public static int official_look_history = 2131299239;
        public static int official_mode_btn = 2131299240;
        public static int official_msg_item_lv = 2131299241;
        public static int official_receive_messages = 2131299242;
        public static int official_tipcnt_tv = 2131299243;
        public static int officical_info_number = 2131299244;
        public static int operateTv = 2131299277;
        public static int outgoing = 2131299302;
        public static int pemission = 2131299335;
        /**
         * popmenu_item_line, popmenu_item_textview, popmenu_subitem_line and popmenu_subitem_textview
         * are four consecutive ids, 2131299393 to 2131299396.
         */
        public static int popmenu_item_line = 2131299393;
        public static int popmenu_item_textview = 2131299394;
        public static int popmenu_subitem_line = 2131299395;
        public static int popmenu_subitem_textview = 2131299396;
        public static int popup_container = 2131299398;
        public static int popup_menu_image_red = 2131299400;
        public static int popup_menu_item_left_image = 2131299401;
        public static int popup_menu_item_name = 2131299402;
        public static int progress_indicator = 2131299435;
        public static int pushAvatar = 2131299448;
        public static int pushMessageCount = 2131299449;
        public static int pushMessageLayout = 2131299450;
        public static int radio = 2131299468;
        public static int recommendTv = 2131299489;
        /**
         * recyclerView and recyclerview differ only in case and are distinct ids, 2131299498 and
         * 2131299505. findViewById with the wrong one finds nothing in a layout that declares only the
         * other.
         */
        public static int recyclerView = 2131299498;
        public static int recyclerview = 2131299505;
        public static int rightBottom = 2131299578;
        public static int rightBottomCrop = 2131299579;
        public static int rightCenter = 2131299580;
        public static int rightCenterCrop = 2131299581;
        public static int rightTop = 2131299584;
        public static int rightTopCrop = 2131299585;
        public static int search_layout = 2131299739;
        public static int seekBarProgress = 2131299761;
        public static int signature = 2131299870;
        public static int square = 2131299914;
        public static int startInside = 2131299929;
        public static int startText = 2131299931;
        public static int summaryTv = 2131299967;
        public static int switchbutton = 2131299996;
        /**
         * tag_first and tag_second are ordinary resource ids, so they meet View.setTag(int, Object)'s
         * rule that keys be resource ids.
         */
        public static int tag_first = 2131300018;
        public static int tag_second = 2131300023;
        /**
         * time, timeTv and timeUp are three separate ids. timeTv and timeUp follow time because a
         * prefix sorts first, and 'T' before 'U' fixes their order.
         */
        public static int time = 2131300096;
        public static int timeTv = 2131300098;
        public static int timeUp = 2131300099;
        public static int titleDown = 2131300118;
        public static int titleTv = 2131300119;
        public static int titleUp = 2131300120;
        public static int top_official_account = 2131300161;
        public static int web_back = 2131300839;
        public static int web_navigator = 2131300842;
        public static int web_refresh = 2131300843;
        public static int webview_keyboard_ll = 2131300847;
        /**
         * The ytx_ ids sort last because 'y' is the highest first letter in this class.
         */
        public static int ytx_search_holder = 2131301229;
        public static int ytx_service_name = 2131301240;
        public static int ytx_service_tips = 2131301241;
        public static int ytx_sort_view = 2131301250;

        private id() {
        }
    }

    /*
     * Holds layout resource ids as static, non-final ints. setContentView or LayoutInflater.inflate
     * take one of these to build a view tree, whose views are then found by R$id values. Values ascend
     * in byte order of the names.
     */
    public static final class layout {
        /**
         * The leading '_' puts _official_account_main_msg_item and its voice variant first. They are
         * separate layouts from official_account_main_msg_item (2131493708) and
         * official_account_main_msg_voice_item (2131493709).
         */
        public static int _official_account_main_msg_item = 2131492864;
        public static int _official_account_main_msg_voice_item = 2131492865;
        public static int activity_official_account_info = 2131493012;
        public static int activity_official_account_list = 2131493013;
        public static int activity_official_mainmsg_list = 2131493014;
        public static int activity_search = 2131493037;
        public static int ccp_webview_activity = 2131493133;
        public static int comm_popup_menu_item = 2131493186;
        public static int custom_screen = 2131493237;
        public static int layout_multi_oa_main_msg_item = 2131493535;
        public static int layout_official_pop_menu = 2131493538;
        public static int layout_single_oa_main_msg_item = 2131493554;
        public static int list_head_layout = 2131493581;
        public static int official_account_item = 2131493706;
        public static int official_account_list_item = 2131493707;
        public static int official_account_main_msg_item = 2131493708;
        public static int official_account_main_msg_voice_item = 2131493709;
        public static int official_account_search_item = 2131493710;
        /**
         * official_accout_msg_item must be referenced exactly as spelled. It sorts after
         * official_account_search_item because 't' follows 'n' in accout versus account.
         */
        public static int official_accout_msg_item = 2131493711;
        public static int official_comm_popup_menu = 2131493712;
        public static int official_popmenu_item = 2131493713;
        public static int official_popmenu_subitem = 2131493714;
        public static int official_popmenus = 2131493715;
        public static int video_loading_progress = 2131493925;
        public static int view_recommend_to_friends = 2131493942;
        public static int ytx_brand_service_index_layout = 2131494038;

        private layout() {
        }
    }

    /*
     * Holds string resource ids as static, non-final ints. Context.getString resolves one to text in
     * the current locale, and the variant with format arguments fills the text's placeholders. Values
     * ascend in byte order of the names.
     */
    public static final class string {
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

        private string() {
        }
    }

    /*
     * Holds style resource ids as static, non-final ints for themes and view styles. Byte-order
     * sorting puts the uppercase names first and settings_item_layout_single last.
     */
    public static final class style {
        public static int BottomFullDialog = 2131951938;
        public static int CCPBigButton = 2131951945;
        public static int CCPFontPreferenceSmall = 2131951953;
        public static int CCPFontPreferenceSummary = 2131951954;
        public static int CCPFontTimeInList = 2131951955;
        public static int CCPFontTipInList = 2131951956;
        public static int CCPFontTitleInList = 2131951957;
        public static int CCPPreferenceTextSmall = 2131951972;
        public static int CCPSplit = 2131951976;
        public static int ChattingUISplit = 2131951997;
        /**
         * OfficialTextPadding and UnreadDotStyle sit between the CCP and settings names only because
         * of that ordering.
         */
        public static int OfficialTextPadding = 2131952090;
        public static int UnreadDotStyle = 2131952586;
        public static int settings_item_layout_single = 2131953069;

        private style() {
        }
    }

    /*
     * Each int array lists the attribute ids a custom view reads, and the paired int fields give
     * positions in it. For example, obtainStyledAttributes(attrs, AppPanel) returns a TypedArray whose
     * index AppPanel_dot_count (0) holds the value for R$attr.dot_count. Array entries ascend by value
     * and the index fields follow that order, so changing an array without renumbering its indices
     * makes every later lookup read the wrong attribute. Arrays and ints are non-final statics, shared
     * by every reader and never inlined.
     */
    public static final class styleable {
        public static int[] AppPanel = {2130969182, 2130969183};
        public static int AppPanel_dot_count = 0;
        public static int AppPanel_dot_selected = 1;
        /**
         * AvatarImageView has eight entries. aiv_TextColor = 3 selects its fourth value, 2130968650,
         * the same number as R$attr.aiv_TextColor.
         */
        public static int[] AvatarImageView = {2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
        public static int AvatarImageView_aiv_BoarderColor = 0;
        public static int AvatarImageView_aiv_BoarderWidth = 1;
        public static int AvatarImageView_aiv_ShowBoarder = 2;
        public static int AvatarImageView_aiv_TextColor = 3;
        public static int AvatarImageView_aiv_TextMaskRatio = 4;
        public static int AvatarImageView_aiv_TextSizeRatio = 5;
        public static int AvatarImageView_aiv_border_color = 6;
        public static int AvatarImageView_aiv_border_width = 7;
        public static int[] CameraPreviewView = {2130969124, 2130969125};
        public static int CameraPreviewView_cpv_focusDrawable = 0;
        public static int CameraPreviewView_cpv_indicatorDrawable = 1;
        /**
         * Index names run alphabetically and the values ascend, so lineBackground 2130969765 is 0 and
         * lineUnselectedColor 2130969774 is 6. Values skipped between entries are not in this array.
         */
        public static int[] LinePageIndicator = {2130969765, 2130969766, 2130969767, 2130969769, 2130969771, 2130969773, 2130969774};
        public static int LinePageIndicator_lineBackground = 0;
        public static int LinePageIndicator_lineCentered = 1;
        public static int LinePageIndicator_lineGapWidth = 2;
        public static int LinePageIndicator_lineLineWidth = 3;
        public static int LinePageIndicator_lineSelectedColor = 4;
        public static int LinePageIndicator_lineStrokeWidth = 5;
        public static int LinePageIndicator_lineUnselectedColor = 6;
        /**
         * LockPatternView has nine entries, so its valid indices are 0 to 8.
         */
        public static int[] LockPatternView = {2130968676, 2130968678, 2130968680, 2130968816, 2130968817, 2130968924, 2130968926, 2130968929, 2130969764};
        public static int LockPatternView_arrowGreenUp = 0;
        public static int LockPatternView_arrowRedUp = 1;
        public static int LockPatternView_aspect = 2;
        public static int LockPatternView_btnNormal = 3;
        public static int LockPatternView_btnTouched = 4;
        public static int LockPatternView_circleGreen = 5;
        public static int LockPatternView_circleNormal = 6;
        public static int LockPatternView_circleRed = 7;
        public static int LockPatternView_line = 8;
        public static int[] MaskLayout = {2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969364};
        public static int MaskLayout_content_margin = 0;
        public static int MaskLayout_content_marginBottom = 1;
        public static int MaskLayout_content_marginLeft = 2;
        public static int MaskLayout_content_marginRight = 3;
        public static int MaskLayout_content_marginTop = 4;
        public static int MaskLayout_foreground = 5;
        public static int[] PagerSlidingTabStrip = {2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108};
        public static int PagerSlidingTabStrip_pstsDividerColor = 0;
        public static int PagerSlidingTabStrip_pstsDividerPadding = 1;
        public static int PagerSlidingTabStrip_pstsDividerWidth = 2;
        public static int PagerSlidingTabStrip_pstsIndicatorColor = 3;
        public static int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
        public static int PagerSlidingTabStrip_pstsPaddingMiddle = 5;
        public static int PagerSlidingTabStrip_pstsScrollOffset = 6;
        public static int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static int PagerSlidingTabStrip_pstsTextAlpha = 11;
        public static int PagerSlidingTabStrip_pstsTextSelectedAlpha = 12;
        public static int PagerSlidingTabStrip_pstsTextSelectedStyle = 13;
        public static int PagerSlidingTabStrip_pstsTextStyle = 14;
        public static int PagerSlidingTabStrip_pstsUnderlineColor = 15;
        public static int PagerSlidingTabStrip_pstsUnderlineHeight = 16;
        public static int[] RecordProgressBar = {2130970203, 2130970204, 2130970205, 2130970206};
        public static int RecordProgressBar_rpb_backgroundColor = 0;
        public static int RecordProgressBar_rpb_cancelColor = 1;
        public static int RecordProgressBar_rpb_runningColor = 2;
        public static int RecordProgressBar_rpb_timeLength = 3;
        /**
         * Single-attribute arrays such as RongXinImageView, ViewPagerIndicator, call_control and
         * scaleStyle still need an index constant, and it is always 0.
         */
        public static int[] RongXinImageView = {2130970213};
        public static int RongXinImageView_rx_image_mask = 0;
        /**
         * bgColor, fgColor, percent and startAngle take indices 0 to 3. Their values 2130968766,
         * 2130969294, 2130970023 and 2130970427 ascend in that order.
         */
        public static int[] SectorProgressView = {2130968766, 2130969294, 2130970023, 2130970427};
        public static int SectorProgressView_bgColor = 0;
        public static int SectorProgressView_fgColor = 1;
        public static int SectorProgressView_percent = 2;
        public static int SectorProgressView_startAngle = 3;
        /**
         * Spinner_DropDownTitle (2130968601) is index 0 and Spinner_item (2130968602) is index 1, in
         * value order.
         */
        public static int[] SpinnerView = {2130968601, 2130968602};
        public static int SpinnerView_Spinner_DropDownTitle = 0;
        public static int SpinnerView_Spinner_item = 1;
        public static int[] ViewPagerIndicator = {2130970889};
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0;
        public static int[] call_control = {2130968843};
        public static int call_control_call_direct = 0;
        /**
         * form_hint 0, form_layout 1 and form_title 2 match R$attr form_hint, form_layout and
         * form_title in value order.
         */
        public static int[] form_input = {2130969366, 2130969367, 2130969368};
        public static int form_input_form_hint = 0;
        public static int form_input_form_layout = 1;
        public static int form_input_form_title = 2;
        public static int[] scaleStyle = {2130970253};
        public static int scaleStyle_scalableType = 0;
        /**
         * setting_info holds eleven attribute ids. item_showDivider at index 8 is 2130969612 and
         * item_titleText at index 9 is 2130969618, the same values as in R$attr.
         */
        public static int[] setting_info = {2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969612, 2130969618, 2130969621};
        public static int setting_info_item_accessoryType = 0;
        public static int setting_info_item_avatar = 1;
        public static int setting_info_item_checkedtext_color = 2;
        public static int setting_info_item_content = 3;
        public static int setting_info_item_content_color = 4;
        public static int setting_info_item_detailText = 5;
        public static int setting_info_item_detailText_color = 6;
        public static int setting_info_item_detailText_lines = 7;
        public static int setting_info_item_showDivider = 8;
        public static int setting_info_item_titleText = 9;
        /**
         * item_title_text_color sorts after item_titleText because '_' comes after uppercase 'T',
         * which makes it the last index, 10.
         */
        public static int setting_info_item_title_text_color = 10;

        private styleable() {
        }
    }

    /*
     * Holds the module's xml resource ids as static ints.
     */
    public static final class xml {
        public static int pro = 2132082694;
        public static int rong_xin = 2132082697;

        private xml() {
        }
    }
}
