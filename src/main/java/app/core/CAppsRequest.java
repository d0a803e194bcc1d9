/*
 * Body of the request for the apps of a company's own store: the company id.
 */
package app.core;

public class CAppsRequest {
    private final String compId;

    public CAppsRequest(String compId) {
        this.compId = compId;
    }

    public String getCompId() {
        return compId;
    }
}
