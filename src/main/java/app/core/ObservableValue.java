/*
 * Holds one value and pushes it to registered observers. setValue stores non-null values and calls
 * notifyObservers, which hands the current value to each observer in list order. addObserver
 * registers an observer once and immediately sends it the current value. addUser and addUsers
 * change the held value in place when it is a collection of users, then notify. The value is kept
 * as Object and cast to T on delivery. The observer list is a CopyOnWriteArrayList, so observers
 * can be added or removed during a notification without breaking it, because each loop walks a
 * snapshot.
 */
package app.core;

import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自定义的响应式数据封装类，用于观察/订阅数据（Observable 与 Observer 模式，类似于观察者模式）。
 * @param <T> 数据的具体类型。
 *
 * Custom reactive data wrapper class for observing/subscribing to data
 * (Observable and Observer pattern, similar to the Observer Model).
 */
public final class ObservableValue<T> {
    /**
     * 用于保存所有订阅者的线程安全列表。
     *
     * Thread-safe list for storing all the observers.
     */
    public final CopyOnWriteArrayList<Observer2<? super T>> observers = new CopyOnWriteArrayList<>();
    /**
     * 当前被封装的数据。使用 volatile 保证可见性。
     *
     * The current data being encapsulated. Use 'volatile' to guarantee visibility.
     */
    public volatile Object value;

    /**
     * 构造函数，接受一个初始值，并存入 value。
     * @param value 初始值。Initial value.
     *
     * Constructor, accept an initial value and store it into the value.
     */
    public ObservableValue(T value) {
        // A null initial value is accepted here, but observers get nothing until a non-null value
        // is set.
        this.value = value;
    }

    /**
     * 设置新值（忽略 null）并通知所有观察者。
     *
     * Sets a new non-null value and notifies all observers.
     */
    public final void setValue(T newValue) {
        // Null is ignored so observers never receive null, and the previous value stays in place.
        if (newValue == null) {
            return;
        }
        /* 直接替换旧值 Replace the old value directly. */
        this.value = newValue;
        /* 通知所有观察者。 Notify all observers. */
        notifyObservers();
    }

    /**
     * 依次通知列表里的所有观察者：数据发生了变化。
     *
     * Notify all observers in the list: Data has changed.
     */
    public final void notifyObservers() {
        if (value == null) return;
        for (Observer2<? super T> observer : observers) {
            // The unchecked cast is safe only while value came from the constructor or setValue.
            // Elements added by addUser and addUsers change its contents but not its type.
            observer.onValueChanged((T) value);
        }
    }

    public final void addObserver(Observer2<? super T> observer) {
        if (observer == null) {
            return;
        }
        // 不允许重复添加。Duplicate additions are not allowed.
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // 如果本数据本身不为空，则立即发送一次通知。
        if (value != null) {
            // Only the newly added observer gets this first delivery. Observers already registered
            // are not notified again.
            observer.onValueChanged((T)value);
        }

    }

    public final void removeObserver(Observer2<? super T> observer) {
        // Removing an observer that was never added leaves the list unchanged.
        observers.remove(observer);
    }

    public final void addUser(UserState.User user) {
        if (value == null) return;
        int size;
        // HashSet is tested before the general Set branch so that duplicates can be detected here.
        // For example, adding a user already in a 2-element set keeps the size at 2, so no
        // notification is sent. If the value is not a collection, nothing happens.
        if (value instanceof HashSet) {
            HashSet<UserState.User> set = (HashSet<UserState.User>)value;
            size = set.size();
            set.add(user);
            if (size != set.size()) {
                notifyObservers();
            }
        } else if (value instanceof List) {
            // Lists accept duplicates, so this branch always appends and always notifies.
            List<UserState.User> list = (List<UserState.User>)value;
            list.add(user);
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set<UserState.User>)value).add(user);
            notifyObservers();
        }
    }

    public final void addUsers(ArrayList<UserState.User> newUsers) {
        if (value == null) return;
        // Observers are notified even when nothing new was added, for example an empty newUsers or
        // a Set where every user is already present.
        if (value instanceof List) {
            List<UserState.User> list = (List<UserState.User>) value;
            list.addAll(newUsers);
            notifyObservers();
        } else if (value instanceof Set) {
            ((Set<UserState.User>)value).addAll(newUsers);
            notifyObservers();
        }
    }
}
