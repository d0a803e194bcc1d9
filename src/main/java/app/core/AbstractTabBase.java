/*
 * Joins the TabBase superclass with the TabComponent interface, adding no members.
 */
package app.core;

public abstract class AbstractTabBase extends TabBase implements TabComponent {
}
