/*
 * The skin observer of one emoji panel tab label: when the skin changes it has the label reapply
 * its skinned background (EmojiGroupLabel.applySkin).
 */
package app.core;

import com.yuntongxun.plugin.uikit.view.EmojiGroupLabel;

import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;

public final class EmojiGroupLabelSkinObserver implements SkinObserver {

    private final EmojiGroupLabel mLabel;

    public EmojiGroupLabelSkinObserver(EmojiGroupLabel label) {
        mLabel = label;
    }

    @Override
    public void updateSkin(SkinObservable observable, Object arg) {
        mLabel.applySkin();
    }
}
