/*
 * Body of the add-collection request: the user's account and one entry per favourite, carrying
 * the same fields the server returns for a collect (type, sender, text content) plus the message
 * id the favourite came from.
 */
package app.core;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.ArrayList;
import java.util.List;

public class AddCollectRequest {

    private String useracc;
    private List<Item> collects;

    public AddCollectRequest(String useracc, List<Favorite> favorites) {
        this.useracc = useracc;
        this.collects = new ArrayList<>();
        for (Favorite favorite : favorites) {
            collects.add(new Item(favorite));
        }
    }

    public static class Item {
        private String type;
        private String fromAccount;
        private String txtContent;
        private String msgId;

        Item(Favorite favorite) {
            this.type = favorite.getType();
            this.fromAccount = favorite.getFromAccount();
            this.txtContent = favorite.getDomain();
            this.msgId = favorite.getMsgId();
        }
    }
}
