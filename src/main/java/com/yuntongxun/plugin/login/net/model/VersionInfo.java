/*
 * Describes an available version by its size, version string, description, url and tag, all kept
 * as strings with plain accessors.
 */
package com.yuntongxun.plugin.login.net.model;

public class VersionInfo {

    /**
     * size is a string, so any numeric comparison or formatting needs the caller to parse it
     * first.
     */
    private String size;
    private String version;
    private String verdesc;
    private String url;
    private String tag;

    public String getSize() {
        return size;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getVerdesc() {
        return verdesc;
    }

    public String getVersion() {
        return version;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerdesc(String verdesc) {
        this.verdesc = verdesc;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the fields in the order size, version, verdesc, tag, url, which differs from the
        // declaration order. Each value is quoted, and an unset one appears as 'null'.
        return "VersionInfo{" +
                "size='" + size + '\'' +
                ", version='" + version + '\'' +
                ", verdesc='" + verdesc + '\'' +
                ", tag='" + tag + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
