/*
 * Describes one entity column as an immutable record: its ordinal, Java type, column name, whether
 * it is primitive, and its table column. eq and notEq build greenDAO conditions that pair this
 * column with an SQL operator and a value to bind.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

public final class Property2 {

    public final int ordinal;

    public final Class<?> type;

    public final String columnName;

    public final boolean primitive;

    public final String tableColumn;

    public Property2(int ordinal, Class<?> type, String columnName, boolean primitive, String tableColumn) {
        this.ordinal = ordinal;
        this.type = type;
        this.columnName = columnName;
        this.primitive = primitive;
        this.tableColumn = tableColumn;
    }

    /** Creates a {@link WhereCondition} for the given property of an entity. */
    public final WhereCondition eq(Object value) {
        // The value is not written into the SQL; the "?" placeholder is bound to it later, and
        // notEq does the same with "<>?".
        return new WhereCondition.StringCondition(columnName + "=?", value);
    }

    /** Creates a {@link WhereCondition} for the given property of an entity. */
    public final WhereCondition notEq(Object value) {
        return new WhereCondition.StringCondition(columnName + "<>?", value);
    }
}
