/*
 * Maps a resource id to its counterpart in the active skin. A single instance is held in the
 * nested Holder and created when Holder loads.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import skin.support.content.res.SkinCompatResources;

/**
 * Skin support control.
 */
public class SkinResourceResolver {

    public static class Holder {
        private static SkinResourceResolver INSTANCE = new SkinResourceResolver();

        private Holder() {
        }

        public static SkinResourceResolver getInstance() {
            return Holder.INSTANCE;
        }
    }

    public SkinResourceResolver(int i) {
        this();
    }

    private SkinResourceResolver() {
    }

    public static int resolveSkinResId(AppCompatActivity activity, int id) {
        // With the default skin, or when the skin has no match and returns 0, the original id is
        // returned unchanged.
        if (!SkinCompatResources.getInstance().isDefaultSkin()) {
            int spaceId = SkinCompatResources.getInstance().getTargetResId(activity, id);
            if (spaceId != 0) {
                return spaceId;
            }
        }
        return id;
    }
}
