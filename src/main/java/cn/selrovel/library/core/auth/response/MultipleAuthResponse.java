/*
 * Adds a temporary session id and vcUid to the base status code; toString prints both, followed by
 * code.
 */
package cn.selrovel.library.core.auth.response;

import androidx.annotation.NonNull;

import cn.selrovel.library.core.base.BaseResponse;

public class MultipleAuthResponse extends BaseResponse
{
	public String tempSid = null;
	public String vcUid   = null;

	@NonNull
	@Override
	public final String toString()
	{
		return "MultipleAuthResponse{" +
				"tempSid='" + tempSid + '\'' +
				", vcUid='" + vcUid + '\'' +
				", " +
				"code='" + code + '\'' +
				'}';
	}
}
