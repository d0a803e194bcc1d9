/*
 * Value holder for per-constellation satellite counts, both visible and used, plus an opaque
 * gnssInfo object, with a toString for logging.
 */
package app.core;

public final class TencentGnssInfo extends  BaseGnssInfo {
    /**
     * Printed through StringBuilder.append(Object), so its own toString decides the text, and null
     * prints as null.
     */
    public Object gnssInfo;
    public int usedBEIDOU;
    public int usedGALILEO;
    public int usedGLONASS;
    public int usedIRNSS;
    public int usedQZSS;
    public int usedSBAS;
    public int usedGPS;
    public int usedSatellites;
    public int visibleBEIDOU;
    public int visibleGALILEO;
    public int visibleGLONASS;
    public int visibleGPS;
    public int visibleIRNSS;
    public int visibleQZSS;
    public int visibleSBAS;
    public int visibleSatellites;

    /**
     * Visible counts are printed first, then used counts. Their labels differ from the field
     * names, for example mVisibleSatellite for visibleSatellites and mVisSBASS for visibleSBAS.
     * The builder, the last count and the closing brace go to ConfDebugLog.appendAndBuild, whose
     * String is returned.
     */
    @Override
    public final String toString() {
        return ConfDebugLog.appendAndBuild(new StringBuilder("TencentGnssInfo{gnssInfo=")
                .append(this.gnssInfo)
                .append(", mVisibleSatellite=")
                .append(this.visibleSatellites)
                .append(", mVisGPS=")
                .append(this.visibleGPS)
                .append(", mVisGLONASS=")
                .append(this.visibleGLONASS)
                .append(", mVisBEIDOU=")
                .append(this.visibleBEIDOU)
                .append(", mVisGALILEO=")
                .append(this.visibleGALILEO)
                .append(", mVisQZSS=")
                .append(this.visibleQZSS)
                .append(", mVisSBASS=")
                .append(this.visibleSBAS)
                .append(", mVisIRNSS=")
                .append(this.visibleIRNSS)
                .append(", usedSatellite=")
                .append(this.usedSatellites)
                .append(", usedGPS=")
                .append(this.usedGPS)
                .append(", usedGLONASS=")
                .append(this.usedGLONASS)
                .append(", usedBEIDOU=")
                .append(this.usedBEIDOU)
                .append(", usedGALILEO=")
                .append(this.usedGALILEO)
                .append(", usedQZSS=")
                .append(this.usedQZSS)
                .append(", usedSBASS=")
                .append(this.usedSBAS)
                .append(", usedIRNSS="),
                this.usedIRNSS,
                '}');
    }
}
