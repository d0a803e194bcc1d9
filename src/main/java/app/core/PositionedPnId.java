/*
 * Pairs a pnId string with an int position; only the position can be read back.
 */
package app.core;

public final class PositionedPnId {

    private int pnPosition;

    private String pnId;

    public PositionedPnId(String pnId, int position) {
        this.pnPosition = position;
        this.pnId = pnId;
    }

    public final int getPosition() {
        return this.pnPosition;
    }
}
