/*
 * One picture of the work tab's banner carousel, as the app store's banner list sends it: the
 * picture's address, the page opened when it is tapped, its title and its place in the order.
 */
package app.core;

import java.io.Serializable;

public class WorkBanner implements Serializable {
    private String image;
    private String url;
    private String title;
    private int sort;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
