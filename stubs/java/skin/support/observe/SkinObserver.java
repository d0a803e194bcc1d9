/*
 * Stand-in of the skin library (not served): an object told when the skin changes.
 */
package skin.support.observe;

public interface SkinObserver {
    void updateSkin(SkinObservable observable, Object arg);
}
