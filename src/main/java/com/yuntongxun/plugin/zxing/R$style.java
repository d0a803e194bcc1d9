/*
 * Holds the style resource ID of the zxing_CaptureTheme theme.
 */
package com.yuntongxun.plugin.zxing;

public final class R$style {
	public static int zxing_CaptureTheme = 2131953090;

	private R$style() {
	}
}
