/*
 * Handle the red-packet library passes when it asks the app to scan an ID card: the app keeps it
 * and, once the scan gives a name and ID number, fills them into the library's input screen
 * through it.
 */
package app.core;

public interface IdScanCallback {
}
