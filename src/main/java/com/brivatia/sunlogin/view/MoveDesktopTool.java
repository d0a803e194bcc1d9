/*
 * Custom view that claims every touch gesture and reports zero from both of its size accessors.
 */
package com.brivatia.sunlogin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.core.DeviceUtils;

@SuppressLint({ "DrawAllocation", "ClickableViewAccessibility" })
public class MoveDesktopTool extends View {

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			event.getY();
			throw null;
		default:
			break;
		}
		// Returning true for every action, including unhandled ones, keeps the rest of the
		// gesture's events coming to this view.
		return true;
	}

	// Always zero, whatever size the view was laid out at.
	public int getViewWidth() {
		return 0;
	}

	public int getViewHeight() {
		return 0;
	}

	public MoveDesktopTool(Context context) {
		super(context);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		DeviceUtils.getScreenWidth(null);
		throw null;
	}
}
