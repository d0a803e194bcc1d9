/*
 * Parses a server trace-settings JSON string into four fields and saves them to ConfigStorage.
 * Each field keeps its default, -1 or false, when its key is absent.
 */
package com.yuntongxun.ecsdk.core.model;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerTraceInner {
	public int level = -1;
	public boolean enabled =false;
	public int policy = -1;
	public int timeout = -1;

	public static ServerTraceInner setContent(String strObj) {
		ServerTraceInner traceInfo = new ServerTraceInner();
		// A null or empty string, or malformed JSON, leaves all the defaults. A type error partway
		// through keeps the fields already parsed. "enable" is true only for the integer 1, so 2
		// gives false.
		if (!ECSDKUtils.isNullOrNil(strObj)) {
			try {
				JSONObject json = new JSONObject(strObj);
				
				if(json.has("enable")) {
					traceInfo.enabled = json.getInt("enable") == 1;
				}
				
				if(json.has("level")) {
					traceInfo.level = json.getInt("level");
				}
				
				if(json.has("policy")) {
					traceInfo.policy = json.getInt("policy");
				}
				
				if(json.has("timeout")) {
					traceInfo.timeout = json.getInt("timeout");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return traceInfo;
	}

	public void save() {
		ConfigStorage configStorage = UserAgent.getConfigStorage();
		// All four values are written, including -1 defaults, so keys missing from the JSON
		// overwrite previously stored settings.
		configStorage.set(11, enabled);
		configStorage.set(12, policy);
		configStorage.set(10, level);
		configStorage.set(13, timeout);
	}
}
