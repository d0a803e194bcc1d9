/*
 * A category of the work store: the group key of its apps and the name shown for it. Apps
 * without a group are collected under the key "#", the default category, which shows no header.
 */
package app.core;

public class NamedOption {
    public final String id;
    public final String name;

    public NamedOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean isDefault() {
        return "#".equals(id);
    }
}
