/*
 * The app's entry to ARouter, the path router between the plugins: init once with the
 * application, build a path into a Postcard (extras, then navigation), inject a page's
 * @Autowired fields, and look up a provider service by its interface. Every member is static, so
 * callers may go through getInstance() as well.
 */
package app.core;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterHelper {
    private static final RouterHelper INSTANCE = new RouterHelper();

    private RouterHelper() {
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Fills the @Autowired fields of a page or fragment from its arguments. */
    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public static void attach(Object target) {
        inject(target);
    }

    public static void extraInject(Object target) {
        inject(target);
    }

    /** The provider registered for the service interface; null when none is. */
    public static <T extends IProvider> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
