/*
 * EventBus event carrying the address typed on the calendar address screen back to the calendar
 * form that opened it.
 */
package app.core;

public final class AddressEvent {
    private final String address;

    public AddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
