/*
 * Callback that receives a share request's title, description, link and image URL.
 */
package app.core;

public interface ShareCallback2 {
    void onShare(String title, String description, String link, String imageUrl);
}
