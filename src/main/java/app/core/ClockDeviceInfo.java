/*
 * Record whose toString serializes its fields to JSON through JsonSerializer. The constructor
 * always sets companyId to an empty string and clockSource to 2.
 */
package app.core;


public final class ClockDeviceInfo {
    private String createUser;
    /**
     * 企业id
     */
    private String companyId;
    private int clockSource;
    private String faceMachine;
    /**
     * 打卡地点
     */
    private String clockAddress;

    public ClockDeviceInfo(String createUser, String faceMachine, String clockAddress) {
        this.createUser = createUser;
        this.companyId = "";
        this.clockSource = 2;
        this.faceMachine = faceMachine;
        this.clockAddress = clockAddress;
    }

    @Override
    public final String toString() {
        return new JsonSerializer().toJson(this);
    }
}
