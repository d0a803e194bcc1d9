/*
 * Holds drawable resource IDs, among them the two torch icons that CustomScannerActivity switches
 * between.
 */
package com.yuntongxun.plugin.zxing;

public final class R$drawable {
	public static int qrcode_scan_line = 2131233730;

	public static int ytx_join_group_angle_bg = 2131234937;

	public static int ytx_open_album = 2131235113;

	public static int ytx_turn_off_light = 2131235213;

	public static int ytx_turn_on_light = 2131235214;

	private R$drawable() {
	}
}
