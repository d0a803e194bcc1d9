/*
 * Stand-in of the skin library (not served): sets up the skin handling (withoutActivity), loads
 * a built-in skin by name (resources suffixed "_name", see SkinCompatResources) or the default,
 * remembers it in SkinPreference and tells the observers and the listener.
 */
package skin.support;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.observe.SkinObservable;
import skin.support.utils.SkinPreference;

public class SkinCompatManager extends SkinObservable {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;
    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private boolean mSkinStatusBarColorEnable = true;
    private boolean mSkinWindowBackgroundEnable = true;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SkinPreference.init(mAppContext);
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        return init(application);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        mSkinStatusBarColorEnable = enable;
        return this;
    }

    public boolean isSkinStatusBarColorEnable() {
        return mSkinStatusBarColorEnable;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        mSkinWindowBackgroundEnable = enable;
        return this;
    }

    public boolean isSkinWindowBackgroundEnable() {
        return mSkinWindowBackgroundEnable;
    }

    /** Loads the skin that was chosen last time. */
    public void loadSkin() {
        loadSkin(SkinPreference.getInstance().getSkinName(), null, SkinPreference.getInstance().getSkinStrategy());
    }

    public void loadSkin(String skinName, int strategy) {
        loadSkin(skinName, null, strategy);
    }

    /** Loads a built-in skin ("" or strategy NONE: the default) and tells everyone. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        String name = strategy == SKIN_LOADER_STRATEGY_NONE || skinName == null ? "" : skinName;
        if (strategy == SKIN_LOADER_STRATEGY_ASSETS && !name.isEmpty()) {
            if (listener != null) {
                listener.onFailed("skin packages in assets are not supported: " + name);
            }
            return;
        }
        SkinCompatResources.getInstance().setSkinName(name);
        SkinPreference.getInstance().setSkinName(name).setSkinStrategy(name.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : strategy);
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }
}
