/*
 * Every subclass gets its string form from DateTimeZones.DefaultStyle.format, marked @ToString for
 * Joda-Convert.
 */
package app.core;

import org.joda.convert.ToString;

public abstract class AbstractRecord extends BaseEntity {

    @Override
    @ToString
    public final String toString() {
        return DateTimeZones.DefaultStyle.format(this);
    }

}
