/*
 * ResultSet entry that records its owning ResultSet and a text label, and sets the inherited
 * entryLabel.
 */
package app.core;

public final class ResultWrapper extends ResultSet.Entry {

    public final ResultSet parent;
    public final String label;

    public ResultWrapper(ResultSet resultset, ResultSet.Label label2, String s) {
        parent = resultset;
        label = s;
        entryLabel = label2;
    }
}
