/*
 * Wraps one address string; getAddress returns an empty string in place of null.
 */
package app.core;

public final class AddressHolder {

    private String address;

    public AddressHolder(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }
}
