/*
 * Passes a ResultHolder.Result to the target, replacing null with a new Result built from -3.
 * Objects of any other type make the cast fail.
 */
package app.core;

public final class ResultConsumer implements Callback2 {
    public final ResultTarget target;

    public ResultConsumer(ResultTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        ResultHolder.Result result = (ResultHolder.Result)object;
        result = result == null ? new ResultHolder.Result(-3) : result;
        this.target.onResult(result);
    }
}
