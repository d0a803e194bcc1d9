/*
 * Loads the stickers of one emoji package. It queries the local table for rows with that package
 * id, sorted ascending by sort number, and hands a non-empty result to the attached view. An empty
 * result triggers a server request whose callback holds this presenter.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDetailDao;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;

import java.util.List;

public class EmojiPackagePresenter extends BasePresenter<EmojiPackageDetailView> {

	public static final int DEFAULT_TYPE = 0;
	private final static String TAG = EmojiPackagePresenter.class.getSimpleName();
	//是否需要请求表情包数据
	private static boolean needRequestEmojiPackage = true;

	public interface PackageDetailCallback {
		void onPackagesLoaded(List<InstallEmojiBean> data);
	}
	
	public interface PackageDetailListener {
		void onPackagesLoaded(List<com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage> list);
	}

	/**
	 * Exposes the presenter's current view to outside code. It can be null when no view is
	 * attached, as the check in loadPackageDetail allows.
	 */
	public static Object getView(EmojiPackagePresenter presenter) {
		return presenter.mView;
	}
	
	public void loadPackageDetail(int emoPkgId) {
		// Negative ids only log at debug level and return. Zero is accepted.
		if (emoPkgId < 0) {
			Logger6.logDebugTagged(TAG, "packageId params error.");
			return;
		}
		Logger6.logInfoFormatted(TAG, "getPackageDetail packageId:%d", emoPkgId);
		EmoticonCache store = EmoticonCache.getInstance();
		WhereCondition condition = EmojiPackageDetailDao.Properties.EmoPkgId.eq(emoPkgId);
		AbstractDao dao = store.getDao();
		QueryBuilder queryBuilder = SharedHelpers.newQueryBuilder(dao, dao);
		// filter by package id, sorted ascending by sort number
		queryBuilder.where(condition);
		queryBuilder.orderCustom(EmojiPackageDetailDao.Properties.SortNum, " ASC");
		List list = queryBuilder.list();
		if (list.isEmpty()) {
			Logger6.logInfoTagged(TAG, "getPackageDetail list is empty, then request network data.");
			AccountApi.queryPackageInfo(emoPkgId, new PackageDetailRequestCallback(this));
		}else{
			// With no view attached, the local rows are dropped.
			if (mView!= null) {
				mView.onPackageDetailLoaded(list);
			}
		}
	}
}
