/*
 * Provides the CommentHelper.Delegate as a double-checked lazy singleton. Its only job is to
 * forward VoIP nickname lookups to ImBindHelper.loadNickName, which reports back through the
 * callback it is given.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;

import app.core.CommentHelper;
import app.core.ImBindHelper;
import app.core.NicknameCallback;

public class CommentHelpImpl implements CommentHelper.Delegate {

    private static final String TAG = "CommentHelpImpl";
    private static CommentHelpImpl instance;

    private CommentHelpImpl(){
    }

    public static CommentHelpImpl getInstance(){

        if (instance == null){
            synchronized (CommentHelpImpl.class){
                if (instance == null){
                    instance = new CommentHelpImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onGetVoipResult(Context context, String account,NicknameCallback file) {
        // The result reaches the caller through the VoipResultCallback, not through a return
        // value.
        ImBindHelper.loadNickName(context, account,file);
    }

}
