package com.yuntongxun.plugin.gallery;

public final class R {
    private R() {}

    /*
     * Holds integer resource IDs for the gallery's four animations, which other code looks up at run
     * time.
     */
    public static final class anim {
        public static int ytx_alpha_ablum_tips_out = 2130772084;
        public static int ytx_alpha_album_tips_in = 2130772085;
        public static int ytx_preview_buttom_alpha_in = 2130772092;
        public static int ytx_preview_buttom_alpha_out = 2130772093;

        private anim() {
        }
    }

    /*
     * Holds the integer IDs of the custom view attributes that the gallery's views declare.
     * R$styleable groups these IDs into arrays so that views can read them. The fields are public
     * static but not final, so they are not compile-time constants. Code that reads them gets their
     * value at run time, and any class in the process can reassign them.
     */
    public static final class attr {
        /**
         * Every field here is copied into one of the R$styleable arrays when that class initializes,
         * except cropImageStyle, which no array includes. Within each array the entries keep the
         * alphabetical and ascending numeric order used here.
         */
        public static int backgroundColor = 2130968698;
        public static int borderColor = 2130968771;
        public static int checkable = 2130968882;
        public static int checked = 2130968884;
        public static int checkedColor = 2130968887;
        public static int cropImageStyle = 2130969126;
        public static int crossColor = 2130969127;
        public static int crossType = 2130969128;
        public static int highlightColor = 2130969429;
        public static int layout_heightPercent = 2130969722;
        public static int layout_marginBottomPercent = 2130969726;
        public static int layout_marginEndPercent = 2130969727;
        public static int layout_marginLeftPercent = 2130969728;
        public static int layout_marginPercent = 2130969729;
        public static int layout_marginRightPercent = 2130969730;
        public static int layout_marginStartPercent = 2130969731;
        public static int layout_marginTopPercent = 2130969732;
        public static int layout_maxHeightPercent = 2130969733;
        public static int layout_maxWidthPercent = 2130969734;
        public static int layout_minHeightPercent = 2130969735;
        public static int layout_minWidthPercent = 2130969736;
        public static int layout_paddingBottomPercent = 2130969738;
        public static int layout_paddingLeftPercent = 2130969739;
        public static int layout_paddingPercent = 2130969740;
        public static int layout_paddingRightPercent = 2130969741;
        public static int layout_paddingTopPercent = 2130969742;
        public static int layout_textSizePercent = 2130969753;
        public static int layout_widthPercent = 2130969754;
        public static int number = 2130969980;
        public static int rippleBorderWidth = 2130970176;
        public static int rippleduration = 2130970181;
        public static int showCircle = 2130970306;
        public static int showHandles = 2130970312;
        public static int showThirds = 2130970318;
        public static int textSize = 2130970696;

        private attr() {
        }
    }

    /*
     * Holds the resource ID of the isTablet boolean for lookup at run time.
     */
    public static final class bool {
        public static int isTablet = 2131034114;

        private bool() {
        }
    }

    /*
     * Holds integer resource IDs for the colors used by the gallery's layouts and views. Code resolves
     * each ID to an actual color through the platform's resources at run time.
     */
    public static final class color {
        public static int accent = 2131099674;
        public static int accentLight = 2131099675;
        public static int black_p50 = 2131099719;
        public static int colorAccent = 2131099847;
        public static int colorPrimary = 2131099848;
        public static int colorPrimaryDark = 2131099849;
        public static int crop__button_bar = 2131099997;
        public static int crop__button_text = 2131099998;
        public static int crop__selector_focused = 2131099999;
        public static int crop__selector_pressed = 2131100000;
        public static int green = 2131100175;
        public static int lighter_gray = 2131100249;
        public static int white = 2131101225;
        public static int white_50 = 2131101226;
        public static int ytx_album_bg = 2131101275;
        public static int ytx_album_tips_color = 2131101277;
        public static int ytx_camera_bg = 2131101284;
        public static int ytx_preview_text_color = 2131101368;

        /**
         * The private constructor keeps the holder from being instantiated, so only its static fields
         * are read.
         */
        private color() {
        }
    }

    /*
     * Holds resource IDs for four dimension values, which become pixel sizes when resolved through the
     * platform's resources.
     */
    public static final class dimen {
        public static int appbar_padding_top = 2131165398;
        public static int fab_margin = 2131165678;
        public static int media_margin = 2131166197;
        public static int tab_height = 2131166566;

        private dimen() {
        }
    }

