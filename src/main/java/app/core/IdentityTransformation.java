/*
 * Hands back the resource it receives, unchanged, under a fixed id, so it does nothing when used
 * as a transformation. One shared instance serves all types.
 */
package app.core;

public final class IdentityTransformation<Z> implements DataLoadProvider<Z, Z> {
    public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

    public IdentityTransformation() {
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final RecyclableResource<Z> transform(RecyclableResource<Z> z) {
        return z;
    }
}
