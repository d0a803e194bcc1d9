/*
 * Wraps one description string and returns it through getDescription, giving an empty string in
 * place of null.
 */
package app.core;

public final class DescriptionText {
    private String descrption;

    public DescriptionText(String str) {
        this.descrption = str;
    }

    public final String getDescription() {
        String str = this.descrption;
        return str == null ? "" : str;
    }
}
