/*
 * Look of a PopupMenuBase menu: ShowNormal draws light rows, ShowDark dark rows with light text
 * (the plus menu of the main screen).
 */
package app.core;

public enum ShowLevel {
    ShowNormal,
    ShowDark
}
