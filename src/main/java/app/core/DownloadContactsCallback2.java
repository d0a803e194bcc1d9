/*
 * Handles the reply to a department download request. A successful response with a body is parsed
 * as JSON into a DepartmentResponse, turned into department records, and saved through the shared
 * DepartmentDbTools instance. Failures and unsuccessful or empty responses change nothing.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadContactsCallback2 implements Callback {

    final DownloadContactsReceiver receiver;

    public DownloadContactsCallback2(DownloadContactsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Object responseBody = null;
        if (response != null) responseBody = response.body();
        if (response != null
                && response.isSuccessful()
                && responseBody != null) {
            // The untyped body is turned into text with toString, so it must print as the JSON
            // itself. Malformed JSON makes fastjson throw out of onResponse.
            List<RXDepartment> listDepartment = JSON.parseObject(responseBody.toString(), DepartmentResponse.class).toDepartments();
            DepartmentDbTools.getInstance().saveList(listDepartment, true);
        }
    }
}
