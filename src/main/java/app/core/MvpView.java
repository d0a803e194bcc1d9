/*
 * A screen of the model-view-presenter pair: it names the presenter that drives it, which the base
 * activity or fragment creates in onCreate and attaches the screen to.
 */
package app.core;

public interface MvpView<V, T> {
    T getPresenter();
}
