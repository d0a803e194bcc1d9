/*
 * Wraps an Android LocaleList as a Supplier4 and passes equality, hashing and text through to the
 * list, so holders compare by their locales.
 */
package app.core;

import android.os.LocaleList;

public final class LocaleListHolder implements Supplier4 {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final Object get() {
        return this.localeList;
    }

    /**
     * Compares with whatever the other Supplier4's get returns, so any supplier holding an equal
     * LocaleList counts as equal.
     */
    public final boolean equals(Object obj) {
        return this.localeList.equals(((Supplier4) obj).get());
    }

    public final int hashCode() {
        return this.localeList.hashCode();
    }

    public final String toString() {
        return this.localeList.toString();
    }
}
