/*
 * Lets the user pick contacts and share a conference with them. The conference fields arrive as
 * intent extras and are injected into the @Autowired fields once the base contact picker has been
 * created. When the picker passes over the chosen accounts, handle shows a confirmation dialog. On
 * confirm it builds one share message per account with ConfShareDataPrepareHelper and sends each
 * one through IMChattingHelper on a background scheduler. Whenever this screen closes, it
 * relaunches the conference screen.
 */
package com.yuntongxun.rongxin.lite.ui.confshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.ui.transfer.RXConfirmDialog;

import java.util.List;

import app.core.ConferenceConstants2;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.SchedulerHolder;
import app.core.RouterHelper;

@Route(path = "/app/ConfShareSelectContactsActivity")
public class ConfShareSelectContactsActivity extends HFContactSelectUI implements MenuItem.OnMenuItemClickListener {
    @Autowired(name = "confId")
    String confId;
    @Autowired(name = "confName")
    String confName;
    @Autowired(name = "status")
    int status;
    @Autowired(name = "time")
    String time;
    /**
     * Spelled passoword; the injector puts the "password" extra into this field, so renaming it
     * means changing the injector too.
     */
    @Autowired(name = "password")
    String passoword;
    @Autowired(name = "hostAccount")
    String hostAccount;
    @Autowired(name = "hostName")
    String hostName;
    @Autowired(name = "sMsgType")
    String sMsgType;
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        return true;
    }

    @Override
    public boolean handle(Context context, final List<String> contacts) {
        final RXConfirmDialog.Builder builder = new RXConfirmDialog.Builder(this);
        // The dialog lists the recipients and previews the same share text that becomes each
        // message body.
        builder.setRetransmit(contacts);
        builder.setPreview(getString(R.string.app_share_txt));
        builder.setPositiveText(R.string.app_send).setInputEnable(false)
                .setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(boolean positive, String extra, int position) {
                        // A negative choice does nothing in this callback, so the picker stays
                        // open.
                        if (positive) {
                            // Each account is handled on the io scheduler, with callbacks observed
                            // on the observe scheduler. Three selected accounts give three
                            // messages carrying identical user data, and they differ only in
                            // recipient and session.
                            Observable.fromIterable(contacts).subscribeOn(SchedulerHolder.ioScheduler)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String account) throws Exception {
                                    ECMessage msg = ConfShareDataPrepareHelper.getInstance().confShareMessage(account, confId, confName, status, time, passoword, hostAccount, hostName, sMsgType);
                                    IMChattingHelper.getInstance().sendMessageAndInsert(msg);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Failures are only printed, with no retry and no feedback to
                                    // the user.
                                    throwable.printStackTrace();
                                }
                            });
                            // finish runs right after subscribing and does not wait for the sends,
                            // so the sends go on after the screen closes, using only the field
                            // values captured in this instance.
                            finish();
                        }
                    }
                }).mAlertDialog.show();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These extras are written before super.onCreate, so they are already on the intent when
        // the base picker's onCreate runs. The values 3338, 9 and 2 are passed through as they
        // stand.
        getIntent().putExtra("multi_select_is_ret", true);
        getIntent().putExtra("list_attr", 3338);
        getIntent().putExtra("max_limit_num", 9);
        getIntent().putExtra("flag_type", 2);
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so the conference fields are still unset during
        // the base class's onCreate and can only be used afterwards, for example in handle.
        RouterHelper.getInstance().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the pause of a closing picker goes on; Home leaves the conference screen where it is.
        if (!isFinishing()) {
            return;
        }
        // Bring the conference screen back to the front
        ConferenceConstants2.IS_ENTER_CONF_ACTIVITY = true;
        // Runs on the pause caused by finish(), after sending or on back, so leaving this picker
        // by any route brings the conference screen up again. The target class comes from
        // ConferenceService.getConfActivityClass, not a fixed activity.
        Intent intent = new Intent(this, com.yuntongxun.plugin.conference.conf.ConferenceService.getConfActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
