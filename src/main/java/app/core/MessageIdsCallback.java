/*
 * Receives the ids chosen for forwarding a message and emits them on the IO scheduler. Each id is
 * delivered on the main thread to a MessageIdsSubscriber that forwards the message there.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MessageIdsCallback implements ForwardResultCallback {
	final ForwardHandler outer;
	final RXMessage message;

	public MessageIdsCallback(ForwardHandler outer, RXMessage message) {
		this.outer = outer;
		this.message = message;
	}

	@Override
	public final void returnIds(String ... ids) {
		Observable.fromArray(ids).subscribeOn(SchedulerHolder.ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageIdsSubscriber(this));
	}
}
