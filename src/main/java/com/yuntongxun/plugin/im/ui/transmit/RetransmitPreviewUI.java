/*
 * Shows the text from the "Retr_Msg_content" intent extra in a CCPTextView on a screen with no
 * action bar, and closes as soon as a touch on that text is lifted.
 */
package com.yuntongxun.plugin.im.ui.transmit;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;

public class RetransmitPreviewUI extends RongXinCompatActivity {


    private String text = null;
    private CCPTextView mPreviewView = null;



    @Override
    public final int getLayoutId() {
        return R.layout.ytx_retransmit_preview_layout;
    }

    @Override
    public final void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("");
        // This is null if the extra was not supplied.
        text = getIntent().getStringExtra("Retr_Msg_content");
        mPreviewView = (CCPTextView)findViewById(R.id.ytx_textview);
        mPreviewView.setText(text);
        hideActionBar();
        mPreviewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    finish();
                }
                // Returning true consumes every touch on the text, so the view never acts on the
                // touch itself; only the lift closes the screen.
                return true;
            }
        });
    }

}
