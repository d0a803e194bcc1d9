/*
 * Abstract query base that forwards its DAO, SQL text and initial values unchanged to
 * QueryResult2.
 */
package app.core;

public abstract class QueryBase<T> extends QueryResult2<T> {
    public QueryBase(BaseDao<T, ?> dao, String sql, String[] initialValues) {
        super(dao, sql, initialValues);
    }
}
