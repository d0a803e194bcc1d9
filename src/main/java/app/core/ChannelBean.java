/*
 * Body of the live plugin's create-channel request: the creating user's id, the channel's name and
 * description, and its cover as Base64 JPEG (absent when none was chosen).
 */
package app.core;

public class ChannelBean {
    private String uid;
    private String name;
    private String description;
    private String cover;

    public String getUid() {
        return uid;
    }

    public void setUserId(String userId) {
        this.uid = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
