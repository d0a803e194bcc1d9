/*
 * Observer that finishes an install-status change for one mini app. On success it flips the app's
 * status, saves the app and tells the presenter's view to refresh. On error it logs, restores the
 * status given at construction and tells the view about the failure. The view is looked up on each
 * event and may be null, in which case only the model and storage change.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class AppInstallSubscriber implements Observer<Object> {
  final AppStorePresenter presenter;
  final MiniApp miniApp;
  final int installStatus;

  public AppInstallSubscriber(AppStorePresenter appStorePresenter,
                              MiniApp miniApp, int installStatus) {
    this.presenter = appStorePresenter;
    this.miniApp = miniApp;
    this.installStatus = installStatus;
  }

  @Override
  public final void onComplete() {
    return;
  }

  @Override
  public final void onError(Throwable e) {
    SharedHelpers.logExceptionMessage("RongXin.AppStorePresenter", new StringBuilder("Throwable "), e);
    this.miniApp.setInstallStatus(this.installStatus);
    AppStoreView appStoreFragment = this.presenter.mView;
    if (appStoreFragment != null) {
      appStoreFragment.onInstallFailed();
    }
  }

  @Override
  public final void onNext(Object value) {
    CallResponse callResponse = (CallResponse) value;
    // The status given at construction picks the new one: 2 becomes 1, and any other value becomes
    // 2. For example, a subscriber built with 1 stores 2 after success.
    if (this.installStatus == 2) {
      MiniApp miniApp = this.miniApp;
      miniApp.setGroupId(BackwardSupportUtil.parseIntOrDefault(miniApp.getAppGroup(), 0));
      this.miniApp.setInstallStatus(1);
    } else {
      this.miniApp.setInstallStatus(2);
    }
    MiniApp miniApp = this.miniApp;
    miniApp.setGroupId(BackwardSupportUtil.parseIntOrDefault(miniApp.getAppGroup(), 0));
    ArrayList arrayList = new ArrayList();
    arrayList.add(this.miniApp);
    MiniAppDbManager.getInstance().saveList(arrayList, true);
    AppStoreView appStoreFragment = this.presenter.mView;
    if (appStoreFragment != null) {
      appStoreFragment.onInstallSuccess();
    }
  }

  @Override
  public final void onSubscribe(Disposable disposable2) {
    return;
  }
}
