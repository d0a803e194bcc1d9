/*
 * After the server confirms a deletion, removes the moment along with its post, praises and
 * comments from local storage. It tells the helper's (or list presenter's) view if one is set,
 * and broadcasts the moment id as "version" locally so other screens can drop it. Failures are ignored and leave local data
 * unchanged.
 */
package app.core;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentDeleteCallback extends HttpCallback {
   final MomentDataHelper helper;
   /** Set instead of helper when the delete comes from the moments list. */
   final MomentPresenter listPresenter;
   final Moment moment;
   final int position;

   public MomentDeleteCallback(MomentDataHelper helper, Moment moment, int position) {
      this.helper = helper;
      this.listPresenter = null;
      this.moment = moment;
      this.position = position;
   }

   public MomentDeleteCallback(MomentPresenter listPresenter, Moment moment, int position) {
      this.helper = null;
      this.listPresenter = listPresenter;
      this.moment = moment;
      this.position = position;
   }

   @Override
   public final void onSuccess(JSONObject response) {
      MomentDaoManager.getInstance().deleteMoment(this.moment);
      CirclePostManager.getInstance().deletePost(this.moment.getId());
      PraiseManager.getInstance().deleteByVersion("" + this.moment.getId());
      CircleCommentManager.getInstance().deleteById("" + this.moment.getId());
      if (this.helper != null && this.helper.mView != null) {
         this.helper.mView.onMomentDeleted(this.moment);
      } else if (this.listPresenter != null && this.listPresenter.mView != null) {
         this.listPresenter.mView.onMomentDeleted(this.moment);
      }

      Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS");
      intent.putExtra("version", this.moment.getId());
      AppContextHolder.sendLocalBroadcast(intent);
   }

   @Override
   public final void onFailure(String message) {
   }
}
