/*
 * Holds the integer resource IDs of the scanner views' custom attributes, which R$styleable
 * gathers into its arrays; the private constructor prevents instances.
 */
package com.yuntongxun.plugin.zxing;

public final class R$attr {
	public static int zxing_framing_rect_height = 2130970949;

	public static int zxing_framing_rect_width = 2130970950;

	public static int zxing_possible_result_points = 2130970951;

	public static int zxing_preview_scaling_strategy = 2130970952;

	public static int zxing_result_view = 2130970953;

	public static int zxing_scanner_layout = 2130970954;

	public static int zxing_use_texture_view = 2130970955;

	public static int zxing_viewfinder_laser = 2130970956;

	public static int zxing_viewfinder_mask = 2130970957;

	private R$attr() {
	}
}
