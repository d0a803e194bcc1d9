/*
 * Body of the calendar/schedule service's answers: a code (200 when the request succeeded), a
 * message to show the user, and the answer's data.
 */
package app.core;

public class ApiResponse4<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }
}
