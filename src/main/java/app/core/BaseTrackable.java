/*
 * Abstract ActivityResultListener base that adds no members of its own.
 */
package app.core;

public abstract class BaseTrackable implements ActivityResultListener {}
