/*
 * Casts each input to String and returns VoicePlayer.load of it; a non-String input throws
 * ClassCastException.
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
        return VoicePlayer.load((String) obj);
    }
}
