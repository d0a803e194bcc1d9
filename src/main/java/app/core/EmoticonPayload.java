/*
 * Holds an account, emoticon content and file type as private strings, set once in the constructor
 * and never read back here.
 */
package app.core;

public final class EmoticonPayload {
    private String account;

    private String emoContent;

    private String fileType;

    public EmoticonPayload(String str, String str2, String str3) {
        this.account = str;
        this.emoContent = str2;
        this.fileType = str3;
    }
}
