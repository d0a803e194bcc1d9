/*
 * Provider subclass that adds only the MSG_INIT constant, with value 0.
 */
package app.core;

public final class ChatMessageHandler extends BaseRtkProvider {
    public static final int MSG_INIT=0;
}
