/*
 * Declares a nested callback interface whose single no-argument method, onFinish, signals
 * completion.
 */
package app.core;

public abstract class AppInitHolder {

    public interface FinishListener {

        void onFinish();


    }


}
