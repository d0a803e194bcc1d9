/*
 * Error that carries an error code and a sub-code, with the fixed type value 10005.
 */
package app.core;

public final class ResultCodeError extends ValueProvider {

    public final int errorCode;
    public final int subCode;

    public ResultCodeError(int i_errorCode, int i_subCode) {
        this.errorCode = i_errorCode;
        this.subCode = i_subCode;
    }

    @Override
    public final int getValue() {
        return 10005;
    }
}
