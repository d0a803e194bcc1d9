/*
 * Searches user information through the ApiService searchUserInfo call and passes the returned
 * page on. With a "000000" code and a non-null body, PageEmitSource runs on the io scheduler, and
 * PageResultConsumer and PageErrorConsumer receive its output on the main thread. Any other
 * outcome resets the view.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

public class AccountInfoPresenter extends BasePresenter<ChatEventListener> {

   public final void fetchAccountInfo(String keyword, String category, String extra) {
      ApiCallback callback = new ApiCallback() {
         @Override
         public final void onGetResult(ApiResponse3 status, Object data) {
            EmployeePageResult result = (EmployeePageResult) data;
            if ("000000".equals(status.getCode()) && result != null) {
               EmployeePageResult.PageInfo2 page = result.getPage();
               Observable2.create(new PageEmitSource(this, page)).subscribeOn(SchedulerHolder.ioScheduler).observeOn(MainThreadSchedulers.mainThread()).subscribe(new PageResultConsumer(this, page), new PageErrorConsumer(this));
               return;
            }

            // The view may already be detached when the network reply arrives, hence the null
            // check.
            if (AccountInfoPresenter.this.mView != null) {
               AccountInfoPresenter.this.mView.onReset();
            }
         }
      };
      int serviceFlag = ApiServiceHolder.serviceFlag;
      // SearchRequest takes the category before the keyword, the reverse of this method's
      // parameter order.
      BaseRequestService.getRetrofit().create(ApiService.class).searchUserInfo(new RequestWrapper<>(new Envelope<>(new SearchRequest(AppMgr.getUserId(), category, keyword, extra)))).enqueue(callback);
   }
}
