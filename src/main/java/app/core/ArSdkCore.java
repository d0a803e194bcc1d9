/*
 * Keeps a 128-sample sliding window of accelerometer and magnetometer readings with derived
 * features, and classifies it into one of seven activity classes. start must run first: it sets
 * shared ImageUtils values, allocates the window arrays and builds the SvmProbabilityModel with
 * its tilt detector, activity model and availability checker. onSensorData then fills the ring
 * buffer sample by sample. classify unrolls the window, picks a still, tilting, fault or model
 * result, and updates the availability history. reset clears the window and model state; stop
 * releases the model until start is called again.
 */
package app.core;

import android.hardware.SensorManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Locale;

public final class ArSdkCore {
    /**
     * Window length in samples; writeIndex wraps to 0 when it reaches this value.
     */
    private static final int HISTORY_SIZE;

    /**
     * Static, so shared by every instance: slot 0 is set for still, fault, error and unavailable
     * results and slot 6 for tilting, and classify takes its largest entry as the class pushed
     * into the availability history.
     */
    public static final double[] classScores;

    public SvmProbabilityModel strategy;
    public float geomagnetic[];
    /**
     * Written by onSensorData and read by classify, which rejects a window whose newest sample is
     * 3000 ms or more older than the query time.
     */
    public volatile long lastSampleTime;
    public float smoothedAccel[];
    public boolean started;
    public int writeIndex;
    public boolean historyFull;
    /**
     * Ten channels of HISTORY_SIZE each: rows 0 to 2 raw acceleration, 3 its magnitude, 4 geo
     * magnitude, 5 angle of acceleration from the device z axis, 6 and 7 rotated acceleration
     * horizontal norm and vertical part, 8 and 9 the same for geo.
     */
    public double historyData[][];
    public double historyOut[][];
    public float rotationMatrix[];
    public float tmpVec[];

    /**
     * Multiplies the row-major 3x3 matrix m1 by the first three entries of m2; out must be a
     * different array from m2, since m2 is read after out[0] is written.
     */
    public static void mat3Multiply(float out[], float m1[], float m2[])
    {
        out[0] = m1[0] * m2[0] + m1[1] * m2[1] + m1[2] * m2[2];
        out[1] = m1[3] * m2[0] + m1[4] * m2[1] + m1[5] * m2[2];
        out[2] = m1[6] * m2[0] + m1[7] * m2[1] + m1[8] * m2[2];
    }

    /**
     * Needs start to have run, because historyData, smoothedAccel and strategy are dereferenced
     * without checks.
     */
    public final void reset()
    {
        CommonUtils.logDebug("ArSdkCore", "reset.");
        writeIndex = 0;
        historyFull = false;
        lastSampleTime = 0L;
        for(int loop = 0; loop < historyData.length; loop++)
            Arrays.fill(historyData[loop], 0.0D);

        // -10 marks the low-pass filter as not yet seeded
        Arrays.fill(smoothedAccel, -10F);
        // Clears the activity model and sets the model's initial state back to the uniform
        // probability 1/numClasses.
        SvmProbabilityModel model = strategy;
        CommonUtils.logDebug("ArStrategy", "reset().");
        CommonUtils.logDebug("ArStrategy", "resetAlgo().");
        model.activityModel.reset();
        model.initialState.a(model.uniformProbability);
    }

