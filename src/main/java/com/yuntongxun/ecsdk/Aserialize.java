/*
 * Base of the live chat room's request objects (member info, notification options, search
 * conditions, room changes): each is a Parcelable handed across to the live service.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcelable;

public abstract class Aserialize implements Parcelable {
}
