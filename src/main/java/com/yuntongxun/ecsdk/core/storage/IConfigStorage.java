/*
 * A settings store keyed by number: get reads a value, set writes one. ConfigFileStorage keeps
 * such settings in a file.
 */
package com.yuntongxun.ecsdk.core.storage;

public interface IConfigStorage {

	Object get(int id);

	void set(int id, Object value);
}
