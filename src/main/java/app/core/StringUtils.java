/*
 * String checks under a third name (all of StringUtils2's members), plus concat, which joins the
 * given values' texts and leaves out nulls: ("会议室", null) gives "会议室".
 */
package app.core;

public class StringUtils extends StringUtils2 {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }
}
