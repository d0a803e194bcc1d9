/*
 * Holds three public strings as a BaseModel object.
 */
package app.core;

public final class StringTriple extends BaseModel{
    public String first;
    public String second;
    public String third;
    /** Mail login holder use (MailLoginFragment): the host activity and the typed credentials. */
    public android.app.Activity activity;
    public String accountStr;
    public String passwordString;
}
