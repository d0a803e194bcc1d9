/*
 * Opens a database through an SQLiteOpenHelper and routes its lifecycle callbacks. The nested
 * helper creates every table by handing each registered delegate in AppDatabase.mList the same
 * DatabaseHolder. It turns version upgrades into a call to migrate, which subclasses override.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.util.ArrayList;

public abstract class DatabaseOpenHelper
  extends SQLiteOpenHelper
{
  public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
  {
    super(context, name, factory, version);
  }
  
  /**
   * Does nothing by default, so an upgrade leaves the schema unchanged unless a subclass overrides
   * this.
   */
  public void migrate(DatabaseHolder holder, int oldVersion, int newVersion) {}
  
  public static class CreateTablesOpenHelper
    extends DatabaseOpenHelper
  {
    public CreateTablesOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
      super(context, name, factory, version);
    }
    
    @Override
    public final void onCreate(SQLiteDatabase database)
    {
      DatabaseHolder holder = new DatabaseHolder(database);
      Log.i("greenDAO", "Creating tables for schema version 37");
      ArrayList<DatabaseHelperDelegate> delegates = AppDatabase.mList;
      // The size is read once, delegates are visited in list order, and null entries are skipped.
      int size = delegates.size();
      int index = 0;
      while (index < size)
      {
        DatabaseHelperDelegate delegate = delegates.get(index);
        index++;
        if (delegate != null) {
          delegate.onCreate(holder);
        }
      }
    }
    
    @Override
    public final void onOpen(SQLiteDatabase database) {}
    
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
      migrate(new DatabaseHolder(database), oldVersion, newVersion);
    }
  }
}
