/*
 * Adds no members; it only gives BaseModel an app-level subtype.
 */
package app.core;

public class AppBaseModel extends BaseModel {
}
