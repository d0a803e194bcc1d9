/*
 * Holds one description string and reports a null description as an empty string.
 */
package app.core;

public final class DescriptionHolder {
    private String descrption;

    public DescriptionHolder(String descrption) {
        this.descrption = descrption;
    }

    public final String getDescription() {
        return descrption == null ? "" : descrption;
    }
}
