/*
 * Presenter of the work tab: loadApps asks the app store for the apps the user has installed
 * (getMyApps), replaces the local app table with them (as installed) and tells the view, which
 * reloads its grid; a failed request or a non-"000000" answer is reported as an error.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WorkIndexPresenter extends BasePresenter<WorkIndexView> {
    private static final String TAG = "RongXin.WorkIndexPresenter";

    public void loadApps() {
        Map<String, String> body = new HashMap<>();
        body.put("account", AppMgr.getUserId());
        body.put("compId", AppMgr.getCompanyId());
        BaseRequestService.getRetrofit().create(MiniAppApi.class)
                .getInstalledMiniAppList(new RequestWrapper<Object>(new Envelope<>(body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CallResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CallResponse<Object> response) {
                        ResponseContent<Object> content = response == null ? null : response.getResponse();
                        ApiResponse3 head = content == null ? null : content.getHead();
                        if (head == null || !"000000".equals(head.getCode())) {
                            onError(new IllegalStateException("getMyApps " + (head == null ? "no answer" : head.getCode())));
                            return;
                        }
                        saveApps(content.getBody());
                        if (mView != null) {
                            mView.onInstallApp();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger6.logVerboseTagged(TAG, "load apps failed " + e);
                        if (mView != null) {
                            mView.onInstallAppError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Replaces the local app table with the installed apps of the answer. */
    private static void saveApps(Object body) {
        Gson gson = new Gson();
        List<MiniApp> apps = body == null ? new ArrayList<>()
                : gson.fromJson(gson.toJson(body), new TypeToken<List<MiniApp>>() { }.getType());
        MiniAppDbManager manager = MiniAppDbManager.getInstance();
        manager.deleteAll();
        if (apps != null && !apps.isEmpty()) {
            for (MiniApp app : apps) {
                // These are the user's installed apps; an answer without the status means installed.
                if (app.getInstallStatus() == 0) {
                    app.setInstallStatus(1);
                }
            }
            manager.saveList(apps, false);
        }
    }
}
