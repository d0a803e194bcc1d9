/*
 * Reacts to the share action menu. Item 1 shares to chatting and item 2 to circle: each passes the
 * ShareUrlActivity's final title, description, URL, CDN URL and image path to the listener held by
 * LinkShareManager, then finishes that activity. Item 2 first checks AuthTagChecker and stops with
 * a toast when moments sharing is off.
 */
package com.yuntongxun.plugin.linkshare.activity;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;

import app.core.ActionMenu;
import app.core.AuthTagChecker;
import app.core.ToastUtil2;

/**
 * The custom share operate menu listener.
 */
public final class ShareMenuListener implements ActionMenu.OnActionMenuSelectListener {

	/**
	 * Supplies the share fields and is finished after a share.
	 */
	final ShareUrlActivity shareUrlActivity;
	
	public ShareMenuListener(ShareUrlActivity shareUrlActivity) {
		this.shareUrlActivity = shareUrlActivity;
	}
	
	@Override
	public final void OnActionMenuSelected(MenuItem item, int position) {
		switch (item.getItemId()) {
		case 1:
			// With no listener registered the share is skipped, yet the activity still finishes.
			if (LinkShareManager.getOnFunClickListener() != null) {
				LinkShareManager.getOnFunClickListener().OnFunClick(LinkShareManager.LINK_TYPE.LINK_SHARE_CHATTING, shareUrlActivity, shareUrlActivity.finalTitle, shareUrlActivity.finalDesc, 
				        shareUrlActivity.finalUrl, shareUrlActivity.finalCdnUrl, ShareUrlActivity.getImagePath(shareUrlActivity));
			}
			shareUrlActivity.finish();
			break;
		case 2://Circle
			AuthTagChecker.getInstance();
			if(!AuthTagChecker.hasTag40()){
				ToastUtil2.showToastRes(R.string.comm_not_support_sharing_to_moments, 0);
				// Returning here leaves the activity open, unlike every other path through items 1
				// and 2.
				return ;
			}
			if (LinkShareManager.getOnFunClickListener() != null) {
				LinkShareManager.getOnFunClickListener().OnFunClick(LinkShareManager.LINK_TYPE.LINK_SHARE_CIRCLE, shareUrlActivity, shareUrlActivity.finalTitle, shareUrlActivity.finalDesc, 
				        shareUrlActivity.finalUrl, shareUrlActivity.finalCdnUrl, ShareUrlActivity.getImagePath(shareUrlActivity));
			}
			shareUrlActivity.finish();
			break;

		default:
			break;
		}
		
	}

}
