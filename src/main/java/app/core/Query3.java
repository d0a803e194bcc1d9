/*
 * Query over a DAO, table name and columns, whose Builder creates a fresh query for each session.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;

public final class Query3<T>
  extends QueryBase<T>
{
  // Not meant to be constructed without arguments; always fails
  public Query3()
  {
    super(null, null, null);
    throw null;
  }
  
  public Query3(AbstractDao dao, String tableName, String[] columns)
  {
    super((BaseDao)dao, tableName, columns);
  }
  
  public static final class Builder<T2>
    extends ThreadScopedCache
  {
    public Builder(AbstractDao dao, String tableName, String[] columns)
    {
      super(dao, tableName, columns);
    }
    
    @Override
    public final QueryResult2 createSession()
    {
      // Each query gets its own copy of the column array, so changes to one do not reach the
      // builder or other queries.
      String[] columnsCopy = (String[])columns.clone();
      AbstractDao queryDao = dao;
      String name = tableName;
      return new Query3(queryDao, name, columnsCopy);
    }
  }
}
