/*
 * One page of the classified conversation list, placed by ConversationClassifyMainFragment. It is
 * the conversation list of ConversationFragment without that page's own banner, device bar and
 * file button: the main fragment shows those above it. The classify type (argument
 * "key_classify_type", 0 = all conversations) names the page.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.core.ConversationFragment;

public class ConversationClassifyListFragment extends ConversationFragment {

    public static final String KEY_CLASSIFY_TYPE = "key_classify_type";

    /** The unread message count of all conversations, for the header of the main fragment. */
    public static LiveData<Integer> getLiveData() {
        return ConversationFragment.getUnreadLiveData();
    }

    public int getClassifyType() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(KEY_CLASSIFY_TYPE, 0);
    }

    @Override
    protected boolean showHeaderBars() {
        return false;
    }
}