    /*
     * Holds integer resource IDs for the drawables the gallery shows, such as folder thumbnails, page
     * indicators and a video play icon. Each ID becomes an actual drawable through the platform's
     * resources only when some code asks for it.
     */
    public static final class drawable {
        public static int circle_image_load_fail = 2131231377;
        public static int ytx_camera_text_color = 2131234798;
        public static int ytx_camera_white = 2131234799;
        public static int ytx_folder_thumb = 2131234881;
        public static int ytx_folder_video_bg = 2131234882;
        public static int ytx_grally_folder_bg = 2131234883;
        public static int ytx_nophotos = 2131235110;
        public static int ytx_page_indicator = 2131235120;
        public static int ytx_page_indicator_focused = 2131235121;
        public static int ytx_page_indicator_unfocused = 2131235122;
        public static int ytx_picker_ic_camera = 2131235140;
        public static int ytx_picker_ic_dir_choose = 2131235141;
        public static int ytx_picker_text_indicator_normal = 2131235142;
        public static int ytx_picker_text_indicator_pressed = 2131235143;
        public static int ytx_picker_text_indicator_selector = 2131235144;
        public static int ytx_progressive_bg = 2131235162;
        public static int ytx_video_play = 2131235221;
        public static int ytx_video_texture = 2131235222;

        /**
         * The constructor is private, so the class serves only as a namespace for its static IDs.
         */
        private drawable() {
        }
    }

    /*
     * Holds integer IDs that layouts assign to views; code passes an ID to view lookup to find that
     * view inside an inflated layout. The fields are mutable statics rather than constants. Because of
     * that, a switch over them cannot use them as case labels, and such code has to be written as
     * if/else chains.
     */
    public static final class id {
        public static int video_root = 2131302977;
        public static int video_thumb = 2131302978;
        public static int video_view = 2131300725;
        public static int preview_anim_iv = 2131302935;
        public static int preview_check = 2131302936;
        public static int preview_content_layout = 2131302937;
        public static int preview_content_view = 2131302938;
        public static int preview_pager = 2131302939;
        public static int preview_placeholder_iv = 2131302940;
        public static int preview_transition_view = 2131302941;
        public static int preview_video_view = 2131302942;
        public static int picker_folder_tv = 2131302930;
        public static int picker_folder_view = 2131302931;
        public static int picker_grid = 2131302932;
        public static int picker_preview_tv = 2131302933;
        public static int activity_video = 2131296411;
        /**
         * always, never and changing are entries in the same ID space as the view IDs below, so they
         * must not collide with them.
         */
        public static int always = 2131296430;
        public static int changing = 2131296827;
        public static int container = 2131297397;
        public static int crop_image = 2131297482;
        public static int folder_name = 2131297976;
        public static int id_clipImageLayout = 2131298182;
        public static int image = 2131298201;
        public static int image_container = 2131298215;
        public static int iv_play = 2131298465;
        public static int iv_portrait = 2131298467;
        public static int iv_video_tag = 2131298504;
        public static int loadProgress = 2131298805;
        public static int loading = 2131298811;
        public static int never = 2131299154;
        public static int pager = 2131299313;
        public static int preview = 2131299421;
        public static int rcv_choice = 2131299481;
        public static int rcv_item_choice = 2131299483;
        public static int recycler_view = 2131299502;
        public static int show_local_iv = 2131299858;
        public static int subscaleview = 2131299965;
        /**
         * An ID only identifies a view within the hierarchy that is searched. The same ID may appear
         * in several of the layouts listed in R$layout, and lookup returns whichever match lies in the
         * searched tree.
         */
        public static int sv = 2131299985;
        public static int tab_layout = 2131300003;
        public static int view_frame = 2131300733;
        public static int web_gif = 2131300841;
        public static int ytx_album_data = 2131301004;
        public static int ytx_album_fl = 2131301005;
        public static int ytx_album_gv = 2131301006;
        public static int ytx_album_tips = 2131301007;
        public static int ytx_bottom = 2131301037;
        public static int ytx_camera = 2131301047;
        public static int ytx_divider = 2131301072;
        public static int ytx_edit = 2131301075;
        public static int ytx_folder = 2131301088;
        public static int ytx_folder_count = 2131301089;
        public static int ytx_folder_list = 2131301090;
        public static int ytx_folder_name = 2131301091;
        public static int ytx_img_folder = 2131301112;
        public static int ytx_original = 2131301173;
        public static int ytx_original_check = 2131301174;
        public static int ytx_original_layout = 2131301175;
        public static int ytx_original_tv = 2131301176;
        public static int ytx_page_control = 2131301179;
        public static int ytx_page_control_img = 2131301180;
        public static int ytx_page_root = 2131301181;
        public static int ytx_preview = 2131301200;
        public static int ytx_preview_bottom = 2131301201;
        public static int ytx_preview_holder = 2131301202;
        public static int ytx_select = 2131301236;
        public static int ytx_select_tv = 2131301239;
        public static int ytx_video_folder = 2131301270;
        public static int ytx_weight = 2131301274;

