/*
 * What the host app provides to the favourites plugin for the steps that need its own screens:
 * previewing a favourite's file, forwarding a favourite message to one chat or to several, and
 * viewing a merged-record favourite. Installed through FavoriteActions.setFavoriteListener.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

public interface FavoriteService {

    void doViewFilePreviewIntent(AbsRongXinActivity activity, String uri, String filename, String extra);

    void forwardFavoriteToMulti(Activity context, ECMessage msg);

    void forwardFavoriteToSingle(Activity context, ECMessage msg, String session, boolean isMulMessage);

    void viewMultiFavorite(Activity context, ECMessage msg);
}
