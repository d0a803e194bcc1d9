/*
 * Holds a process-wide visitor login flag as a static int, set through its setter.
 */
package app.core;

public class VisitorLoginState {
    private static int vistorLogin;

    public static void setVistorLogin(int vistorLogin) {
        VisitorLoginState.vistorLogin = vistorLogin;
    }

}
