/*
 * Groups R$attr IDs into arrays used to read a view's custom attributes, each array followed by
 * the index of every attribute within it.
 */
package com.yuntongxun.plugin.zxing;

public final class R$styleable {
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

	private R$styleable() {
	}
}
