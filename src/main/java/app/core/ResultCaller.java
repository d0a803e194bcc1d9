/*
 * Registers a contract with an output callback, returning a handle typed by input.
 */
package app.core;

import androidx.activity.result.contract.ActivityResultContract;

public interface ResultCaller {
    <I, O> ResultCallback11<I> registerForActivityResult(ActivityResultContract<I, O> contract, ResultCallback8<O> contract1);
}
