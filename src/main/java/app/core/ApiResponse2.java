/*
 * Generic response envelope that exposes its payload, message and success flag through getters;
 * code and status are held but have no getters here.
 */
package app.core;

public class ApiResponse2<T> {
    private static final int REQUEST_OK = 0;
    private String code;
    private T data;
    private String msg;
    private int status;
    private boolean success;

    public T getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.success;
    }

}
