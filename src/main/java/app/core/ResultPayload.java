/*
 * Body of the emoticon service's account page (getAccountPage, queried by AccountApi.
 * queryAccountPage): the signed-in account's own emoticons, the pictures it uploaded.
 */
package app.core;

import java.util.List;

public class ResultPayload {
    private List<EmoticonBean> data;

    public final List<EmoticonBean> getData() {
        return data;
    }

    public final void setData(List<EmoticonBean> data) {
        this.data = data;
    }
}