    /**
     * The rotation matrix is built from smoothedAccel and the geomagnetic field, which takes each
     * sample's geo; geo also feeds rows 4, 8 and 9.
     */
    public final void onSensorData(long timeStamp, float acc[], float geo[])
    {
        float smoothing = ImageUtils.smoothFactor;
        // The first sample after reset seeds the filter. Later samples are blended as old*0.8 +
        // new*0.2 using the factor set in start, so old 9.0 and new 10.0 give 9.2.
        if(smoothedAccel[0] == -10F)
        {
            System.arraycopy(acc, 0, smoothedAccel, 0, smoothedAccel.length);
        } else
        {
            for(int loop = 0; loop < smoothedAccel.length; loop++)
                smoothedAccel[loop] = smoothedAccel[loop] * smoothing + acc[loop] * (1.0F - smoothing);
        }

        // getRotationMatrix returns false without writing when it cannot build a matrix, so
        // zeroing first makes rows 6 to 9 read zero instead of reusing the previous rotation.
        Arrays.fill(rotationMatrix, 0.0F);
        System.arraycopy(geo, 0, geomagnetic, 0, geomagnetic.length);
        SensorManager.getRotationMatrix(rotationMatrix, null, smoothedAccel, geomagnetic);
        historyData[0][writeIndex] = acc[0];
        historyData[1][writeIndex] = acc[1];
        historyData[2][writeIndex] = acc[2];
        historyData[3][writeIndex] = Math.sqrt(acc[0] * acc[0] + acc[1] * acc[1] + acc[2] * acc[2]);
        historyData[4][writeIndex] = Math.sqrt(geo[0] * geo[0] + geo[1] * geo[1] + geo[2] * geo[2]);
        double gLen = historyData[3][writeIndex];
        // The cosine is acc z over magnitude, so (0,0,9.81) gives 1 and an angle of 0. A magnitude
        // under 1e-5 yields the sentinel 2, which fails the |cos| <= 1 test, and the angle is
        // stored as 0.
        double cosVal = Math.abs(gLen - 0.0D) >= 1e-05D ? (double)acc[2] / historyData[3][writeIndex] : 2D;
        historyData[5][writeIndex] = Math.abs(cosVal) <= 1.0D ? Math.acos(cosVal) : 0.0D;
        // Rotates the raw acceleration into the rotation matrix's frame, so rows 6 and 7 split it
        // into horizontal and vertical parts.
        mat3Multiply(tmpVec, rotationMatrix, acc);
        historyData[6][writeIndex] = Math.sqrt(tmpVec[0] * tmpVec[0] + tmpVec[1] * tmpVec[1]);
        historyData[7][writeIndex] = tmpVec[2];
        mat3Multiply(tmpVec, rotationMatrix, geo);
        historyData[8][writeIndex] = Math.sqrt(tmpVec[0] * tmpVec[0] + tmpVec[1] * tmpVec[1]);
        historyData[9][writeIndex] = tmpVec[2];
        lastSampleTime = timeStamp;
        writeIndex++;
        // historyFull becomes true after the first 128 samples and stays true until reset, while
        // writeIndex keeps cycling.
        if(writeIndex == HISTORY_SIZE)
        {
            writeIndex = 0;
            if(!historyFull)
                historyFull = true;
        }
    }

