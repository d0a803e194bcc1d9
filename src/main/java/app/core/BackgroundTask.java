/*
 * Runnable that switches on taskType to run one of several unrelated jobs on the object passed in,
 * which each case casts to the type it needs. Types 2 to 4 cover clip-image fitting, hiding the
 * selector panel and fetching mail filter folders; any other value does nothing. A target of the
 * wrong type for its case throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;
import cn.selrovel.imageselector.view.ClipImageView;
import cn.selrovel.library.core.response.EmailFilterResponse;
import cn.selrovel.library.core.base.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object target;

    public BackgroundTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 2:
                // Scales the image to cover the clip area and centers it
                ClipImageView cl = (ClipImageView) target;
                float intrinsicHeight = cl.imageHeight;
                float intrinsicWidth = cl.imageWidth;
                // The larger factor makes the image cover both clip sides: a 400 x 200 image with
                // a 300 x 300 clip gives max(0.75, 1.5) = 1.5, scaling it to 600 x 300.
                float max = Math.max(cl.clipWidth / intrinsicWidth, cl.clipHeight / intrinsicHeight);
                cl.drawMatrix.postScale(max, max);
                // Offsets use the view's own size: a 600 px wide scaled image in a 500 px wide
                // view moves left by 50.
                cl.drawMatrix.postTranslate(-(((intrinsicWidth * max) - cl.getWidth()) / 2.0f), -(((intrinsicHeight * max) - cl.getHeight()) / 2.0f));
                cl.setImageMatrix(cl.drawMatrix);
                return;
            case 3:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                View view = imageSelectorActivity.panelView;
                // The panel is pushed down by its own height, hidden with visibility 8 (GONE) and
                // given background -1, opaque white.
                view.setTranslationY(view.getHeight());
                imageSelectorActivity.panelView.setVisibility(View.GONE);
                imageSelectorActivity.panelView.setBackgroundColor(-1);
                return;
            case 4:
                // Fetches the mail folders used for notification filtering and stores them
                ContextHolder contextHolder = (ContextHolder) target;
                String ssoUrl = PreferenceStore.getString(contextHolder.context, "selrovel_sdk_sso_url");
                Context context = contextHolder.context;
                // A cookie interceptor is built only when a cookie header was stored; otherwise
                // null is passed.
                CookieInterceptor cookieInterceptor = TextUtils.isEmpty(PreferenceStore.getString(context, "selrovel_sdk_cookieHeader")) ? null : new CookieInterceptor(PreferenceStore.getString(context, "selrovel_sdk_cookieHeader"));
                String str2 = "sid=" + PreferenceStore.getString(context, "selrovel_sdk_coremail_sid");
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                jSONArray.put("ws_msg_notify_folder");
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put("@ou");
                // put on a fresh JSONObject with these keys is not expected to throw; on a
                // JSONException the body is sent with whatever was added.
                try {
                    jSONObject.put("optionalAttrIds", jSONArray);
                    jSONObject.put("attrIds", jSONArray2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jSONObject2 = jSONObject.toString();
                Object response = MailApiClient.execute(MailApiClient.buildUrl(ssoUrl, "coremail/s/json?func=user:getAttrs"), "coremail/s/json?func=user:getAttrs", str2, cookieInterceptor, jSONObject2, false);
                BaseResponse result = CommonUtils3.parseResponse(response, "coremail/s/json?func=user:getAttrs");
                // Only a successful response is cast to EmailFilterResponse and saved, so failures
                // leave the stored folders unchanged.
                if (result.isSuccess()) {
                    EmailFilterResponse filterResponse = (EmailFilterResponse) result;
                    PreferenceStore.putString(context, "selrovel_email_filter_folder", filterResponse.allowedFolders);
                    LogUtil.info("b", "Update email filter folders:" + filterResponse.toString());
                }
                return;
            default:
                // Other kinds (library jobs left out, see removed-branches.md) do nothing.
                return;
        }
    }
}
