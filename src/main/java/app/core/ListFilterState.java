/*
 * A value object holding a maximum count and two flags, compared field by field. DEFAULT is one
 * shared, mutable instance whose maxCount is Integer.MAX_VALUE and whose flags are both true.
 */
package app.core;

public final class ListFilterState implements com.facebook.imagepipeline.image.QualityInfo {
    public static final ListFilterState DEFAULT;
    public boolean checked;
    public int maxCount;
    public boolean visible;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof ListFilterState) && this.maxCount == ((ListFilterState) obj).maxCount && this.checked == ((ListFilterState) obj).checked && this.visible == ((ListFilterState) obj).visible;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flags toggle bits 22 and 23 of maxCount. For DEFAULT, 0x7FFFFFFF ^ 0x400000 ^
        // 0x800000 = 0x7F3FFFFF, so objects that equals treats as equal get the same hash.
        return this.maxCount ^ (this.checked ? 0 ^ 4194304 : 0) ^ (this.visible ? 0 ^ 8388608 : 0);
    }

    // The QualityInfo view of the fields: maxCount is the quality, checked means good enough and
    // visible means full quality.
    @Override
    public final int getQuality() {
        return this.maxCount;
    }

    @Override
    public final boolean isOfGoodEnoughQuality() {
        return this.checked;
    }

    @Override
    public final boolean isOfFullQuality() {
        return this.visible;
    }

    static {
        ListFilterState listFilterState = new ListFilterState();
        listFilterState.maxCount = Integer.MAX_VALUE;
        listFilterState.checked = true;
        listFilterState.visible = true;
        // Every user of DEFAULT shares this one object, so changing its public fields changes it
        // for all of them.
        DEFAULT = listFilterState;
    }
}
