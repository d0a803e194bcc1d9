/*
 * Serializes GNSS data into delimited text. formatMeasurements writes a "Raw" clock header
 * followed by one record per satellite measurement; formatStatus writes a "STAT" fix header
 * followed by one record per satellite in the status. Fields are comma-separated, each header ends
 * with ';' and each satellite record ends with '#', so a reader can split on those characters.
 */
package app.core;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import java.util.Locale;

public final class GnssLogFormatter {
    public static String formatMeasurements(GnssMeasurementsEvent gnssMeasurementsEvent) {
        GnssClock clock = gnssMeasurementsEvent.getClock();
        // With a null clock the header stays empty, so the output then begins with ';'.
        String str = "";
        if (clock != null) {
            // Clock fields the hardware does not report become empty between commas, keeping later
            // fields in place; uncertainty, bias and drift print with six decimals.
            str = "Raw," + SystemClock.elapsedRealtime() + "," + clock.getTimeNanos() + "," + (clock.hasLeapSecond() ? Integer.valueOf(clock.getLeapSecond()) : str) + "," + (clock.hasTimeUncertaintyNanos() ? DecimalUtils.formatWithDecimals(clock.getTimeUncertaintyNanos(), 6) : str) + "," + clock.getFullBiasNanos() + "," + (clock.hasBiasNanos() ? DecimalUtils.formatWithDecimals(clock.getBiasNanos(), 6) : str) + "," + (clock.hasBiasUncertaintyNanos() ? DecimalUtils.formatWithDecimals(clock.getBiasUncertaintyNanos(), 6) : str) + "," + (clock.hasDriftNanosPerSecond() ? DecimalUtils.formatWithDecimals(clock.getDriftNanosPerSecond(), 6) : str) + "," + (clock.hasDriftUncertaintyNanosPerSecond() ? DecimalUtils.formatWithDecimals(clock.getDriftUncertaintyNanosPerSecond(), 6) : str) + "," + clock.getHardwareClockDiscontinuityCount();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str + ";");
        for (GnssMeasurement gnssMeasurement : gnssMeasurementsEvent.getMeasurements()) {
            // Each record has 20 fields in fixed order: C/N0 prints with one decimal, carrier
            // frequency and phase with two, code type is read only on API 29 and later and is -1
            // otherwise, and wall-clock milliseconds close the record.
            sb.append(gnssMeasurement.getSvid() + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getTimeOffsetNanos(), 6) + "," + gnssMeasurement.getState() + "," + gnssMeasurement.getReceivedSvTimeNanos() + "," + gnssMeasurement.getReceivedSvTimeUncertaintyNanos() + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getCn0DbHz(), 1) + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getPseudorangeRateMetersPerSecond(), 6) + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond(), 6) + "," + gnssMeasurement.getAccumulatedDeltaRangeState() + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getAccumulatedDeltaRangeMeters(), 6) + "," + DecimalUtils.formatWithDecimals(gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters(), 6) + "," + (gnssMeasurement.hasCarrierFrequencyHz() ? DecimalUtils.formatWithDecimals(gnssMeasurement.getCarrierFrequencyHz(), 2) : str) + "," + (gnssMeasurement.hasCarrierCycles() ? String.valueOf(gnssMeasurement.getCarrierCycles()) : str) + "," + (gnssMeasurement.hasCarrierPhase() ? DecimalUtils.formatWithDecimals(gnssMeasurement.getCarrierPhase(), 2) : str) + "," + (gnssMeasurement.hasCarrierPhaseUncertainty() ? DecimalUtils.formatWithDecimals(gnssMeasurement.getCarrierPhaseUncertainty(), 6) : str) + "," + gnssMeasurement.getMultipathIndicator() + "," + (gnssMeasurement.hasSnrInDb() ? DecimalUtils.formatWithDecimals(gnssMeasurement.getSnrInDb(), 1) : str) + "," + gnssMeasurement.getConstellationType() + "," + (Build.VERSION.SDK_INT >= 29 ? gnssMeasurement.getCodeType() : "-1") + "," + System.currentTimeMillis());
            sb.append("#");
        }
        return sb.toString();
    }

    public static String formatStatus(Location location, GnssStatus gnssStatus) {
        // Locale.ENGLISH keeps '.' as decimal separator so commas stay field delimiters; latitude
        // and longitude get seven decimals, bearing none.
        String str = String.format(Locale.ENGLISH, "STAT,%d,%.7f,%.7f,%.1f,%.1f,%.0f,%.1f,%s;", new Object[]{Long.valueOf(location.getTime()), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Double.valueOf(location.getAltitude()), Float.valueOf(location.getAccuracy()), Float.valueOf(location.getBearing()), Float.valueOf(location.getSpeed()), DeviceInfo2.getSummary()});
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < gnssStatus.getSatelliteCount(); i++) {
            // Carrier frequency is divided by 10000 and rounded, so 1575420000 Hz gives 157542;
            // usedInFix is written as 1 or 0.
            sb.append(String.format(Locale.ENGLISH, "%d,%d,%.1f,%.1f,%d,%.0f,%d#", new Object[]{Integer.valueOf(gnssStatus.getConstellationType(i)), Integer.valueOf(gnssStatus.getSvid(i)), Float.valueOf(gnssStatus.getElevationDegrees(i)), Float.valueOf(gnssStatus.getAzimuthDegrees(i)), Integer.valueOf(Math.round(gnssStatus.getCarrierFrequencyHz(i) / 10000.0f)), Float.valueOf(gnssStatus.getCn0DbHz(i)), Integer.valueOf(gnssStatus.usedInFix(i) ? 1 : 0)}));
        }
        return str + sb;
    }
}
