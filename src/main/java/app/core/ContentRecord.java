/*
 * Plain data record holding a modification time, a type object and a byte buffer.
 */
package app.core;

public class ContentRecord extends SizeCalculatorHolder {
    public static int constructor = 157948117;

    public int mtime;
    public EmptyTlObject type;
    public ReusableBuffer bytes;
}