        /**
         * Instantiation is blocked, so callers only ever read the static fields.
         */
        private id() {
        }
    }

    /*
     * Holds resource IDs for the gallery's layout files. Code passes these IDs to the platform's
     * inflater to build view trees.
     */
    public static final class layout {
        public static int ytx_video_player = 2131494615;
        public static int ytx_medias_preview = 2131494603;
        public static int ytx_picker_activity = 2131494601;
        /**
         * gally_ytx_fragment_picture_gallery_new is a separate layout with its own ID, alongside
         * ytx_fragment_picture_gallery. Editing one layout leaves the other untouched.
         */
        public static int gally_ytx_fragment_picture_gallery_new = 2131493364;
        public static int ytx_activity_picker = 2131494013;
        public static int ytx_activity_picture_gallery = 2131494014;
        public static int ytx_activity_previews = 2131494015;
        public static int ytx_activity_video = 2131494018;
        public static int ytx_album_preview_layout = 2131494021;
        public static int ytx_camera_layout = 2131494039;
        public static int ytx_crop_activity_crop = 2131494101;
        public static int ytx_fragment_picker = 2131494132;
        public static int ytx_fragment_picture_gallery = 2131494133;
        public static int ytx_grally_folder_list_item = 2131494135;
        public static int ytx_image_preview = 2131494145;
        public static int ytx_item_media = 2131494152;
        public static int ytx_item_preview = 2131494154;
        public static int ytx_page_control_image = 2131494230;
        public static int ytx_picker_clip_image = 2131494232;

        private layout() {
        }
    }

    /*
     * Holds resource IDs for the gallery's user-visible strings. Code resolves them through the
     * platform's resources, so the displayed text follows the device locale rather than being fixed in
     * code.
     */
    public static final class string {
        public static int ytx_all_pictures = 2131892243;
        public static int ytx_all_videos = 2131892244;
        public static int ytx_preview = 2131892245;
        public static int ytx_preview_count = 2131892246;
        public static int app_name = 2131886468;
        public static int choose = 2131886682;
        public static int complete = 2131886963;
        public static int crop_pick_error = 2131887206;
        public static int crop_saving = 2131887207;
        public static int crop_wait = 2131887208;
        public static int no_video = 2131888128;
        public static int picker_msg_no_camera = 2131888249;
        public static int picker_preview_with_num = 2131888251;
        public static int picker_preview_without_num = 2131888252;
        public static int play_error = 2131888262;
        public static int video_preview = 2131889254;
        public static int viewpager_indicator = 2131889256;
        public static int ytx_all_pic = 2131890063;
        public static int ytx_all_pic_and_video = 2131890064;
        public static int ytx_all_video = 2131890066;
        public static int ytx_cur_month = 2131890152;
        public static int ytx_cur_week = 2131890153;
        public static int ytx_gallery_folder_count = 2131890205;
        public static int ytx_img_org = 2131890224;
        public static int ytx_img_preview_edit = 2131890225;
        public static int ytx_limit_select_image = 2131890239;
        public static int ytx_limit_select_image_or_video = 2131890240;
        public static int ytx_limit_select_image_video = 2131890241;
        public static int ytx_limit_select_video = 2131890242;
        /**
         * ytx_picker_commit and ytx_picker_commit_num are separate IDs, so text with a count and text
         * without one come from two different resources. The caller must pick the right one.
         */
        public static int ytx_picker_commit = 2131890506;
        public static int ytx_picker_commit_num = 2131890507;
        public static int ytx_picker_use = 2131890508;
        public static int ytx_preview_select = 2131890524;
        public static int ytx_take_pic = 2131890618;

        /**
         * The private constructor keeps this a pure holder of static IDs, so no code creates
         * instances.
         */
        private string() {
        }
    }

