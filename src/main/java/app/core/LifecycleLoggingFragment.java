/*
 * Logs create, pause, stop and destroy through Logger5, tagged with the runtime subclass's simple
 * name, each after the base Fragment callback runs. Only onCreate stays overridable, and an
 * override must call super to keep its log line.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class LifecycleLoggingFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger5.log(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger5.log(getClass().getSimpleName(), "onDestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger5.log(getClass().getSimpleName(), "onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger5.log(getClass().getSimpleName(), "onStop");
    }
}
