/*
 * Read-only response holder exposing a status code and a LiveSettings payload.
 */
package app.core;

public class ApiResponse5 {
	private String statusCode;
	private String msg;
	private LiveSettings data;
	public final String getStatusCode() {
		return statusCode;
	}
	public final LiveSettings getData() {
		return data;
	}
	
	
}
