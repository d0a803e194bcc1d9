package com.yuntongxun.plugin.zxing;

public final class R {
    private R() {}

    /*
     * Holds the integer resource IDs of the scanner views' custom attributes, which R$styleable
     * gathers into its arrays; the private constructor prevents instances.
     */
    public static final class attr {
    	public static int zxing_framing_rect_height = 2130970949;

    	public static int zxing_framing_rect_width = 2130970950;

    	public static int zxing_possible_result_points = 2130970951;

    	public static int zxing_preview_scaling_strategy = 2130970952;

    	public static int zxing_result_view = 2130970953;

    	public static int zxing_scanner_layout = 2130970954;

    	public static int zxing_use_texture_view = 2130970955;

    	public static int zxing_viewfinder_laser = 2130970956;

    	public static int zxing_viewfinder_mask = 2130970957;

    	private attr() {
    	}
    }

    /*
     * Holds integer resource IDs for the scanner's colors, in both custom and default variants for the
     * laser, mask, result view and possible result points; the private constructor prevents instances.
     */
    public static final class color {
    	public static int zxing_custom_possible_result_points = 2131101387;

    	public static int zxing_custom_result_view = 2131101388;

    	public static int zxing_custom_viewfinder_laser = 2131101389;

    	public static int zxing_custom_viewfinder_mask = 2131101390;

    	public static int zxing_possible_result_points = 2131101391;

    	public static int zxing_result_view = 2131101392;

    	public static int zxing_status_text = 2131101393;

    	public static int zxing_transparent = 2131101394;

    	public static int zxing_viewfinder_laser = 2131101395;

    	public static int zxing_viewfinder_mask = 2131101396;

    	private color() {
    	}
    }

    /*
     * Holds drawable resource IDs, among them the two torch icons that CustomScannerActivity switches
     * between.
     */
    public static final class drawable {
    	public static int qrcode_scan_line = 2131233730;

    	public static int ytx_join_group_angle_bg = 2131234937;

    	public static int ytx_open_album = 2131235113;

    	public static int ytx_turn_off_light = 2131235213;

    	public static int ytx_turn_on_light = 2131235214;

    	private drawable() {
    	}
    }

    /*
     * Holds the IDs of the scanner screens' views and of the messages named after decode and preview
     * events, such as zxing_barcode_scanner, found in CustomScannerActivity, and zxing_result and
     * zxing_text, read by the result screens. The fields are not final, so a switch cannot use them as
     * case labels, and callers compare them in if chains instead.
     */
    public static final class id {
    	public static int centerCrop = 2131296808;

    	public static int fitCenter = 2131297923;

    	public static int fitXY = 2131297927;

    	public static int group_join = 2131298080;

    	public static int group_name = 2131298091;

    	public static int group_qr_card_ll = 2131298095;

    	public static int group_qr_iv = 2131298100;

    	/**
    	 * turn_album and turn_light are the two IDs that CustomScannerActivity.onClick compares a
    	 * tapped view's ID against to pick the album or torch action.
    	 */
    	public static int turn_album = 2131300192;

    	public static int turn_light = 2131300193;

    	public static int tv_group_count = 2131300381;

    	public static int zxing_back_button = 2131301285;

    	public static int zxing_barcode_scanner = 2131301286;

    	public static int zxing_barcode_surface = 2131301287;

    	public static int zxing_camera_closed = 2131301288;

    	public static int zxing_camera_error = 2131301289;

    	public static int zxing_decode = 2131301290;

    	public static int zxing_decode_failed = 2131301291;

    	public static int zxing_decode_succeeded = 2131301292;

    	public static int zxing_possible_result_points = 2131301293;

    	public static int zxing_preview_failed = 2131301294;

    	public static int zxing_prewiew_size_ready = 2131301295;

    	public static int zxing_result = 2131301296;

    	public static int zxing_result_tip = 2131301297;

    	public static int zxing_status_view = 2131301298;

    	public static int zxing_text = 2131301299;

    	public static int zxing_text_ll = 2131301300;

    	public static int zxing_viewfinder_view = 2131301301;

    	private id() {
    	}
    }

    /*
     * Holds layout resource IDs that the activities return from getLayoutId, such as
     * ytx_activity_captrue for the scanner and the prompt and text layouts for the result screens.
     */
    public static final class layout {
    	public static int activity_confirm_joingroup = 2131492938;

    	public static int custom_barcode_scanner = 2131493234;

    	public static int ytx_activity_captrue = 2131494000;

    	public static int ytx_activity_zxing_prompt = 2131494019;

    	public static int ytx_activity_zxing_text = 2131494020;

    	public static int zxing_barcode_scanner = 2131494277;

    	public static int zxing_capture = 2131494278;

    	private layout() {
    	}
    }

    /*
     * Holds the resource ID of the raw zxing_beep sound.
     */
    public static final class raw {
    	public static int zxing_beep = 2131820551;

    	private raw() {
    	}
    }

    /*
     * Holds string resource IDs for scanner titles, prompts and decode messages; ZXingPromptActivity
     * formats ytx_zxing_prompt_tip with the app name.
     */
    public static final class string {
    	public static int ytx_zxing_decode_bitmap = 2131890676;

    	public static int ytx_zxing_decode_error = 2131890677;

    	public static int ytx_zxing_prompt_tip = 2131890678;

    	public static int zxing_button_ok = 2131890681;

    	public static int zxing_msg_camera_framework_bug = 2131890682;

    	public static int zxing_msg_default_status = 2131890683;

    	public static int zxing_scan_result = 2131890684;

    	public static int zxing_scanned_content = 2131890685;

    	private string() {
    	}
    }

    /*
     * Holds the style resource ID of the zxing_CaptureTheme theme.
     */
    public static final class style {
    	public static int zxing_CaptureTheme = 2131953090;

    	private style() {
    	}
    }

    /*
     * Groups R$attr IDs into arrays used to read a view's custom attributes, each array followed by
     * the index of every attribute within it.
     */
    public static final class styleable {
    	/**
    	 * Lists the R$attr IDs of framing_rect_height, framing_rect_width, preview_scaling_strategy
    	 * and use_texture_view in that order, matching the index fields below; index 2, for example,
    	 * selects the scaling strategy.
    	 */
    	public static int[] zxing_camera_preview = { 2130970949, 2130970950, 2130970952, 2130970955 };

    	public static int zxing_camera_preview_zxing_framing_rect_height = 0;

    	public static int zxing_camera_preview_zxing_framing_rect_width = 1;

    	public static int zxing_camera_preview_zxing_preview_scaling_strategy = 2;

    	public static int zxing_camera_preview_zxing_use_texture_view = 3;

    	/**
    	 * Lists possible_result_points, result_view, viewfinder_laser and viewfinder_mask, at indexes
    	 * 0 to 3.
    	 */
    	public static int[] zxing_finder = { 2130970951, 2130970953, 2130970956, 2130970957 };

    	public static int zxing_finder_zxing_possible_result_points = 0;

    	public static int zxing_finder_zxing_result_view = 1;

    	public static int zxing_finder_zxing_viewfinder_laser = 2;

    	public static int zxing_finder_zxing_viewfinder_mask = 3;

    	public static int[] zxing_view = { 2130970954 };

    	public static int zxing_view_zxing_scanner_layout = 0;

    	private styleable() {
    	}
    }
}
