/*
 * Single callback that implementers receive through onVoipCallReleased, which takes no arguments
 * and returns nothing.
 */
package app.core;

/**
 * 通话释放监听器
 */
public interface VoipCallListener {

    public void onVoipCallReleased();
    
}
