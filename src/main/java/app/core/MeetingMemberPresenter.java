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
            // An empty account calls g on the row's owner, with no lookup and no load queued.
            helper.owner.g(helper.member);
        } else {
            ((LocalStoreStub) this.mLocalStore).getClass();
            EmployeeDbManager.getInstance().getClass();
            RXEmployee employee = EmployeeDbManager.getEmployeeCached(account);
            // A record without an e0 value is treated like a missing record: the fallback is
            // shown, and the account is enqueued so that a later refresh can find the data.
            if (employee == null || StringUtils2.isEmpty(employee.e0())) {
                helper.owner.g(helper.member);
                ((LoaderStub) this.mLoader).getClass();
                VoipUserInfoBatchLoader.getInstance().enqueue(account);
            } else {
                String photoUrl = employee.e0();
                String photoMd5 = employee.C();
                String displayName = employee.getUnm();
                // The same photo values go to three views, differing only in the last argument,
                // which is taken from b, d and c of the owner.
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.a(helper.owner), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.b(helper.owner)
                );
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.a(helper.owner), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.d(helper.owner)
                );
                GlideImageHelper.displayPhoto(
                        MemberInMeetingItemView.a(helper.owner), photoUrl, photoMd5, displayName, helper.member.getAccount(),
                        MemberInMeetingItemView.c(helper.owner)
                );
            }
        }
    }

    public interface LocalStore {
    }

    public interface Loader {
    }
}
