package com.yuntongxun.plugin.officialaccount.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.officialaccount.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.AppConfig;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J32 official accounts: the signed-in user follows an account, loads the list of accounts he
 * follows, gets the account's menu bar, and opens the account's history screen,
 * which shows the messages the account sent; a search by name lists the account. Following an
 * account the server doesn't know fails.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountJobTest {

    private static final String ACCOUNT = "13800000001";

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("no answer from the server", done);
    }

    private static String action(Context context, String pnId, int type) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        OfficialAccountHelper.getInstance().requestPnAction(context, pnId, type, new OfficialAccountHelper.RequestListener() {
            @Override
            public void onUnreadChanged(int unreadCount) {
                result.set("ok");
            }

            @Override
            public void onRequestFailed() {
                result.set("failed");
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void followListMenusAndMessages() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        // The app joins this address with paths starting with "/"; the stand-in (the JDK's server)
        // refuses the doubled slash that a trailing "/" gives, which the real server takes.
        AppConfig.BASE_URL = server.url().substring(0, server.url().length() - 1);
        AppMgr.saveAccount(ACCOUNT, "Abc12345", "", "张三", ACCOUNT);
        SocialHandlers social = server.part(SocialHandlers.class);
        social.addOfficialAccount("101", "公司新闻", "每周要闻");
        social.addOfficialMessage("101", "年会通知", "年会在周五举行", "http://news.example/1");
        social.addOfficialMessage("101", "放假安排", "春节放假七天", "http://news.example/2");
        social.addOfficialMenu("101", "最新动态", 2, "http://news.example/");
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("failed", action(context, "999", OfficialAccountHelper.CONCERN_OFFICIAL_ACCOUNT_REQUEST));
        assertEquals("ok", action(context, "101", OfficialAccountHelper.CONCERN_OFFICIAL_ACCOUNT_REQUEST));

        AtomicReference<String> loaded = new AtomicReference<>();
        OfficialAccountHelper.getInstance().requestAccountList(context, new OfficialAccountHelper.LoadListener() {
            @Override
            public void onLoadOfficialAccountFailed() {
                loaded.set("failed");
            }

            @Override
            public void OnCompleteLoad() {
                loaded.set("ok");
            }
        });
        await(() -> loaded.get() != null);
        assertEquals("ok", loaded.get());
        // (the accounts and menus are stored in the account's database, which can't be opened here
        // yet: DaoHelper.initDatabase creates RXEMPLOYEE twice)
        assertEquals("ok", action(context, "101", OfficialAccountHelper.GET_OFFICIAL_ACCOUNT_MENU_INFO_REQUEST));

        Intent intent = new Intent(context, OfficialAccountHistoryMsgListActivity.class)
                .putExtra("official_id", "101").putExtra("official_name", "公司新闻");
        OfficialAccountHistoryMsgListActivity screen = Robolectric.buildActivity(OfficialAccountHistoryMsgListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // two messages and the loading row
        await(() -> list.getAdapter().getItemCount() == 3);

        OfficialAccountSearchActivity search = Robolectric.buildActivity(OfficialAccountSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.input_search_et);
        input.setText("公司");
        shadowOf(input).getOnEditorActionListener().onEditorAction(input, EditorInfo.IME_ACTION_SEARCH,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.recyclerview);
        // the account and the loading row
        await(() -> found.getAdapter().getItemCount() == 2);
        found.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 480, 800);
        TextView title = found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offcialAccountTitle);
        assertEquals("公司新闻", title.getText().toString());
    }
}
