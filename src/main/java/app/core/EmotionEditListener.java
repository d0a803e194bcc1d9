/*
 * Sends the text typed in the detail screen's comment box as a comment on the shown post, as a
 * reply when a comment was chosen first. Blank text, text over 500 characters and text ending in
 * a space are refused with a toast, as on the moments list. After sending, a visible input dialog
 * is dismissed and dropped.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

public final class EmotionEditListener implements EmotionKeyboardDialog.OnEditTextListener {
    final MomentDetailsActivity activity;

    public EmotionEditListener(MomentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend(Editable text) {
        String content = text == null ? "" : text.toString();
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil2.showToastRes(R.string.tip_empty_comment, 0);
            return;
        }
        if (content.length() > 500) {
            ToastUtil2.showToastRes(R.string.tip_limit_comment, 0);
            return;
        }
        if (content.endsWith(" ")) {
            ToastUtil2.showToastRes(R.string.circle_sensitive_send_failed, 0);
            return;
        }
        Post post = MomentDetailsActivity.getPost(activity);
        if (post != null) {
            MomentDataHelper presenter = (MomentDataHelper) MomentDetailsActivity.getInputPresenter(activity);
            MomentApi.sendComment(post, MomentDetailsActivity.getCurrentComment(activity), content,
                    new CommentPostCallback(presenter, post));
        }
        EmotionKeyboardDialog dialog = MomentDetailsActivity.getInputFragmentDialog(activity);
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
            MomentDetailsActivity.clearInputFragmentDialog(activity);
        }
    }
}
