/*
 * Stand-in for the media engine's screen capture helper (package capture): the engine keeps one
 * per instance; capturing the screen is not part of this stand-in, so it holds no state.
 */
package capture;

public class ScreenCapture {
}
