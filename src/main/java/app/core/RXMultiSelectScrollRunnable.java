/*
 * Scrolls the contact view's scroll container horizontally to an x offset equal to the content
 * layout's measured width, keeping y at 0. The width is read when run executes, not when the
 * runnable is built.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.base.RXMultiSelectContactView;

public final class RXMultiSelectScrollRunnable implements Runnable {
    final RXMultiSelectContactView contactView;

    public RXMultiSelectScrollRunnable(RXMultiSelectContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public final void run() {
        RXMultiSelectContactView.getScrollView(contactView).scrollTo(RXMultiSelectContactView.getContentLayout(contactView).getMeasuredWidth(), 0);
    }
}
