package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.circle.MomentActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J31 moments: the publish screen's presenter sends a text moment to the server, then the moment
 * is liked and commented through the moments API the timeline's items use, as the signed-in user.
 * A draft with no type, text or picture is not sent at all. The moments screen then opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentPublishPraiseCommentTest {

    private static final String ACCOUNT = "13800000001";

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("no answer from the server", done);
    }

    private static HttpCallback into(AtomicReference<Object> result) {
        return new HttpCallback() {
            @Override
            public void onSuccess(JSONObject body) {
                result.set(body);
            }

            @Override
            public void onError(String message) {
                result.set(new AssertionError(message));
            }
        };
    }

    @Test
    public void publishThenLikeThenComment() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        AppMgr.saveAccount(ACCOUNT, "Abc12345", "", "张三", ACCOUNT);
        SocialHandlers social = server.part(SocialHandlers.class);

        MomentPublishPresenter presenter = new MomentPublishPresenter(RuntimeEnvironment.getApplication());
        AtomicReference<String> outcome = new AtomicReference<>();
        presenter.attachView(new ResultListener4() {
            @Override
            public void onSuccess() {
                outcome.set("error");
            }

            @Override
            public void onFailure() {
                // the presenter reports an accepted publish here
                outcome.set("published");
            }
        });

        presenter.startPublish(0, "", Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an empty draft must not be sent", social.moments().isEmpty());

        presenter.startPublish(0, "周五下午团建", Collections.emptyList());
        await(() -> outcome.get() != null);
        assertEquals("published", outcome.get());
        List<JSONObject> moments = social.moments();
        assertEquals(1, moments.size());
        assertEquals(ACCOUNT, moments.get(0).getString("account"));
        assertEquals("周五下午团建", moments.get(0).getString("content"));

        Moment moment = new Moment(moments.get(0).getLong("id"));
        AtomicReference<Object> liked = new AtomicReference<>();
        MomentApi.praise(moment, into(liked));
        await(() -> liked.get() != null);
        assertTrue(String.valueOf(liked.get()), liked.get() instanceof JSONObject);
        assertTrue(social.moments().get(0).getJSONArray("praises").contains(ACCOUNT));

        AtomicReference<Object> commented = new AtomicReference<>();
        MomentApi.sendComment(moment, null, "我报名", into(commented));
        await(() -> commented.get() != null);
        assertTrue(String.valueOf(commented.get()), commented.get() instanceof JSONObject);
        JSONObject comment = social.moments().get(0).getJSONArray("comments").getJSONObject(0);
        assertEquals(ACCOUNT, comment.getString("account"));
        assertEquals("我报名", comment.getString("content"));
        assertNotNull(((JSONObject) commented.get()).getJSONObject("data").getLong("commentId"));

        // the moments screen opens on its list
        MomentActivity screen = Robolectric.buildActivity(MomentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertNotNull(list.getAdapter());
    }
}
