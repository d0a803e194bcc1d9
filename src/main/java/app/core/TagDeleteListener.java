/*
 * Delete mark of a member tag on the entity-room conference detail screen: the tagged member is
 * removed from the conference (removeTaggedMember). The int given with the screen is the event
 * kind the screen registers it under; the tag's position is not needed.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

public final class TagDeleteListener implements ItemEventListener {

    final YHCConfEntityDeatailActivity activity;
    final int kind;

    public TagDeleteListener(YHCConfEntityDeatailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemEvent(int position, ConfMember confMember) {
        YHCConfEntityDeatailActivity.removeTaggedMember(activity, confMember);
    }
}
