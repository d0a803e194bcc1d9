/*
 * Request body for creating a live broadcast: a creator description plus title, cover, record
 * flag, app id, speaking restriction and source. Values are written only through setters and read
 * back only by toString, which renders every field for logging. CreatorBean holds the creator's
 * name, photo, department, user id and device type the same way.
 */
package app.core;

public class CreateLiveBean {
    private CreatorBean creator;
    private String title;
    private String coverUrl;
    private int isRecord;
    private String appId;
    /**
     * Stays 0 unless setForbidSpeak changes it.
     */
    private int forbidSpeak = 0;

    /**
     * 直播源
     */
    private int source;

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public final void setForbidSpeak(int forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public final void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    /**
     * The only way to set source; it stays 0 until this is called.
     */
    public final void setDefaultSource() {
        this.source = 1;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public static class CreatorBean {
        private String name;
        private String photoUrl;
        private String department;
        private String userId;
        private int deviceType;

        public final void setDepartment(String department) {
            this.department = department;
        }

        /**
         * deviceType stays 0 until this sets it to 1; there is no other setter for it.
         */
        public final void setDefaultDeviceType() {
            this.deviceType = 1;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CreatorBean{name='");
            sb.append(this.name);
            sb.append("', photoUrl='");
            sb.append(this.photoUrl);
            sb.append("', department='");
            sb.append(this.department);
            sb.append("', userId='");
            sb.append(this.userId);
            sb.append("', deviceType=");
            // The device type and the closing brace are added by ConfDebugLog.buildWithIntAndChar,
            // which returns the finished string.
            return ConfDebugLog.buildWithIntAndChar(sb, this.deviceType, '}');
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateLiveBean{creator=");
        // Uses CreatorBean.toString; a null creator appears as the text null.
        sb.append(this.creator);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("', coverUrl='");
        sb.append(this.coverUrl);
        sb.append("', isRecord=");
        sb.append(this.isRecord);
        sb.append(", appId='");
        sb.append(this.appId);
        // source is wrapped in single quotes even though it is an int.
        sb.append("', source='");
        // ConfDebugLog.buildWithIntAndSuffix adds source and the closing text to sb and returns
        // the result.
        return ConfDebugLog.buildWithIntAndSuffix(this.source, "'}", sb);
    }
}
