/*
 * Layout indexes of a running meeting's screen as the conference server names them (the
 * "LayoutIdx" values): Layout_1_1 is one big picture, Layout_1_3 one big picture and three small.
 */
package app.core;

public final class ConfLayoutType {

    public static final String Layout_1_1 = "1_1";
    public static final String Layout_1_3 = "1_3";

    private ConfLayoutType() {
    }
}
