/*
 * A table factory: gives the SQL statements that create one storage's tables and indexes.
 * ECSqliteDB keeps the registered factories and runs their statements when a database opens.
 */
package com.yuntongxun.ecsdk.core.storagebase;

public interface IFactory {

	String[] buildSql();
}
