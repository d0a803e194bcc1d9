/*
 * Receives the server key of one uploaded attachment of the new-schedule form: the key joins the
 * form's uploaded keys, and once every attachment has one the schedule is submitted. An empty key
 * means the upload failed, which lets the finish action be tapped again.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

public final class UploadImageCallback {
    final CreateCalendarFragment2 fragment;

    public UploadImageCallback(CreateCalendarFragment2 fragment) {
        this.fragment = fragment;
    }

    public void onResult(final String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(key)) {
                    CreateCalendarFragment2.enableFinishClick(fragment);
                    return;
                }
                List<String> uploaded = CreateCalendarFragment2.getUploadImageArr(fragment);
                uploaded.add(key);
                if (uploaded.size() >= CreateCalendarFragment2.getAppendixArr(fragment).size()) {
                    fragment.submitCalendar();
                }
            }
        });
    }
}
