/*
 * Presenter of the create-live screen: it holds the screen as its CreateLiveView until onDestroy
 * drops it. The API callbacks (CreateLiveResponseCallback, CreateLiveCallback2) read the view
 * through getView and do nothing once it is null.
 */
package app.core;

public final class CreateLiveActivityHost implements BasePresenter3 {
    private CreateLiveView view;

    public CreateLiveActivityHost(CreateLiveView view) {
        this.view = view;
    }

    public static CreateLiveView getView(CreateLiveActivityHost host) {
        return host.view;
    }

    @Override
    public final void onDestroy() {
        this.view = null;
    }
}
