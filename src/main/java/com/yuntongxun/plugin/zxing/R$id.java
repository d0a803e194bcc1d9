/*
 * Holds the IDs of the scanner screens' views and of the messages named after decode and preview
 * events, such as zxing_barcode_scanner, found in CustomScannerActivity, and zxing_result and
 * zxing_text, read by the result screens. The fields are not final, so a switch cannot use them as
 * case labels, and callers compare them in if chains instead.
 */
package com.yuntongxun.plugin.zxing;

public final class R$id {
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

	private R$id() {
	}
}
