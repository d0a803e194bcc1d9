package com.yuntongxun.plugin.circle;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J31 moments, from the work tab's moments app (app id 11): the list shows a colleague's moment
 * from the server; the edit menu's publish screen sends a text moment, which the list then shows;
 * the row's action popup likes it and comments on it, and the row shows the like and the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void publishLikeAndComment() throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        social.handle("/fc1/send/sig", null, "{\"account\":\"13800000002\",\"content\":\"周五下午团建\"}");
        Activity main = ShellJobs.startLoggedIn(server);

        Intent open = WorkApps.open(main, "同事圈");
        MomentActivity moments = Robolectric.buildActivity(MomentActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) view(moments, "recyclerView");
        waitFor("the colleague's moment is not listed", () -> layout(moments) && findText(list, "周五下午团建") != null);

        // Publish a text moment.
        shadowOf(moments).clickMenuItem(0);
        PublishMomentActivity publish = Robolectric.buildActivity(PublishMomentActivity.class, nextStarted()).setup().get();
        ((EditText) view(publish, "shareContent")).setText("我报名");
        idle();
        shadowOf(publish).clickMenuItem(0);
        waitFor("the moment was not published", () -> social.moments().size() == 2);
        waitFor("my moment is not listed", () -> layout(moments) && findText(list, "我报名") != null);

        // Like it and comment on it from its row's popup.
        row(list, "我报名").findViewById(R.id.operateIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.praise_ll).performClick();
        waitFor("the like did not reach the server", () -> social.moments().get(1).getJSONArray("praises").size() == 1);
        waitFor("the like is not shown", () -> ((TextView) row(list, "我报名").findViewById(R.id.praiseListView)).getText().toString().equals("测试用户"));

        row(list, "我报名").findViewById(R.id.operateIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.comment_ll).performClick();
        idle();
        DialogFragment input = (DialogFragment) moments.getSupportFragmentManager().findFragmentByTag("custom");
        ((EditText) input.getDialog().findViewById(R.id.commentEt)).setText("几点出发");
        input.getDialog().findViewById(R.id.send).performClick();
        waitFor("the comment did not reach the server", () -> social.moments().get(1).getJSONArray("comments").size() == 1);
        waitFor("the comment is not shown", () -> {
            TextView comment = row(list, "我报名").findViewById(R.id.commentListView).findViewById(R.id.commentTv);
            return comment != null && comment.getText().toString().endsWith(": 几点出发");
        });
    }

    /** The list's row that shows text. */
    private static android.view.View row(RecyclerView list, String text) {
        android.view.View v = findText(list, text);
        while (v.getParent() != list) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }
}
