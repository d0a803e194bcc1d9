package app.core;

/**
 * Dialog builder subtype whose constructors keep no state; attach only casts the given dialog to
 * this type and throws ClassCastException for any other dialog.
 */
public class ItemViewBuilder extends ActionDialog<ItemViewBuilder> {

    // Listener
    private OnViewListener mOnViewListener;

    public ItemViewBuilder() {
    }

    public ItemViewBuilder(int i) {
    }

    @Override
    public void attach(ActionDialog actionDialog) {
        ItemViewBuilder itemViewBuilder = (ItemViewBuilder) actionDialog;
    }

    public interface OnViewListener {

    }
}
