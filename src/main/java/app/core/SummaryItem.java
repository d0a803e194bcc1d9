/*
 * One line of a notification's summary list: a property name and its text, e.g. "Applicant" and
 * "Zhang San".
 */
package app.core;

public class SummaryItem {
    private String property;
    private String text;

    public final String getProperty() {
        return property;
    }

    public final void setProperty(String property) {
        this.property = property;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
