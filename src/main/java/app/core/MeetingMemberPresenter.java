/*
 * Fills a meeting member row's avatar views from the locally cached employee record. When no
 * cached photo exists, it shows a fallback and queues a batch user-info load. One shared instance
 * is built lazily with stub store and loader objects, which refreshMember only casts to their stub
 * types.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingItemView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

/**
 * 会议里面显示的成员列表中间件
 *
 */
public final class MeetingMemberPresenter {

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile MeetingMemberPresenter sDefault;
    private final LocalStore mLocalStore;
    private final Loader mLoader;

    public MeetingMemberPresenter(LocalStoreStub localStore, LoaderStub loader) {
        this.mLocalStore = localStore;
        this.mLoader = loader;
    }

    /**
     * 获取单例
     */
    public static MeetingMemberPresenter getInstance() {
        if (sDefault == null) {
            synchronized (MeetingMemberPresenter.class) {
                if (sDefault == null) {
                    sDefault = new MeetingMemberPresenter(
                            new LocalStoreStub(),
                            new LoaderStub()
                    );
                }
            }
        }
        return sDefault;
    }

    /**
     * 更新成员头像；本地没有头像时先显示默认样式并加载用户信息
     */
    public final void refreshMember(String account, MemberInMeetingHelper helper) {
        if (StringUtils2.isEmpty(account)) {
            // An empty account shows the row's generated placeholders, with no lookup and no load
            // queued.
            helper.itemView.loadAvatars(helper.member);
        } else {
            ((LocalStoreStub) this.mLocalStore).getClass();
            EmployeeDbManager.getInstance().getClass();
            RXEmployee employee = EmployeeDbManager.getEmployeeCached(account);
            // A record without a photo url is treated like a missing record: the fallback is
            // shown, and the account is enqueued so that a later refresh can find the data.
            if (employee == null || StringUtils2.isEmpty(employee.getUrl())) {
                helper.itemView.loadAvatars(helper.member);
                ((LoaderStub) this.mLoader).getClass();
                VoipUserInfoBatchLoader.getInstance().enqueue(account);
            } else {
                String photoUrl = employee.getUrl();
                String photoMd5 = employee.getMd5();
                String displayName = employee.getUnm();
                // The same photo values go to three views, differing only in the last argument,
                // is the row's blurred background, video-mode avatar and member avatar.
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.getViewContext(helper.itemView), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.getBlurBg(helper.itemView)
                );
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.getViewContext(helper.itemView), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.getVideoModeAvatar(helper.itemView)
                );
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.getViewContext(helper.itemView), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.getMemberAvatar(helper.itemView)
                );
            }
        }
    }

    public interface LocalStore {
    }

    public interface Loader {
    }

    /** The local employee store (EmployeeDbManager's cache) as the presenter holds it. */
    public static final class LocalStoreStub implements LocalStore {
    }

    /** The batch user-info loader (VoipUserInfoBatchLoader) as the presenter holds it. */
    public static final class LoaderStub implements Loader {
    }
}
