/*
 * Loads the signed-in user's own emojis (the pictures they uploaded, kept in the personal emoji
 * table) oldest first for the emoji panel's personal page. The list is read off the main thread
 * and handed to the attached view on the main thread; without a database it is empty.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPersonDao;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class EmojiPresenter extends BasePresenter<EmojiLoadListener> {
    private static final String TAG = "EmojiPresenter";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Logs that the account page (the user's own emoticons) came back from the server. */
    public static void notifySuccess() {
        Logger6.logDebugTagged(TAG, "query account page success");
    }

    public void loadEmojiList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<EmoticonBean> list = new ArrayList<>();
                try {
                    AbstractDao dao = DatabaseManager.getInstance().getDao(EmoticonBean.class);
                    if (dao != null) {
                        List rows = dao.queryBuilder()
                                .where(EmojiPersonDao.Properties.Account.eq(AppMgr.getUserId()))
                                .orderAsc(EmojiPersonDao.Properties.CreateTime)
                                .list();
                        for (Object row : rows) {
                            list.add((EmoticonBean) row);
                        }
                    }
                } catch (RuntimeException e) {
                    Logger6.logException(TAG, e, "loadEmojiList");
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.onLoadComplete(list);
                        }
                    }
                });
            }
        }).start();
    }
}
