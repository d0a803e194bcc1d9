/*
 * Joins texts for callers that build SQL and display strings piece by piece: appendAndBuild
 * appends the parts to the caller's builder (which keeps them) and returns the whole text; concat
 * joins two texts, a null part written as "null".
 */
package app.core;

public final class TextJoiner {

    private TextJoiner() {
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
