/*
 * Maps call failure reason codes to string resource IDs. The map is filled once in a static block
 * and read by getReasonResId, which falls back to voip_no_resp for any unknown code.
 */
package app.core;

import com.yuntongxun.plugin.voip.R;

import java.util.HashMap;
import java.util.Map;

public class ReasonCodeMapper {

	/**
	 * voip_calling_busy is passed in three calls, so several codes can lead to the same message.
	 */
	private static final Map<Integer, Integer> sReasonsMap = new HashMap<Integer, Integer>();
	
	// each call registers a reason code and hands back the next code
	static{
	    // Each returned code is passed into the following call, so reordering these lines changes
	    // which code pairs with which message.
	    Integer code = SharedHelpers.putAndReturn(R.string.voip_calling_busy, (HashMap) sReasonsMap, 175603, 175404);
	    code = SharedHelpers.putAndReturn(R.string.voip_calling_notfound, (HashMap) sReasonsMap, code, 175408);
	    code = SharedHelpers.putAndReturn(R.string.voip_calling_timeout, (HashMap) sReasonsMap, code, 175409);
	    code = SharedHelpers.putAndReturn(R.string.voip_calling_no_answer, (HashMap) sReasonsMap, code, 175486);
	    code = SharedHelpers.putAndReturn(R.string.voip_calling_busy, (HashMap) sReasonsMap, code, 175487);
	    code = SharedHelpers.putAndReturn(R.string.voip_calling_busy, (HashMap) sReasonsMap, code, 175488);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_error, (HashMap) sReasonsMap, code, 175700);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_fail_connection_failed_auth, (HashMap) sReasonsMap, code, 175702);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_fail_not_find_appid, (HashMap) sReasonsMap, code, 175704);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_fail_not_online_only_call, (HashMap) sReasonsMap, code, 175705);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_auth_failed, (HashMap) sReasonsMap, code, 175707);
	    code = SharedHelpers.putAndReturn(R.string.voip_meeting_not_exist, (HashMap) sReasonsMap, code, 175708);
	    code = SharedHelpers.putAndReturn(R.string.voip_meeting_pass_error, (HashMap) sReasonsMap, code, 175307);
	    code = SharedHelpers.putAndReturn(R.string.voip_call_other_end_answers, (HashMap) sReasonsMap, code, 175308);
	    // The last returned code becomes a key directly, paired with
	    // voip_call_fail_no_pay_account.
	    sReasonsMap.put(SharedHelpers.putAndReturn(R.string.voip_str_rejected_other, (HashMap) sReasonsMap, code, 175710), R.string.voip_call_fail_no_pay_account);
	}
	
	/**
	 * 错误码对应内容资源ID
	 * @param reason 错误码
	 * @return 资源ID
	 */
	public static int getReasonResId(int reason) {
		// containsKey guards the get, whose null result would fail on unboxing to int.
		if(sReasonsMap.containsKey(reason)) {
			return sReasonsMap.get(reason);
		}
		return R.string.voip_no_resp;
	}
}
