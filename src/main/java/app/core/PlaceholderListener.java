package app.core;

public final class PlaceholderListener implements MarkerBase {

    public PlaceholderListener() {
    }
}
