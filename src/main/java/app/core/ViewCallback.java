/*
 * Callback interface through which a view reports its display lifecycle and progress.
 */
package app.core;

/**
 * 自定义回调接口
 */
public interface ViewCallback {
    void onShow();
    void onDismiss();
    void onHide();
    void onReset();
    void onProgress(int url, int time);
    void onFinish();
    void onCancel();
}