    /*
     * Holds resource IDs for three styles, including the tab layout styles the gallery applies.
     */
    public static final class style {
        public static int SubTabLayout = 2131952217;
        public static int SubTabLayout2 = 2131952218;
        public static int TabLayout_TextAppearance_White = 2131952233;

        private style() {
        }
    }

    /*
     * Pairs each custom view's attribute array with index constants that give each attribute's
     * position in that array. A view passes an array such as CropImageView to the platform's
     * styled-attribute lookup and gets the values back in the same order. It then reads each value at
     * its index constant. The arrays are filled from R$attr when this class initializes, so later
     * changes to R$attr fields do not reach them.
     */
    public static final class styleable {
        /**
         * Indexes 0 to 3 follow the array below. For example, CropImageView_showHandles is 2 and
         * CropImageView[2] is attr.showHandles, so position 2 of the returned values holds the
         * showHandles value.
         */
        public static int CropImageView_highlightColor = 0;
        public static int CropImageView_showCircle = 1;
        public static int CropImageView_showHandles = 2;
        public static int CropImageView_showThirds = 3;
        /**
         * Array order must match the index constants. Inserting an attribute in the middle of an array
         * shifts every following index. In every array here the IDs also run in ascending numeric
         * order.
         */
        public static int[] CropImageView = {attr.highlightColor, attr.showCircle, attr.showHandles, attr.showThirds};
        public static int PercentLayout_Layout_layout_heightPercent = 0;
        public static int PercentLayout_Layout_layout_marginBottomPercent = 1;
        public static int PercentLayout_Layout_layout_marginEndPercent = 2;
        public static int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static int PercentLayout_Layout_layout_marginPercent = 4;
        public static int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static int PercentLayout_Layout_layout_marginStartPercent = 6;
        public static int PercentLayout_Layout_layout_marginTopPercent = 7;
        public static int PercentLayout_Layout_layout_maxHeightPercent = 8;
        public static int PercentLayout_Layout_layout_maxWidthPercent = 9;
        public static int PercentLayout_Layout_layout_minHeightPercent = 10;
        public static int PercentLayout_Layout_layout_minWidthPercent = 11;
        public static int PercentLayout_Layout_layout_paddingBottomPercent = 12;
        public static int PercentLayout_Layout_layout_paddingLeftPercent = 13;
        public static int PercentLayout_Layout_layout_paddingPercent = 14;
        public static int PercentLayout_Layout_layout_paddingRightPercent = 15;
        public static int PercentLayout_Layout_layout_paddingTopPercent = 16;
        public static int PercentLayout_Layout_layout_textSizePercent = 17;
        public static int PercentLayout_Layout_layout_widthPercent = 18;
        /**
         * This array has nineteen entries with indexes 0 to 18; layout_widthPercent is last, at 18.
         */
        public static int[] PercentLayout_Layout = {attr.layout_heightPercent, attr.layout_marginBottomPercent, attr.layout_marginEndPercent, attr.layout_marginLeftPercent, attr.layout_marginPercent, attr.layout_marginRightPercent, attr.layout_marginStartPercent, attr.layout_marginTopPercent, attr.layout_maxHeightPercent, attr.layout_maxWidthPercent, attr.layout_minHeightPercent, attr.layout_minWidthPercent, attr.layout_paddingBottomPercent, attr.layout_paddingLeftPercent, attr.layout_paddingPercent, attr.layout_paddingRightPercent, attr.layout_paddingTopPercent, attr.layout_textSizePercent, attr.layout_widthPercent};
        public static int RippleChoiceView_backgroundColor = 0;
        public static int RippleChoiceView_borderColor = 1;
        public static int RippleChoiceView_checkable = 2;
        public static int RippleChoiceView_checked = 3;
        public static int RippleChoiceView_checkedColor = 4;
        public static int RippleChoiceView_crossColor = 5;
        public static int RippleChoiceView_crossType = 6;
        public static int RippleChoiceView_number = 7;
        public static int RippleChoiceView_rippleBorderWidth = 8;
        public static int RippleChoiceView_rippleduration = 9;
        public static int RippleChoiceView_textSize = 10;
        /**
         * This array has eleven entries; RippleChoiceView_textSize is 10, the last position, and
         * points at attr.textSize.
         */
        public static int[] RippleChoiceView = {attr.backgroundColor, attr.borderColor, attr.checkable, attr.checked, attr.checkedColor, attr.crossColor, attr.crossType, attr.number, attr.rippleBorderWidth, attr.rippleduration, attr.textSize};

        private styleable() {
        }
    }
}
