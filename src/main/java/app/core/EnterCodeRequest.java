/*
 * Body of a hardware room code check: the code the user typed.
 */
package app.core;

public class EnterCodeRequest {
    private String Code;

    public EnterCodeRequest(String code) {
        this.Code = code;
    }
}
