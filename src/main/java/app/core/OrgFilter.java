/*
 * Stores a downloaded enterprise directory (departments and employees) in the local tables. The
 * contacts download receiver keeps one and hands it each directory that the server sends;
 * insertContacts says whether the directory was empty.
 */
package app.core;

public interface OrgFilter<T> {

    boolean insertContacts(T info);
}
