/*
 * Holds the resource ID of the raw zxing_beep sound.
 */
package com.yuntongxun.plugin.zxing;

public final class R$raw {
	public static int zxing_beep = 2131820551;

	private R$raw() {
	}
}
