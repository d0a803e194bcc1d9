package app.core;

public class ResultHolder3 {
    private boolean result;

    public final boolean getResult() {
        return this.result;
    }
}
