/*
 * Holds integer resource IDs for the scanner's colors, in both custom and default variants for the
 * laser, mask, result view and possible result points; the private constructor prevents instances.
 */
package com.yuntongxun.plugin.zxing;

public final class R$color {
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

	private R$color() {
	}
}
