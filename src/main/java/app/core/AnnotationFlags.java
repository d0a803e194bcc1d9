/*
 * Records once whether info holds a ConfListenerStub entry; active starts false and can be
 * changed.
 */
package app.core;

public final class AnnotationFlags {

    public final boolean hasAnnotation;
    public boolean active = false;

    public AnnotationFlags(DatabaseHolder info) {
        this.hasAnnotation = info.get(ConfListenerStub.class) != null;
    }
}
