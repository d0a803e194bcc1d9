/*
 * Runs an RTK positioning session through the native TencentRtkJni library, feeding it raw
 * satellite measurements and location fixes. Work is driven by messages. start schedules 6010,
 * which sets up device identity and starts the engine no more than once per five seconds. stop
 * drops pending starts and sends 6009, while 6001 and 6002 carry GnssMeasurementsEvent and
 * Location objects that become text lines. The static rtkRunning flag gates both hand-offs to the
 * engine, and while the engine runs, the inner observer answers type 1002 and 1003 requests from
 * EventBus2 by submitting header maps to a thread pool.
 */
package app.core;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import c.t.m.g.g3$a;

import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public final class RtkProvider extends BaseRtkProvider {
    /**
     * Read from preferences in start; 0 when no context is available.
     */
    public static int beidouSupported;
    /**
     * Only modes 21 and 22 let start schedule the engine start.
     */
    public static int rtkMode = 21;
    /**
     * Set only after startRtk returns 1 and cleared on stop; while false, measurements and fixes
     * are still formatted but not passed to the engine.
     */
    public static boolean rtkRunning;
    /**
     * Created in the constructor, and again on demand in the observer if null; its client encrypts
     * the credentials for 1002 requests.
     */
    public EncryptedByteTransformer corsClient;
    /**
     * Hold defaults until the first start replaces them; both are sent as headers with each 1002
     * request.
     */
    public String deviceId;
    public String deviceType;
    public c.t.m.g.p gposListener;
    /**
     * Wall-clock time of the last accepted start, read and written under lock to space restarts.
     */
    public long lastStartTime;
    /**
     * Zero-length array used only as a monitor for the start and stop sections.
     */
    public final byte[] lock;
    /**
     * Registered with EventBus2 after a successful start and removed on stop, so requests are
     * served only while the engine runs.
     */
    public final TaskObserver observer;

    public RtkProvider() {
        this.corsClient = null;
        this.deviceId = "LocationSDKDefId";
        this.deviceType = "LocationSDKDefType";
        this.lastStartTime = 0L;
        this.lock = new byte[0];
        this.observer = new TaskObserver() {
            @Override
            public final void onTaskUpdate(ValueProvider value) {
                // Only task updates with value 10007 are treated as RtkRequest; all others are
                // ignored.
                if (value.getValue() == 10007) {
                    RtkRequest request = (RtkRequest) value;
                    int requestType = request.requestType;
                    if (requestType == 1002) {
                        RtkProvider provider = RtkProvider.this;
                        String auth = request.auth;
                        String gga = request.gga;
                        if (AppConfig4.verbose) {
                            // Logs auth only when it is null or empty; any real value is masked as
                            // ***.
                            AppConfig4.log("TxRtkProvider", "requestNtripAsync "
                                    + (auth == null || auth.isEmpty() ? auth : "***") + " " + gga);
                        }

                        if (auth != null && gga != null && !auth.isEmpty() && !gga.isEmpty()) {
                            // auth arrives as Base64; a failed decode is only reported, and no
                            // request is sent.
                            byte[] decoded = Base64Codec3.decodeToBytes(auth);
                            if (decoded != null) {
                                if (provider.corsClient == null) {
                                    provider.corsClient = AppUtils2.MODE_26_INSTANCE.createKeyProvider(g3$a.CORSSDK);
                                }

                                // A fresh random 16-byte key is made per request, and the same key
                                // is handed to the pool task with the headers.
                                byte[] key = new byte[16];
                                RandomUtil.RANDOM.nextBytes(key);
                                byte[] encrypted = provider.corsClient.client.encrypt(decoded, key, false);
                                if (encrypted != null && encrypted.length != 0) {
                                    String encoded = Base64Codec3.encode(encrypted);
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", "Basic " + encoded);
                                    // encryptType is 4 here, where Authorization carries the
                                    // encrypted credentials; the 1003 path sends auth unchanged
                                    // with 3.
                                    headers.put("encryptType", "4");
                                    // 8002 matches the coordinate type passed to startRtk.
                                    headers.put("coordType", String.valueOf(8002));
                                    headers.put("deviceId", provider.deviceId);
                                    headers.put("deviceType", provider.deviceType);
                                    if (AppConfig4.isLogEnabled()) {
                                        CommonUtils.reportEvent("RTK", "requestNtrip, gga:".concat(gga));
                                    }

                                    // Runs the c.t.m.g.z task on the thread pool with the headers,
                                    // the gga string and the key, so the observer returns at once.
                                    ThreadPoolUtil.executeOnPool(new c.t.m.g.z((HashMap) headers, gga, key));
                                } else if (AppConfig4.isLogEnabled()) {
                                    CommonUtils.reportEvent("RTK", "rsa enc fail");
                                }
                            } else if (AppConfig4.isLogEnabled()) {
                                CommonUtils.reportEvent("RTK", "base64 decode fail");
                            }
                        } else if (AppConfig4.isLogEnabled()) {
                            CommonUtils.reportEvent("RTK", "param not valid, auth:"
                                    + (auth == null || auth.isEmpty() ? auth : "***") + ", gga:" + gga);
                        }
                    } else if (requestType == 1003) {
                        String auth = request.auth;
                        // For type 1003, the gga field carries the value sent as the ephSystem
                        // header.
                        String ephSystem = request.gga;
                        if (auth == null || ephSystem == null || auth.isEmpty() || ephSystem.isEmpty()) {
                            if (AppConfig4.isLogEnabled()) {
                                CommonUtils.reportEvent("RTK", "param not valid, auth:"
                                        + (auth == null || auth.isEmpty() ? auth : "***") + ", ephSystem:" + ephSystem);
                            }
                            return;
                        }

                        HashMap<String, String> headers = new HashMap<>();
                        // Unlike type 1002, auth is put into the header as received, without
                        // decoding or encryption.
                        headers.put("Authorization", "Basic " + auth);
                        headers.put("encryptType", "3");
                        headers.put("ephSystem", ephSystem);
                        if (AppConfig4.isLogEnabled()) {
                            CommonUtils.reportEvent("RTK", "requestNav, ephSystem:" + ephSystem);
                        }

                        ThreadPoolUtil.executeOnPool(new c.t.m.g.a0((HashMap) headers));
                    }
                }
            }
        };
        this.corsClient = AppUtils2.MODE_26_INSTANCE.createKeyProvider(g3$a.CORSSDK);
    }

    public static String getGnssSource(c.t.m.g.v7 source) {
        // Reads the bundle from the source's n field; a missing bundle, a missing key or an empty
        // value all give an empty string.
        BaseBundle extras = source.n;
        if (extras != null) {
            String gnssSource = extras.getString("gnss_source");
            if (gnssSource != null && !gnssSource.isEmpty()) {
                return gnssSource;
            }
        }

        return "";
    }

    @Override
    public final String getName() {
        return "TxRtkProvider";
    }

    @Override
    public final void handleMessage(Message message) throws Exception {
        int what = message.what;
        // Dispatch: 6001 measurements, 6002 location fix, 6009 stop, 6010 start; any other code
        // does nothing.
        if (what != 6001) {
            if (what != 6002) {
                if (what != 6009) {
                    if (what == 6010) {
                        c.t.m.g.p listener = this.gposListener;
                        if (listener != null) {
                            // Registers the gposListener, if one was set, before every start
                            // attempt, including attempts that are then deferred.
                            RegTxGposListener.registTxGposListener(listener);
                        }

                        // The lock keeps a start from overlapping a stop and guards lastStartTime.
                        synchronized (this.lock) {
                            long elapsed = System.currentTimeMillis() - this.lastStartTime;
                            // Starts are at least 5000 ms apart; for example, elapsed 2000
                            // reschedules after 6000 − 2000 = 4000 ms, when elapsed will be about
                            // 6000.
                            if (elapsed >= 5000L) {
                                // Stamped before startRtk, so a failed start also counts toward
                                // the five-second spacing.
                                this.lastStartTime = System.currentTimeMillis();
                                AppInitTask.getInstance(BitTables.getInstance()).config.getClass();
                                Context context = AppContext2.context;
                                String userId;
                                if (context != null) {
                                    // Stored id from the LocationSDK preferences, or an empty
                                    // string when there is no context.
                                    userId = context.getSharedPreferences("LocationSDK", 0).getString("location_device_id", "");
                                } else {
                                    userId = "";
                                }

                                // Underscores are stripped so the user part cannot contain the
                                // separator used to build uniqueId; for example, a_b becomes ab.
                                userId = userId.replaceAll("_", "");
                                if (AppConfig4.verbose) {
                                    AppConfig4.log("TxRtkProvider", "getUserId, " + userId);
                                }

                                AppInitTask.getInstance(BitTables.getInstance()).config.getClass();
                                String uniqueId = userId + "_" + DeviceInfo.getDeviceInfo() + "_" + SdkInfo.version;
                                String type = DeviceInfo2.getDeviceType();
                                // Keeps the previous device type when the lookup returns an empty
                                // string.
                                this.deviceType = type.isEmpty() ? this.deviceType : type;
                                this.deviceId = uniqueId;
                                if (AppConfig4.verbose) {
                                    AppConfig4.log("TxRtkProvider", "setDeviceInfo, UniID:" + this.deviceId
                                            + ", DeviceType:" + this.deviceType);
                                }

                                int mode = rtkMode;
                                // Native logging is on only for debug builds with verbose logging.
                                TencentRtkJni.startLog(AppConfig4.debugBuild && AppConfig4.verbose);
                                int result = TencentRtkJni.startRtk("LocationSDKDefKey", "LocationSDKDefPass", this.deviceType, this.deviceId, 10, mode, 0, "https://corssdk.map.qq.com", 8002, "RTCM32");
                                // Only 1 counts as success; any other value is just reported and
                                // leaves rtkRunning and the observer as they were.
                                if (result == 1) {
                                    if (AppConfig4.isLogEnabled()) {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append("startRtk succ,LocationSDKDefKey,LocationSDKDefPass,");
                                        builder.append(this.deviceType);
                                        builder.append(",");
                                        builder.append(this.deviceId);
                                        builder.append(",");
                                        builder.append(10);
                                        builder.append(",");
                                        builder.append(mode);
                                        builder.append(",");
                                        builder.append(0);
                                        builder.append(",");
                                        builder.append("https://corssdk.map.qq.com");
                                        builder.append(",");
                                        builder.append(8002);
                                        builder.append(",");
                                        builder.append("RTCM32");
                                        CommonUtils.reportEvent("RTK", builder.toString());
                                    }

                                    // Requests are accepted only once the engine is running.
                                    EventBus2.getInstance().notifier.addObserver(this.observer);
                                    rtkRunning = true;
                                } else if (AppConfig4.isLogEnabled()) {
                                    CommonUtils.reportEvent("RTK", "startRtk fail," + result);
                                }
                                // A failed start is not retried here.
                                return;
                            }

                            // Restart requested too soon after the previous one: retry later
                            this.scheduleMessage(6010, 6000L - elapsed);
                            if (AppConfig4.verbose) {
                                AppConfig4.log("TxRtkProvider", "timeFromStart:" + elapsed + ",startDelay");
                            }
                        }
                    }
                } else {
                    synchronized (this.lock) {
                        // Stopping the engine and unregistering the observer happen together under
                        // the lock.
                        TencentRtkJni.stopRtk();
                        if (AppConfig4.isLogEnabled()) {
                            CommonUtils.reportEvent("RTK", "stopRTK");
                        }

                        EventBus2.getInstance().notifier.deleteObserver(this.observer);
                        rtkRunning = false;
                    }
                }
            } else {
                Object[] values = new Object[9];
                values[0] = "gps";
                // For 6002, message.obj must be a Location.
                Location location = (Location) message.obj;
                Locale locale = Locale.ENGLISH;
                values[1] = location.getLatitude();
                values[2] = location.getLongitude();
                values[3] = location.getAltitude();
                values[4] = location.getSpeed();
                values[5] = location.getAccuracy();
                values[6] = location.getBearing();
                values[7] = System.currentTimeMillis();
                values[8] = location.getTime();
                // Locale.ENGLISH keeps '.' as the decimal mark so commas only separate fields:
                // provider gps, latitude, longitude, altitude, speed, accuracy, bearing, current
                // time, fix time.
                String fix = String.format(locale, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n", values);
                if (AppConfig4.verbose) {
                    AppConfig4.log("TxRtkProvider", "setGnssLoc:".concat(fix));
                }

                // The line is formatted and logged even when the engine is off, but passed on only
                // while rtkRunning.
                if (rtkRunning) {
                    TencentRtkJni.setGlobalConfigStringValue("loc".getBytes(StandardCharsets.UTF_8), fix.getBytes(StandardCharsets.UTF_8));
                }
            }
        } else {
            // For 6001, message.obj must be a GnssMeasurementsEvent; one Raw line is built per
            // measurement.
            GnssMeasurementsEvent event = (GnssMeasurementsEvent) message.obj;
            StringBuffer buffer = new StringBuffer();
            Collection<GnssMeasurement> measurements = event.getMeasurements();
            GnssClock clock = event.getClock();
            int count = 0;

            for (GnssMeasurement measurement : measurements) {
                ++count;
                Locale locale = Locale.ENGLISH;
                // Clock values repeat on every line of the event; only elapsedRealtime is read
                // anew for each measurement.
                Long elapsedRealtime = SystemClock.elapsedRealtime();
                Long timeNanos = clock.getTimeNanos();
                Integer leapSecond;
                // Optional clock fields default to 0 when the receiver does not report them.
                if (clock.hasLeapSecond()) {
                    leapSecond = clock.getLeapSecond();
                } else {
                    leapSecond = 0;
                }

                Double timeUncertainty;
                if (clock.hasTimeUncertaintyNanos()) {
                    timeUncertainty = clock.getTimeUncertaintyNanos();
                } else {
                    timeUncertainty = 0.0;
                }

                Long fullBias = clock.getFullBiasNanos();
                Double bias;
                if (clock.hasBiasNanos()) {
                    bias = clock.getBiasNanos();
                } else {
                    bias = 0.0;
                }

                Double biasUncertainty;
                if (clock.hasBiasUncertaintyNanos()) {
                    biasUncertainty = clock.getBiasUncertaintyNanos();
                } else {
                    biasUncertainty = 0.0;
                }

                Double drift;
                if (clock.hasDriftNanosPerSecond()) {
                    drift = clock.getDriftNanosPerSecond();
                } else {
                    drift = 0.0;
                }

                double driftUncertainty;
                if (clock.hasDriftUncertaintyNanosPerSecond()) {
                    driftUncertainty = clock.getDriftUncertaintyNanosPerSecond();
                } else {
                    driftUncertainty = 0.0;
                }

                Integer discontinuityCount = clock.getHardwareClockDiscontinuityCount();
                Integer svid = measurement.getSvid();
                Double timeOffset = measurement.getTimeOffsetNanos();
                Integer state = measurement.getState();
                Long receivedSvTime = measurement.getReceivedSvTimeNanos();
                Long receivedSvTimeUncertainty = measurement.getReceivedSvTimeUncertaintyNanos();
                Double cn0 = measurement.getCn0DbHz();
                Double pseudorangeRate = measurement.getPseudorangeRateMetersPerSecond();
                Double pseudorangeRateUncertainty = measurement.getPseudorangeRateUncertaintyMetersPerSecond();
                Integer adrState = measurement.getAccumulatedDeltaRangeState();
                Double adr = measurement.getAccumulatedDeltaRangeMeters();
                Double adrUncertainty = measurement.getAccumulatedDeltaRangeUncertaintyMeters();
                Float carrierFrequency = measurement.getCarrierFrequencyHz();
                Long carrierCycles = measurement.getCarrierCycles();
                Double carrierPhase = measurement.getCarrierPhase();
                Double carrierPhaseUncertainty = measurement.getCarrierPhaseUncertainty();
                Integer multipath = measurement.getMultipathIndicator();
                Double snr = measurement.getSnrInDb();
                Integer constellationType = measurement.getConstellationType();
                Double zero = Double.valueOf(0.0D);
                // 29 values follow Raw in a fixed order, and the last is always 0.
                String line = String.format(locale, "Raw,%d,%d,%d,%f,%d,%f,%f,%f,%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f", elapsedRealtime, timeNanos, leapSecond, timeUncertainty, fullBias, bias, biasUncertainty, drift, driftUncertainty, discontinuityCount, svid, timeOffset, state, receivedSvTime, receivedSvTimeUncertainty, cn0, pseudorangeRate, pseudorangeRateUncertainty, adrState, adr, adrUncertainty, carrierFrequency, carrierCycles, carrierPhase, carrierPhaseUncertainty, multipath, snr, constellationType, zero);
                // count reaches size only on the last measurement, so exactly one line per event
                // ends with TXEPOCHEND; an empty event gives an empty string and no marker.
                if (count == measurements.size()) {
                    line = line.concat(",TXEPOCHEND");
                }
                buffer.append(line);
                buffer.append("\n");
            }

            String data = buffer.toString();
            if (AppConfig4.verbose) {
                AppConfig4.log("TxRtkProvider", "setMeasureMent size:" + event.getMeasurements().size()
                        + ",lenth:" + data.length());
            }

            if (rtkRunning) {
                TencentRtkJni.setGlobalConfigStringValue("measurement".getBytes(StandardCharsets.UTF_8), data.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Override
    public final int start(Looper looper) {
        Context context = AppContext2.context;
        // Cached statically on each start; 0 when the setting or the context is missing.
        beidouSupported = context == null ? 0 : context.getSharedPreferences("LocationSDK", 0).getInt("is_support_beidou", 0);
        int mode = rtkMode;
        // Other modes leave the provider idle but still return 0.
        if (mode != 21 && mode != 22) {
            if (AppConfig4.verbose) {
                AppConfig4.log("TxRtkProvider", "not rtk mode");
            }
        } else {
            // The start runs through the message queue and reaches the throttled 6010 branch of
            // handleMessage.
            this.scheduleMessage(6010, 0L);
            if (AppConfig4.verbose) {
                AppConfig4.log("TxRtkProvider", "startup rtkProvider");
            }
        }

        return 0;
    }

    @Override
    public final void stop() {
        // Pending starts, throttled retries included, are dropped first so none fires after the
        // stop.
        Preconditions2.removeMessages(6010, this.getToken());
        this.scheduleMessage(6009, 0L);
        if (AppConfig4.verbose) {
            AppConfig4.log("TxRtkProvider", "shutdown rtkProvider");
        }
    }
}
