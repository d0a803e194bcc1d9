/*
 * Casts each input (a video address) to String and returns its length in seconds
 * (MediaDurationFunction.readDurationSeconds); a non-String input throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;

public final class StringMapperFunction implements Function {
    final FavoriteVideoDetailFragment fragment;

    public StringMapperFunction(FavoriteVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MediaDurationFunction.readDurationSeconds((String) obj);
    }
}
