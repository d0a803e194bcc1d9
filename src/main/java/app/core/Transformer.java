package app.core;

public interface Transformer<I, O> {
    O apply(I input);
}
