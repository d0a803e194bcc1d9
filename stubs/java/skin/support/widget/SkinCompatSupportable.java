/*
 * Stand-in of the skin library (not served): a view that re-reads its resources for the skin.
 */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
