/*
 * A single Runnable that performs one of many small deferred actions on a stored target, chosen by
 * an action code fixed at construction. These include finishing activities, forwarding to static
 * helpers of call, camera and render classes, showing views, focusing inputs, cancelling futures
 * and running pending work. run() casts the target to the type its code expects, so a mismatched
 * code and target throw ClassCastException only when the runnable executes.
 */
package app.core;

import android.animation.AnimatorSet;
import androidx.core.os.LocaleListCompat;
import androidx.camera.core.impl.CameraCaptureCallback;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.search.SearchView;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle$hideAISubtitleAfterDelay$1$2$1;
import com.yuntongxun.ecsdk.core.gl.EglRenderer;
import com.yuntongxun.ecsdk.core.gl.SurfaceTextureHelper;
import com.yuntongxun.ecsdk.core.video.Camera2Capturer;
import com.yuntongxun.ecsdk.video.ECSurfaceViewRenderer;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); each code expects one specific target type.
     */
    public final int action;
    public final Object target;

    public ActionRunnable2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Always selects action 9, which calls onError on the target.
     */
    public ActionRunnable2(androidx.camera.core.impl.q.c_2 target, androidx.camera.core.impl.q owner) {
        this.action = 9;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            // Finishes the activity enclosing the CreateConfCallback.
            case 0:
                ((CreateConfCallback) obj).this$0.finish();
                return;
            case 1:
                AISubtitle$hideAISubtitleAfterDelay$1$2$1.a((AISubtitle) obj);
                return;
            case 2: {
                AVDConfActivity activity = (AVDConfActivity) obj;
                AVDConfActivity.Companion companion = AVDConfActivity.Companion;
                activity.finish();
                return;
            }
            // From API 33, migrates the app locale once: if the holder service component is not
            // yet enabled (state 1) and the locale list read through c_2 is empty, the tag from
            // FastClickGuard.getAppLocaleTag goes to the "locale" service, then the component is
            // enabled with flag 1 so the app is not killed. Because the component stays enabled,
            // later runs skip the migration; c_2.i is set on every API level.
            case 3: {
                Context context = (Context) obj;
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales;
                        if (i >= 33) {
                            Object localeManager = androidx.appcompat.app.c_2.j();
                            if (localeManager != null) {
                                LocaleList localeList = androidx.appcompat.app.c_2.b.a(localeManager);
                                locales = new LocaleListCompat(new LocaleListWrapper(localeList));
                            } else {
                                locales = LocaleListCompat.EMPTY;
                            }
                        } else {
                            locales = androidx.appcompat.app.c_2.f_3;
                            if (locales == null) {
                                locales = LocaleListCompat.EMPTY;
                            }
                        }
                        if (locales.wrapped.localeList.isEmpty()) {
                            String appLocaleTag = FastClickGuard.getAppLocaleTag(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                androidx.appcompat.app.c_2.b.b(systemService, androidx.appcompat.app.c_2.a.a(appLocaleTag));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                androidx.appcompat.app.c_2.i = true;
                return;
            }
            // Codes 4 to 7 forward the target to CallBridge static helpers, each with a different
            // target type.
            case 4:
                CallBridge.c((TUICommonDefine.AudioPlaybackDevice) obj);
                return;
            case 5:
                CallBridge.y((String) obj);
                return;
            case 6:
                CallBridge.g((CallBridge) obj);
                return;
            case 7:
                CallBridge.v((FloatWindowCallback) obj);
                return;
            case 8:
                ((CameraCaptureCallback) obj).notifyAfterCapture();
                return;
            case 9:
                ((androidx.camera.core.impl.q.c_2) obj).onError();
                return;
            case 10:
                ((CompletionTracker.Entry) obj).callback.onComplete();
                return;
            case 11:
                Camera2Capturer.a((Camera2Capturer) obj);
                return;
            case 12:
                ((ComponentActivity) obj).invalidateMenu();
                return;
            // Runs the pending runnable at most once: it is cleared after running, so a repeated
            // run does nothing.
            case 13: {
                ComponentActivity.f executor = (ComponentActivity.f) obj;
                Runnable runnable = executor.e;
                if (runnable != null) {
                    runnable.run();
                    executor.e = null;
                }
                return;
            }
            case 14:
                ConferenceRunningFragment.updateVideoSize((ConferenceRunningFragment) obj);
                return;
            // Makes the progress bar visible (0 is View.VISIBLE).
            case 15: {
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) obj;
                int minDelay = ContentLoadingProgressBar.f;
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(0);
                return;
            }
            // Focus is requested now, and the follow-up ViewActionRunnable of kind 21 is posted so
            // it runs later on the view's UI thread.
            case 16: {
                View focusView = (View) obj;
                focusView.requestFocus();
                focusView.post(new ViewActionRunnable(focusView, 21));
                return;
            }
            // Cancels the combined future, allowing interruption of running work.
            case 17:
                ((CombinedFuture) obj).cancel(true);
                return;
            // updatePopupState receives the current popup state before the stored popupShowing
            // field is overwritten with it.
            case 18: {
                InputFocusOwner focusOwner = (InputFocusOwner) obj;
                boolean popupShowing = focusOwner.dropdown.isPopupShowing();
                focusOwner.updatePopupState(popupShowing);
                focusOwner.popupShowing = popupShowing;
                return;
            }
            case 19:
                ((ECSurfaceViewRenderer) obj).requestLayout();
                return;
            case 20:
                EglRenderer.h((EglRenderer) obj);
                return;
            // Calls b() on every deferrable surface of the session, in list order.
            case 21:
                for (DeferrableSurface surface : ((ProcessingCaptureSession) obj).e) {
                    surface.b();
                }
                return;
            // Focuses the search view's p view and announces it with accessibility event 8
            // (TYPE_VIEW_FOCUSED). When F is set and an insets controller exists, the keyboard is
            // shown through it; otherwise InputMethodManager.showSoftInput is used with flag 1
            // (SHOW_IMPLICIT).
            case 22: {
                SearchView searchView = (SearchView) obj;
                View view = searchView.p;
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                if (searchView.F) {
                    InsetsControllerCompat insetsController = ContentCommitter.getInsetsController(view);
                    if (insetsController != null) {
                        insetsController.impl.showSoftInput();
                        return;
                    }
                }
                ContextColors.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            // The c view is pushed down by its own height before the animator set from h(true)
            // starts, e.g. a 200 px view starts at translationY 200.
            case 23: {
                com.google.android.material.search.e eVar = (com.google.android.material.search.e) obj;
                View view2 = eVar.c;
                view2.setTranslationY((float) view2.getHeight());
                AnimatorSet h = eVar.h(true);
                h.addListener(new com.google.android.material.search.c_2(eVar));
                h.start();
                return;
            }
            // Cancels the surface request's d future, allowing interruption.
            case 24:
                ((SurfaceRequest) obj).d.cancel(true);
                return;
            case 25:
                SurfaceTextureHelper.e((SurfaceTextureHelper) obj);
                return;
            // Stops the preview at most once; clearing previewStopper makes a second run a no-op.
            case 26: {
                PreviewController previewController = (PreviewController) obj;
                PreviewStreamStopper previewStreamStopper = previewController.previewStopper;
                if (previewStreamStopper != null) {
                    previewStreamStopper.stopPreview();
                    previewController.previewStopper = null;
                }
                return;
            }
            case 27:
                SystemInfoAndroid.d((SystemInfoAndroid) obj);
                return;
            case 28:
                TUICallEngineImpl.c((TUICallEngineImpl) obj);
                return;
            // Code 29 and every unmatched code, including negative ones, land here.
            default:
                TUILiveConnectionManagerImpl.g((TUILiveConnectionManagerImpl) obj);
                return;
        }
    }
}
