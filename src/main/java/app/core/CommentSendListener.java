/*
 * Checks the comment text submitted from the emotion keyboard. If it passes, the comment is sent
 * for the fragment's current moment and the input dialog is closed.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class CommentSendListener implements EmotionKeyboardDialog.OnEditTextListener {
    final MomentFragment fragment;

    public CommentSendListener(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }

    @Override
    public void onSend(final Editable editable) {
        Logger6.logInfoTagged(MomentFragment.getLogTag(), "onComplete content:"+editable);
        final String obj = editable.toString();
        // Checks run in order: blank or whitespace-only text, more than 500 characters, then a
        // trailing space. Each failure shows its own toast and sends nothing. Example: "nice "
        // fails only the last check.
        if (TextUtils.isEmpty(obj.trim())) {
            ToastUtil2.showToastRes(R.string.tip_empty_comment, 0);
        } else if (obj.length() > 500) {
            ToastUtil2.showToastRes(R.string.tip_limit_comment, 0);
        } else if (obj.endsWith(" ")) {
            ToastUtil2.showToastRes(R.string.circle_sensitive_send_failed, 0);
        } else {
            MomentPresenter mPresenter = (MomentPresenter)this.fragment.mPresenter;
            Moment moment = MomentFragment.getCurrentMoment(this.fragment);
            CircleComment circleComment = MomentFragment.getCurrentComment(this.fragment);
            MomentCacheCallback cacheCallback = new MomentCacheCallback(mPresenter, moment);
            MomentApi.sendComment(moment, circleComment, obj, cacheCallback);
            // The dialog is dismissed and its reference cleared only when it exists and is
            // visible, so a hidden dialog stays referenced.
            if (null != MomentFragment.getInputDialog(this.fragment) && MomentFragment.getInputDialog(this.fragment).isVisible()) {
                MomentFragment.getInputDialog(this.fragment).dismiss();
                MomentFragment.clearInputDialog(this.fragment);
            }
        }
    }
}