    /**
     * Runs only once until stop: a second call returns immediately. featureMatrix is copied into
     * the numClasses-by-numClasses transition matrix, and probMatrix is kept as
     * ImageUtils.auxMatrix; both ImageUtils values are global to the process.
     */
    public final void start(double featureMatrix[][], double probMatrix[][])
    {
        if(started)
            return;
        ImageUtils.numClasses = 3;
        ImageUtils.smoothFactor = 0.8F;
        ImageUtils.initialMatrix = featureMatrix;
        ImageUtils.auxMatrix = probMatrix;
        historyData = new double[10][HISTORY_SIZE];
        historyOut = new double[10][HISTORY_SIZE];
        smoothedAccel = new float[3];
        // -10 marks the low-pass filter as not yet seeded
        Arrays.fill(smoothedAccel, -10F);
        rotationMatrix = new float[9];
        tmpVec = new float[3];
        if(geomagnetic == null)
            geomagnetic = new float[3];
        SvmProbabilityModel model = new SvmProbabilityModel();
        model.lastConfidence = -1D;
        model.lastTimestamp = 0L;
        model.result = new double[7];
        model.moving = true;
        model.reportErrors = true;
        model.classProbabilities = new double[3];
        TiltDetector tiltDetector = new TiltDetector();
        tiltDetector.referenceVector = new double[] {0.0D, 0.0D, 0.0D};
        tiltDetector.currentVector = new double[] {0.0D, 0.0D, 0.0D};
        model.tiltDetector = tiltDetector;
        ActivityModel activityModel = new ActivityModel();
        model.activityModel = activityModel;
        ArAvailableChecker checker = new ArAvailableChecker();
        checker.available = true;
        checker.unavailableTime = -1L;
        try
        {
            // The checker keeps the last 15 chosen classes in this ring, together with scores and
            // speeds in the two double rings.
            IntRingBuffer classHistory = new IntRingBuffer();
            classHistory.capacity = 15;
            int values[] = new int[15];
            classHistory.values = values;
            classHistory.position = 0;
            classHistory.count = 0;
            Arrays.fill(values, 0);
            checker.classHistory = classHistory;
            checker.scoreHistory = new DoubleRingBuffer();
            checker.speedHistory = new DoubleRingBuffer();
            checker.reset();
        }
        catch(Exception ignored) { }
        model.availabilityChecker = checker;
        int numClasses = ImageUtils.numClasses;
        // With three classes every state vector starts at 1/3 per class.
        double uniform = 1.0D / numClasses;
        model.uniformProbability = uniform;
        c.t.m.g.a3 transition = model.transitionMatrix = new c.t.m.g.a3(numClasses, numClasses);
        MatrixUtils.copy(transition.d, ImageUtils.initialMatrix);
        c.t.m.g.a3 initial = model.initialState = new c.t.m.g.a3(ImageUtils.numClasses, 1);
        model.stateBuffer = new c.t.m.g.a3(ImageUtils.numClasses, 1);
        c.t.m.g.a3 current = model.currentState = new c.t.m.g.a3(ImageUtils.numClasses, 1);
        c.t.m.g.a3 predicted = model.predictedState = new c.t.m.g.a3(ImageUtils.numClasses, 1);
        c.t.m.g.a3 observation = model.observation = new c.t.m.g.a3(ImageUtils.numClasses, 1);
        initial.a(uniform);
        current.a(uniform);
        predicted.a(uniform);
        observation.a(uniform);
        CommonUtils.logDebug("ArStrategy",
                "init start[" + activityModel.getName() + ", f=25, t=" + String.format("%.2f", Float.valueOf(128.0F / 25))
                + ",size=128,numClass=" + ImageUtils.numClasses + ",SVM feaLen=141,LR feaLen=141]");
        activityModel.init();
        CommonUtils.logDebug("ArStrategy", "init finished.");
        checker.reset();
        strategy = model;
        started = true;
        CommonUtils.logDebug("ArSdkCore", "start.");
    }

