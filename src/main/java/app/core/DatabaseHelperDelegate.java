/*
 * One module's part of the app database: the greenDAO DAO classes it owns (a DaoConfig is made for
 * each when the database opens), the provider that builds its DAOs on the session, and the SQL
 * that creates its tables and upgrades them between schema versions.
 */
package app.core;

import java.util.ArrayList;

public interface DatabaseHelperDelegate {
    /** DAO classes of the module. */
    ArrayList getDaoClasses();

    /** Builds the module's DAOs once the session exists. */
    DataProvider2 createHelper();

    /** Creates the module's tables in a new database. */
    void onCreate(DatabaseHolder db);

    /** Brings the module's tables from oldVersion to newVersion. */
    void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion);
}
