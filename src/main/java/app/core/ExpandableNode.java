/*
 * Contract for a tree node that reports its children and depth level and holds a mutable expanded
 * flag.
 */
package app.core;

import java.util.List;

public interface ExpandableNode<T> {
    List<T> getChildren();
    int getLevel();
    boolean isExpanded(); // 是否已展开
    void setExpanded(boolean expanded);
}
