/*
 * Common base of the business server's reply bodies that the contacts download reads (such as
 * EnterpriseInfo); the reply's status travels in the envelope's head, not here.
 */
package app.core;

public class BaseResponse {
}
