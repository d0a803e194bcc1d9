/*
 * Wraps a PublishSubject so that onSubscribe, onNext, onError and onComplete never reach it at the
 * same time. The first caller to arrive sets emitting and talks to the subject directly; callers
 * that arrive meanwhile put their signal into a queue under the lock, and the emitting thread
 * drains that queue in emitLoop. The done flag is set by the first terminal event, after which
 * further onNext and onComplete calls are dropped and a later onError goes to RxJavaPlugins.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subjects.PublishSubject;

/**
 * A Subject that serializes calls to the onSubscribe, onNext, onError and onComplete methods, making
 * sure there is no concurrent invocation of the subject.
 * @param <T> the value type
 */
public final class SerializedPublishSubject<T> extends AbstractTypedSource<T> implements ObjectQueue.Matcher2<Object> {

    /**
     * Every signal is delivered to this subject, and subscribeActual forwards new observers to it.
     */
    public final PublishSubject subject;

    /**
     * True while one thread owns delivery to the subject; it is read and written only inside
     * synchronized (this).
     */
    public boolean emitting;

    /**
     * Created lazily by whichever caller finds emitting set; emitLoop sets it to null each time it
     * takes the batch.
     */
    public ObjectQueue<Object> queue;

    /**
     * Volatile so the check before the lock can drop signals cheaply after a terminal event; each
     * method checks it again inside the lock, since another thread may have finished in between.
     */
    public volatile boolean done;

    public SerializedPublishSubject(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        ObjectQueue<Object> q = queue;
                        if (q == null) {
                            q = new ObjectQueue<Object>();
                            queue = q;
                        }
                        q.add(NotificationLite.disposable(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        // cancel stays true when the subject is already done, so the incoming Disposable is
        // disposed instead of being passed on.
        if (cancel) {
            d.dispose();
            return;
        }

        subject.onSubscribe(d);

        // Delivering the subscription may have let other threads queue signals, so the loop drains
        // them before emitting is cleared.
        emitLoop();
    }

    @Override
    public final void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ObjectQueue<Object> q = queue;
                if (q == null) {
                    q = new ObjectQueue<Object>();
                    queue = q;
                }
                // While another thread is emitting, the value is only queued and delivery is left
                // to that thread's emitLoop.
                q.add(t);
                return;
            }
            emitting = true;
        }

        subject.onNext(t);

        emitLoop();
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // done is set before the emitting check, so every later signal sees the subject as
                // terminated even if the error itself is only queued.
                done = true;
                reportError = false;
                if (emitting) {
                    ObjectQueue<Object> q = queue;
                    if (q == null) {
                        q = new ObjectQueue<Object>();
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    q.head[0] = err;
                    return;
                }
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        subject.onError(t);
        // no need to loop because this onError was the done mechanism
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                ObjectQueue<Object> q = queue;
                if (q == null) {
                    q = new ObjectQueue<Object>();
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            emitting = true;
        }

        subject.onComplete();
        // no need to loop because this onComplete was the done mechanism
    }

    /**
     * Repeats until a check finds no queue, and only then clears emitting inside the same lock, so
     * a signal queued just before that check is never left behind.
     */
    public final void emitLoop() {
        for (;;) {
            ObjectQueue<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole batch is taken and queue is reset under the lock, so producers start a
                // fresh queue while this batch is replayed outside the lock without blocking them.
                queue = null;
            }
            q.forEachUntil(this);
        }
    }

    @Override
    public final boolean test(Object o) {
        return NotificationLite.acceptFull(o, subject);
    }
}
