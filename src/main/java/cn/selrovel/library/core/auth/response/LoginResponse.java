/*
 * Extends the base status response with the session, account and option fields a login returns;
 * only code comes from the parent.
 */
package cn.selrovel.library.core.auth.response;

import androidx.annotation.NonNull;

import cn.selrovel.library.core.base.BaseResponse;

import java.util.ArrayList;

import app.core.ItemInfo;

public class LoginResponse extends BaseResponse
{
	public String                  orgId        = null;
	public String                  sid          = null;
	public String                  uid          = null;
	public String                  webUrlSuffix = null;
	public String                  webname      = null;
	public String                  requestUrl   = null;
	/**
	 * Printed in toString through ItemInfo's own string form.
	 */
	public ItemInfo                loginOption  = null;
	public String                  primaryEmail = null;
	public ArrayList<String>       support2FAChallengeTypes;

	public LoginResponse()
	{
		support2FAChallengeTypes = new ArrayList<>();
	}

	/**
	 * Lists the identity, session and option fields, then the inherited code.
	 */
	@NonNull
	@Override
	public final String toString()
	{
		return "LoginResponse{" + "uid='" + uid + '\'' + ", sid='" + sid + '\'' + ", orgId='" + orgId + '\'' + ", webname='" + webname + '\'' + ", primaryEmail='"
				+ primaryEmail + '\'' + ", requestUrl='" + requestUrl + '\'' + ", loginOption=" + loginOption + ", " + "code='" + code + '\'' + '}';
	}
}
