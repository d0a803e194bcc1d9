/*
 * Contract for handing a ComponentActivity to something that binds to it.
 */
package app.core;

import androidx.activity.ComponentActivity;

public interface ActivityBinder {
    void bindActivity(ComponentActivity componentActivity);
}
