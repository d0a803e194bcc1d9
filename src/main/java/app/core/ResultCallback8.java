/*
 * A callback that receives one result of type O through onActivityResult.
 */
package app.core;

public interface ResultCallback8<O> {
    void onActivityResult(O result);
}
