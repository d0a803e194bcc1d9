/*
 * An EditText that tracks a running count in length from the text clipboard. Each Select All item
 * from the context menu adds the clipboard's current text length. The item is then always passed
 * on to the normal EditText handling.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasterEditText extends EditText {
	private final Context context;
	/**
	 * Obtained in both constructors through the text-only ClipboardManager. It can be null if the
	 * service is unavailable, which the menu handler checks for.
	 */
	private ClipboardManager mClipMgr=null ;
	
	@SuppressWarnings("deprecation")
	public PasterEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		length =0;
		mClipMgr =(ClipboardManager)context
                .getSystemService(Context.CLIPBOARD_SERVICE);
		
	}
	
	@SuppressWarnings("deprecation")
	public PasterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		length =0;
		mClipMgr =(ClipboardManager)context
                .getSystemService(Context.CLIPBOARD_SERVICE);
	}
	
	public int getLength(){
		return length;
	}
	/**
	 * Starts at 0 and only grows, by one clipboard length per Select All.
	 */
	public int length;
	
	@Override
	public final boolean onTextContextMenuItem(int id){
		switch (id) {
		case android.R.id.selectAll:
			if(mClipMgr !=null){
				// Only clipboard text that is a non-empty String is counted. For example, a
				// clipboard holding "hello" adds 5 on every Select All.
				if (mClipMgr.getText() != null
						&& mClipMgr.getText() instanceof String
						&& mClipMgr.getText() != null
						&& mClipMgr.getText().length() > 0) {
					length += mClipMgr.getText().length() ;
				}
			}			
			break;

		default:
			break;
		}
		return super.onTextContextMenuItem(id);
	}

}
