/*
 * Keeps the given ChipSelectionManager in a public field and is typed as a checked-change listener
 * for CheckableItem.
 */
package app.core;

// 对 ChipSelectionManager 的包装器
public final class SourceWrapper implements CheckableItem.OnCheckedChangeListener<CheckableItem<Object>> {

    public final ChipSelectionManager source;

    public SourceWrapper(ChipSelectionManager source) {
        this.source = source;
    }

}
