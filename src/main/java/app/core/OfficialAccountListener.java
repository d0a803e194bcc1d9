/*
 * The name under which the host app (OfficialAccountImpl) implements the official-account callback
 * contract. It adds nothing to OfficialAccountCallback: OfficialAccountManager2 holds the host's
 * implementation as an OfficialAccountCallback.
 */
package app.core;

public interface OfficialAccountListener extends OfficialAccountCallback {
}
