/*
 * Receives app-work banner responses for WorkIndexPresenter, sorts the banner list with
 * AppWorkBannerComparator and hands it to WorkIndexView. A stream error or a non-"000000" header
 * code is reported through onInstallAppError.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public final class AppWorkBannerObserver implements Observer<Object> {
   final WorkIndexPresenter presenter;

   public AppWorkBannerObserver(WorkIndexPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onError(Throwable error) {
      if (this.presenter.mView != null) {
         this.presenter.mView.onInstallAppError();
      }

   }

   @Override
   public final void onNext(Object value) {
       CallResponse response = (CallResponse) value;
       // A null response and a non-"000000" code both fall to the error branch. A successful
       // response whose body is null reports nothing at all.
       if (response != null && "000000".equals(response.getResponse().getHead().getCode())) {
           DataListHolder holder = (DataListHolder) response.getResponse().getBody();
           if (holder != null) {
               List dataList = holder.getDataList();
               // Sorting happens before delivery, so the view always receives the banners in
               // comparator order.
               Collections.sort(dataList, new AppWorkBannerComparator(this));
               if (this.presenter.mView != null) {
                   this.presenter.mView.onAppWorkBanners(dataList);
                   return;
               }
           }
       } else if (this.presenter.mView != null) {
           this.presenter.mView.onInstallAppError();
       }

   }

   @Override
   public final void onSubscribe(Disposable disposable) {
   }
}
