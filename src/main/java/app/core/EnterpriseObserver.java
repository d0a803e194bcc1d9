/*
 * Observes the enterprise query for ConfEnterpriseActivity. Each Integer result closes the
 * progress dialog. Codes 2, 3 and 4 show the no-room view, and code 2 also shows a load-failure
 * toast. Completion builds the panel list. An error closes the dialog, shows a toast and logs the
 * message.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;

public final class EnterpriseObserver implements io.reactivex.Observer {
	final ConfEnterpriseActivity activity;

	public EnterpriseObserver(ConfEnterpriseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		ConfEnterpriseActivity.setupPanelList(activity);
	}

	@Override
	public final void onError(Throwable error) {
		activity.dismissDialog();
		ToastUtil.showError(activity.getString(R.string.str_get_fail), 0);
		String tag = ConfEnterpriseActivity.getLogTag(activity);
		StringBuilder sb = new StringBuilder();
		sb.append("query data is error ");
		String message = "";
		// A null error is logged with an empty message.
		if (error != null) {
			message = error.getMessage();
		}
		LogHelper.appendAndLog(sb, message, tag);
	}

	@Override
	public final void onNext(Object obj) {
		// Items must be Integer, or the cast throws ClassCastException.
		Integer num = (Integer)obj;
		activity.dismissDialog();
		boolean shouldShow = false;
		// For example, 3 or 4 shows only the no-room view, 2 adds the failure toast, and 1 just
		// closes the dialog.
		if (num.intValue() != 4 && num.intValue() != 3) {
			if (num.intValue() == 2) {
				shouldShow = true;
			}
		} else {
			shouldShow = true;
		}
		if (shouldShow) {
			String enterType = ConfEnterpriseActivity.CONF_ENTER_TYPE;
			activity.showNoRoomView();
			if (num.intValue() == 2) {
				ToastUtil.showError(activity.getString(R.string.str_get_fail), 0);
			}
		}
	}

	@Override
	public final void onSubscribe(io.reactivex.disposables.Disposable d) {
	}
}
