/*
 * Registers a contract with an output callback, returning a handle typed by input.
 */
package app.core;

public interface ResultCaller {
    <I, O> ResultCallback11<I> registerForActivityResult(ResultContract<I, O> contract, ResultCallback8<O> contract1);
}
