/*
 * Draws the header of a moments feed: the owner's avatar, name and signature, plus a strip
 * announcing new push messages. Content comes either from the static moment fields in CommonUtils2
 * through refreshHeader or from an employee record through bindEmployee. Both methods end by
 * installing a click listener on the avatar, so whichever runs last decides what a tap does.
 * showPushMessage toggles the strip, and the constructor calls it with zero so the strip starts
 * hidden. The static getters expose private state to code holding a view reference, such as the
 * CoverClickListener given this view.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.CirclePushMessage;
import app.core.CommonUtils2;
import app.core.EmployeeAvatarClickListener;
import app.core.GlideImageHelper;
import app.core.ImHelpManager;
import app.core.InviteUserManager;
import app.core.MiscUtils;
import app.core.MomentFragment;
import app.core.MomentNavigator;
import app.core.StringUtils2;

public class CircleCoverView extends LinearLayout {

    private Context mContext;
    private OnOpenPushMessageListener onOpenPushMessageListener;

    public ImageView avatar;
    public TextView nameTv;
    public TextView signatureTv;
    public View pushMessageLayout;
    public ImageView pushAvatar;
    public TextView pushMessageCount;

    public CircleCoverView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CircleCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with attachToRoot true puts the layout's views under this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.ytx_moment_header_layout, this, true);
        this.avatar = findViewById(R.id.ytx_moment_photo);
        this.nameTv = findViewById(R.id.ytx_profile_name);
        this.pushMessageLayout = findViewById(R.id.ytx_moment_msg_ll);
        this.pushAvatar = findViewById(R.id.ytx_msg_photo);
        this.pushMessageCount = findViewById(R.id.ytx_msg_tips);
        this.signatureTv = findViewById(R.id.ytx_signature_tv);
        this.pushMessageLayout.setOnClickListener(new CoverClickListener(this));
        // A count of 0 returns before msg is read, so passing null here is allowed.
        showPushMessage(0, null);
    }

    public CircleCoverView(PostActivity activity) {
        this((Context) activity, (AttributeSet) null);
        this.type = 1;
    }

    /**
     * Set to 1 by the PostActivity constructor and to 0 by the MomentFragment one. Field
     * initializers run before constructor bodies, so declaring this after the constructors does
     * not undo those assignments.
     */
    private int type = 0;

    public CircleCoverView(Context context, MomentFragment listener) {
        this(context, (AttributeSet) null);
        this.type = 0;
        // The fragment is stored as the push-message listener, so MomentFragment must implement
        // OnOpenPushMessageListener for this assignment to compile.
        this.onOpenPushMessageListener = listener;
    }

    public final void refreshHeader() {
        // Reads the shared static moment fields at call time, so they must be filled before this
        // runs, and later changes need another call.
        String account = CommonUtils2.momentAccount;
        String userName = CommonUtils2.momentUserName;
        String url = CommonUtils2.momentHeaderUrl;
        this.nameTv.setText(userName);
        this.avatar.setTag(R.id.ytx_moment_photo, null);
        if (!BackwardSupportUtil.isEmpty(url)) {
            if (BackwardSupportUtil.isEmpty(url)) {
                url = null;
            } else if (url.endsWith("_thum")) {
                String str = MiscUtils.substringBefore(5, 0, url);
                url = str;
            }
            GlideImageHelper.displayWithPlaceholder(mContext, url, this.avatar, 0);
        } else {
            String name = BackwardSupportUtil.nullToEmpty(userName);
            this.avatar.setImageDrawable(
                    GlideImageHelper.createPlaceholder(
                            BackwardSupportUtil.dipToPx(36, mContext), -1,
                            name, -1, account
                    )
            );
        }

        // Tapping the avatar opens posts for the logged-in user from AppMgr, not for the account
        // shown, and replaces any listener that bindEmployee set.
        this.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MomentNavigator.openPost(getHostContext(CircleCoverView.this), AppMgr.getUserId(), AppMgr.getUserInfo().getUserName());
            }
        });
    }

    public static Context getHostContext(CircleCoverView view) {
        return view.mContext;
    }

    public static OnOpenPushMessageListener getOnOpenPushMessageListener(CircleCoverView view) {
        return view.onOpenPushMessageListener;
    }

    public final void bindEmployee(final String brief) {
        // brief is both the employee lookup key and the value compared with the logged-in user id
        // below.
        RXEmployee employee = ImHelpManager.getInstance().queryEmployee(brief);
        // The logged-in user's own profile is built from the local RXClientInfo
        RXClientInfo clientInfo = InviteUserManager.getClientInfo(false);
        // For the logged-in user with local client info, the looked-up record is discarded and a
        // fresh one is filled from that client info. Otherwise a null lookup ends the method and
        // leaves the view unchanged.
        if (!StringUtils2.isEmpty(brief) && brief.equals(AppMgr.getUserId()) && clientInfo != null) {
            employee = new RXEmployee();
            employee.setAccount(clientInfo.getAccount());
            employee.setMd5(clientInfo.getPhotomd5());
            employee.setUrl(clientInfo.getPhotourl());
            employee.setUnm(clientInfo.getUsername());
            employee.setSign(clientInfo.getSignature());
        }
        if (employee == null) {
            return;
        }
        this.nameTv.setText(employee.getUnm());
        final String url = employee.getUrl();
        // The remote image loads only when both URL and MD5 are present. The URL is kept as a tag
        // on the avatar, so binding the same URL again skips the reload.
        if (!BackwardSupportUtil.isEmpty(url) && !BackwardSupportUtil.isEmpty(employee.getMd5())) {
            if (!url.equals((String) this.avatar.getTag(R.id.ytx_moment_photo))) {
                ImHelpManager.getInstance().displayImageDetailed(mContext, url, employee.getMd5(), nameTv.getText().toString(), employee.getAccount(), this.avatar);
                this.avatar.setTag(R.id.ytx_moment_photo, url);
            }
        } else {
            this.avatar.setTag(R.id.ytx_moment_photo, null);
            // The name is read back from nameTv, which was just set to the employee's name above.
            String name = nameTv.getText().toString();
            name = BackwardSupportUtil.nullToEmpty(name);
            this.avatar.setImageDrawable(
                    GlideImageHelper.createPlaceholder(
                            BackwardSupportUtil.dipToPx(36, mContext), -1,
                            name, -1, employee.getAccount()
                    )
            );
        }
        String signature;
        // An empty signature shows the "not yet filled in" resource text, so the view is hidden
        // only if that resulting text is itself empty.
        if (TextUtils.isEmpty(employee.getSign())) {
            signature = mContext.getString(com.yuntongxun.plugin.common.R.string.comm_not_yet_filled_in);
        } else {
            signature = employee.getSign();
        }
        this.signatureTv.setVisibility(StringUtils2.isEmpty(signature) ? View.GONE : View.VISIBLE);
        this.signatureTv.setText(signature);

        // Replaces the listener refreshHeader may have set, so avatar taps now act on this
        // employee.
        this.avatar.setOnClickListener(new EmployeeAvatarClickListener(this, employee));
    }

    public final void showPushMessage(int count, CirclePushMessage msg) {
        // A zero or negative count hides the strip and returns. Any positive count needs a
        // non-null msg, because msg is read below without a check.
        if (count <= 0) {
            this.pushMessageLayout.setVisibility(View.GONE);
            return;
        }
        this.pushMessageLayout.setVisibility(View.VISIBLE);
        // The count is formatted into ytx_new_moment_message; e.g. a count of 3 fills the
        // resource's placeholder with 3.
        this.pushMessageCount.setText(mContext.getString(R.string.ytx_new_moment_message, count));
        String photoUrl = msg.getPhotoUrl();
        ImHelpManager.getInstance().displayImageDetailed(mContext, photoUrl, msg.getPhotoMD5(), msg.getUserName(), msg.getAccount(), pushAvatar);
        pushAvatar.setTag(R.id.ytx_msg_photo, photoUrl);
        // Every call with a positive count sends this local action, including repeated calls with
        // the same count.
        AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_PUSH_CIRCLE_NEWS");
    }

    public interface OnOpenPushMessageListener {
    }
}
