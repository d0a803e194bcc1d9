/*
 * Keeps integer-keyed config values in a map that is loaded once from a serialized file and
 * rewritten in full on every set. getConfigFileStorage builds one shared instance on first call,
 * on a fixed file under the SDK data path, and makes sure the SDK data directory exists on each
 * call. get reads only the in-memory map, while set updates the map and then saves it through a
 * temporary file. If the file cannot be read or holds anything unexpected, the instance starts
 * from an empty map.
 */
package com.yuntongxun.ecsdk.core.storage;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A storage tool.
 * 
 * 
 */
public class ConfigFileStorage implements IConfigStorage {
	private String mConfigPath;
	private Map<Integer, Object> mConfigMap = null;
	private static final String TAG = ECLogger.getLogger(ConfigFileStorage.class);
	
	private static ConfigFileStorage mConfig = null;

	/**
	 * Get config value by id.
	 * 
	 * @param id
	 *            the config id.
	 * @return the config value.
	 */
	@Override
	public Object get(int id) {
		return mConfigMap.get(id);
	}

	
	/**
	 * Falls back to defaultValue only when the id is absent or mapped to null; a stored value of
	 * any type is returned unchanged.
	 */
	public Object get(int id, String defaultValue) {
		Object obj = get(id);
		if (obj == null) {
			return defaultValue;
		}
		return obj;
	}

	private ConfigFileStorage(String configPath) {
		mConfigPath = configPath;
		initConfig();
	}

	/**
	 * Get the storage instance.
	 * 
	 * @return the {@link ConfigFileStorage} instance.
	 */
	public static ConfigFileStorage getConfigFileStorage() {
		// Created on first call only, so the file path is fixed from then on and later calls reuse
		// the same map.
		if (mConfig == null) {
			mConfig = new ConfigFileStorage(ConstantsStorage.SDK_DATA_PATH + "systemInfo.cfg");
		}
		
		File sdkDd = new File(ConstantsStorage.SDK_DATA_PATH_PARENT);

		if (!sdkDd.exists()) {
			sdkDd.mkdir();
		}
		return mConfig;
	}

	@SuppressWarnings("unchecked")
	private void initConfig() {

		try {
			File f = new File(mConfigPath);
			if (!f.exists()) {
				f.createNewFile();
			}
			// An empty file, for example one just created above, means nothing has been saved yet;
			// returning an empty map here avoids ObjectInputStream failing on a missing stream
			// header.
			if (f.length() == 0) {
				mConfigMap = new HashMap<Integer, Object>();
				return;
			}

			FileInputStream fis = new FileInputStream(f);
			try {
				// The file lies on shared storage: only the classes set() stores (Integer keys and
				// uin, String values) are resolved, anything else throws and leaves an empty map.
				ObjectInputStream ois = new ObjectInputStream(fis) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						// Number is listed because deserializing an Integer also resolves its
						// superclass descriptor, which is Number.
						if (!Arrays.asList("java.util.HashMap", "java.lang.Integer", "java.lang.Number").contains(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "not allowed in config file");
						}
						return super.resolveClass(desc);
					}
				};

				this.mConfigMap = (Map<Integer, Object>) ois.readObject();
				ois.close();
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			// Any read, cast or class-check failure ends here, so the old file contents are
			// ignored in memory and are replaced on the next save.
			mConfigMap = new HashMap<Integer, Object>();
		}
	}

	private void saveConfig() {

		try {
			// Writing to a sibling ".tmp" file and renaming it over the config path keeps the
			// previous file whole if writing fails part way.
			File tmp = new File(mConfigPath + ".tmp");
			FileOutputStream fos = new FileOutputStream(tmp);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(mConfigMap);
				oos.close();
				fos.flush();
			} finally {
				fos.close();
			}
			tmp.renameTo(new File(mConfigPath));
		} catch (IOException e) {
			ECLogger.printErrStackTrace(TAG, e, "get IOException");
		}
	}

	@Override
	public void set(int id, Object value) {
		// The map keeps the new value even if saving fails, because saveConfig only logs the
		// IOException.
		mConfigMap.put(id, value);
		saveConfig();
	}
}
