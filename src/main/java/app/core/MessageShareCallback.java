/*
 * Receives a message picked to be shared (collected into favourites or passed on) once it is
 * ready, for example after its media finished downloading.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public interface MessageShareCallback {
    void shareMessage(RXMessage message);
}