    /**
     * Returns null until the window is full or when the last sample is stale: lastSampleTime 10000
     * with time 13000 gives null. Otherwise it returns model.result or the model's own array,
     * which later calls may overwrite, so callers must copy it to keep it.
     */
    public final double[] classify(long time)
    {
        if(!historyFull || (double)(time - lastSampleTime) >= 3000D)
            return null;
        // unroll the ring buffer so the oldest sample comes first
        int startIdx = writeIndex;
        for(int loop = 0; loop < historyData.length; loop++)
        {
            double src[] = historyData[loop];
            System.arraycopy(src, startIdx, historyOut[loop], 0, src.length - startIdx);
            if(writeIndex != 0)
                System.arraycopy(historyData[loop], 0, historyOut[loop], historyData[loop].length - startIdx, startIdx);
        }

        SvmProbabilityModel model = strategy;
        double history[][] = historyOut;
        Arrays.fill(model.result, 0.0D);
        double scores[] = classScores;
        Arrays.fill(scores, 0.0D);
        // When the checker has marked AR unavailable and ImageUtils.enforceAvailability is set, no
        // classification runs: class 0 is returned, and the checker is reset once more than 60 s
        // have passed since the last unavailable mark. Without enforcement the checker is reset
        // and classification proceeds.
        if(!model.availabilityChecker.available)
        {
            if(ImageUtils.enforceAvailability)
            {
                ArAvailableChecker checker = model.availabilityChecker;
                long unavailableTime = checker.unavailableTime;
                if(unavailableTime != -1L && time - unavailableTime > 60000L)
                    checker.reset();
                double result[] = model.result;
                result[0] = 1.0D;
                scores[0] = 1.0D;
                return result;
            }
            model.availabilityChecker.reset();
        }
        c.t.m.g.a3 state = model.currentState;
        double result[] = model.result;
        try
        {
            // A perfectly constant magnitude row, or a mean near zero, is treated as bad sensor
            // data and goes to the else branch below.
            double magnitudes[] = history[3];
            boolean constant = true;
            for(int loop = 1; loop < magnitudes.length; loop++)
            {
                if(magnitudes[loop] != magnitudes[loop - 1])
                {
                    constant = false;
                    break;
                }
            }

            double sum = 0.0D;
            for(int loop = 0; loop < magnitudes.length; loop++)
                sum += magnitudes[loop];

            double mean = sum / magnitudes.length;
            if(!constant && !(Math.abs(mean) < 1e-10D))
            {
                model.moving = true;
                // A magnitude deviation under 0.06 means the device is still: the activity model
                // is cleared and the current state is forced so that class 0 carries all the
                // probability before buildResult.
                if(StatUtils.deviation(mean, history[3]) < 0.06D)
                {
                    CommonUtils.logDebug("ArStrategy", "detect still.");
                    CommonUtils.logDebug("ArStrategy", "resetAlgo().");
                    model.activityModel.reset();
                    state.a(0.0D);
                    state.d[0][0] = 1.0D;
                    result = model.buildResult();
                } else
                {
                    boolean tilting = false;
                    TiltDetector detector = model.tiltDetector;
                    double magnitudeRow[] = history[3];
                    if(magnitudeRow != null && magnitudeRow.length != 0)
                    {
                        int length = magnitudeRow.length;
                        // For 128 samples the three tilt windows are [0,64), [64,128) and the
                        // middle [32,96); a score above 0.6 in any of them reports class 6 and
                        // skips the feature classifier.
                        int half = length / 2;
                        double firstHalf = detector.tiltScore(history, 0, half);
                        double secondHalf = detector.tiltScore(history, half, length);
                        double middle = detector.tiltScore(history, length / 4, (length * 3) / 4);
                        if(firstHalf > 0.6D || secondHalf > 0.6D || middle > 0.6D)
                        {
                            CommonUtils.logDebug("ArStrategy", "detect tilting.");
                            CommonUtils.logDebug("ArStrategy", "resetAlgo().");
                            model.activityModel.reset();
                            result[6] = 1.0D;
                            scores[6] = 1.0D;
                            tilting = true;
                        }
                    }
                    if(!tilting)
                    {
                        // Features are computed from the unrolled window and logged on one line
                        // before the SVM model classifies them.
                        double features[] = c.t.m.g.c0.f(history);
                        CommonUtils.logDebug("DATA_AR", "#DATA,AR," + System.currentTimeMillis() + ",FEA," + ArrayFormatter.format(features, false));
                        result = model.classify(features);
                    }
                }
            } else
            {
                result[0] = 1.0D;
                scores[0] = 1.0D;
                // The fault report is sent only on the transition from moving, so a long run of
                // bad data reports once; the next good window sets moving back to true.
                if(model.moving)
                {
                    model.moving = false;
                    CommonUtils.reportEvent("ar", "acc exp");
                }
            }
        }
        catch(Throwable e)
        {
            CommonUtils.logError("ArStrategy", "classify error.", e);
            result[0] = 1.0D;
            scores[0] = 1.0D;
            if(model.reportErrors)
            {
                String trace = "";
                try
                {
                    StringBuffer buffer = new StringBuffer();
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    e.printStackTrace(printWriter);
                    for(Throwable cause = e.getCause(); cause != null; cause = cause.getCause())
                        cause.printStackTrace(printWriter);

                    printWriter.close();
                    trace = buffer.append(writer.toString()).toString().replace("\n", "$");
                }
                catch(Throwable ignored) { }
                CommonUtils.reportEvent("ar", trace);
                model.reportErrors = true;
            }
        }

        // Argmax over the seven scores; ties keep the lower index, so all-zero scores give class
        // 0.
        int best = 0;
        for(int loop = 1; loop < 7; loop++)
        {
            if(scores[loop] > scores[best])
                best = loop;
        }

        ArAvailableChecker checker = model.availabilityChecker;
        double bestScore = scores[best];
        DoubleRingBuffer speeds = checker.speedHistory;
        DoubleRingBuffer scoreHistory = checker.scoreHistory;
        IntRingBuffer classes = checker.classHistory;
        try
        {
            // Pushes the chosen class into the 15-slot ring, overwriting the oldest once it is
            // full. count stops at Integer.MAX_VALUE so it cannot overflow.
            int capacity = classes.capacity;
            int values[] = (int[])classes.values;
            int position = classes.position;
            int replaced = values[position];
            values[position] = best;
            if((classes.position = position + 1) == capacity)
                classes.position = 0;
            int count = classes.count;
            if(count < Integer.MAX_VALUE)
                classes.count = count + 1;
            scoreHistory.add(bestScore);
            // speeds older than 2.5 s count as unknown
            speeds.add(time - checker.speedTime < 2500L ? checker.speed : -1.0D);
            // Starts at 15 and subtracts one per entry that is confident (score > 0.9) and either
            // fast (speed > 4.2) in class 1 or 2, or nearly stopped (0 <= speed < 0.1) in class 2.
            // Speed -1 fails both tests, and the two speed ranges exclude each other, so each
            // entry costs at most one.
            int remaining = capacity;
            for(int loop = 0; loop < Math.min(classes.count, capacity); loop++)
            {
                int cls = classes.get(loop);
                double score = scoreHistory.get(loop);
                double speed = speeds.get(loop);
                if(speed > 4.2D && score > 0.9D && (cls == 1 || cls == 2))
                    remaining--;
                if(speed >= 0.0D && speed < 0.1D && score > 0.9D && cls == 2)
                    remaining--;
            }

            // Available only while remaining exceeds 15/3 = 5: 9 flagged entries leave 6 and stay
            // available, 10 leave 5 and do not.
            boolean available = remaining > capacity / 3;
            if(CommonUtils.isLoggerReady())
                CommonUtils.logDebug("ArAvailableChecker",
                        String.format(Locale.ENGLISH, "checkArAvailable,%d,%d,%.4f,%d,%.2f,%d", Long.valueOf(time),
                        Integer.valueOf(best), Double.valueOf(bestScore), Long.valueOf(checker.speedTime),
                        Double.valueOf(checker.speed), Integer.valueOf(remaining)));
            if(!available)
            {
                CommonUtils.reportEvent("AR", "available,false," + (capacity - remaining));
                // Restamped on every unavailable call, so the 60 s re-check in the enforce path
                // counts from the latest one.
                checker.unavailableTime = time;
            }
            if(checker.available != available)
                checker.available = available;
            return result;
        }
        catch(Exception ignored) { }
        return result;
    }

    /**
     * Does nothing unless started. It clears the window and the model, releases the activity model
     * and clears started, so the next start builds a new model.
     */
    public final void stop()
    {
        if(!started)
            return;
        reset();
        SvmProbabilityModel model = strategy;
        CommonUtils.logDebug("ArStrategy", "destroy().");
        model.activityModel.release();
        model.availabilityChecker.reset();
        model.lastTimestamp = 0L;
        model.lastConfidence = -1D;
        started = false;
        CommonUtils.logDebug("ArSdkCore", "stop.");
    }

    static 
    {
        HISTORY_SIZE = 128;
        classScores = new double[7];
    }

}
