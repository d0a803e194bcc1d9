/*
 * Value type pairing a channel name with an optional detail. Equality and hash use both fields,
 * while toString shows only the name.
 */
package app.core;

public final class ChannelInfo2 {
    /**
     * Has a null detail, which hashCode counts as 0.
     */
    public static final ChannelInfo2 UNKNOWN = new ChannelInfo2("UNKNOWN", null);
    public final String name;
    public final String detail;

    public ChannelInfo2(String str, String str2) {
        this.name = str;
        this.detail = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelInfo2)) {
            return false;
        }
        ChannelInfo2 lchannel = (ChannelInfo2) obj;
        if (!Preconditions.areEqual(this.name, lchannel.name) || !Preconditions.areEqual(this.detail, lchannel.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the detail hash, so name must be non-null here.
        int i = this.name.hashCode() * 31;
        String detail = this.detail;
        return i + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public final String toString() {
        // ("A", null) and ("A", "x") are unequal, yet both print as "A".
        return this.name;
    }
}
