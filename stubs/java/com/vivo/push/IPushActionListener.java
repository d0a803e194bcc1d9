/*
 * Stand-in of vivo's push SDK (push vendor, not served): told the result state of a push action
 * such as turning push on; 0 means success.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
