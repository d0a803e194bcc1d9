/*
 * One row of a live room's chat list: the text, the sender's nickname and user id, and the row's
 * type (flag): 0 a chat message, 1 a system notice, 2 a passing notice that the next row replaces
 * (e.g. someone came in), 3 the room's welcome text.
 */
package app.core;

public final class LiveMessageItem {
    private final String content;
    private final String nickName;
    private final String userId;
    private final int flag;

    public LiveMessageItem(String content, String nickName, String userId, int flag) {
        this.content = content;
        this.nickName = nickName;
        this.userId = userId;
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public int getFlag() {
        return flag;
    }

    /** The row type the chat adapter draws by; the same as the flag. */
    public int getType() {
        return flag;
    }
}
