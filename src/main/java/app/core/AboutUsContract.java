/*
 * The About page as its listeners see it: the page they start the web pages and the update check
 * from. It asks nothing beyond being that page.
 */
package app.core;

public interface AboutUsContract {
}
