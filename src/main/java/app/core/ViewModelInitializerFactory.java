/*
 * Creates view models by finding the requested class among the registered initializer holders and
 * invoking the matching initializer with the request extras.
 */
package app.core;

public final class ViewModelInitializerFactory implements androidx.lifecycle.o_2.b {
    public final ViewModelInitializerHolder<?>[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializerHolder<?>... viewModelInitializerHolderVarargs) {
        initializers = viewModelInitializerHolderVarargs;
    }

    @Override
    public final CloseableTagHolder b(Class modelClass, RequestExtras requestExtras) {
        ViewModelInitializerHolder<?>[] viewModelInitializerHolderArr = this.initializers;
        CloseableTagHolder model = null;
        // The loop does not stop at a match, so with duplicate registrations the last matching
        // holder wins; a result that is not a CloseableTagHolder counts as no result.
        for (ViewModelInitializerHolder<?> holder : viewModelInitializerHolderArr) {
            if (holder.viewModelClass.equals(modelClass)) {
                Object created = holder.initializer.invoke(requestExtras);
                model = created instanceof CloseableTagHolder ? (CloseableTagHolder) created : null;
            }
        }
        if (model != null) {
            return model;
        }
        // No match, or a result of the wrong type, ends in an IllegalArgumentException naming the
        // class.
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }
}
