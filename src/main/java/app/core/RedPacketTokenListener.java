/*
 * Declares onRefreshSign, which receives a callback typed for TokenData results.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.TokenData;

public interface RedPacketTokenListener {

    void onRefreshSign(ResultCallback2<TokenData> callback);
}
