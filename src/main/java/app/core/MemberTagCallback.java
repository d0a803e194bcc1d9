/*
 * Async callback that fills the conference detail tag view with the member tags it receives and
 * updates the titles. Failures are only logged under the activity's tag.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

import java.util.List;

public final class MemberTagCallback implements AsyncCallback {

    final YHCConfDetailActivity activity;

    public MemberTagCallback(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable th) {
        Logger6.logDebugTagged(YHCConfDetailActivity.getLogTag(activity), "handlerMemberTagView " + th);
    }

    @Override
    public final void onSuccess(Object obj) {
        List tagItemList = (List) obj;
        if (null != tagItemList) {
            // Existing tags are cleared first, so the result replaces the shown list instead of
            // adding to it.
            if (YHCConfDetailActivity.getTagView(activity).getTags().size() > 0) {
                YHCConfDetailActivity.getTagView(activity).removeAllTags();
            }
            YHCConfDetailActivity.getTagView(activity).addTags(tagItemList);
            // The invite title gets the new tag count, and the spokes title is reset to 0.
            activity.updateInviteTitle(tagItemList.size());
            YHCConfDetailActivity.updateSpokesTitle(activity, 0);
        }
    }
}
