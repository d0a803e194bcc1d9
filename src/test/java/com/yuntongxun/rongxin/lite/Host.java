/*
 * The device's part of a run, which Robolectric doesn't play by itself: the app runs on it as it
 * would on a phone. prepare() binds the SDK's core service (ECClientService) for the app's bind,
 * loads ARouter's route tables (a device's ARouter finds them in the APK's dex files), registers the
 * manifest's receivers with their whole intent filters (Robolectric keeps only their actions),
 * grants the permissions that the manifest asks and a user grants, gives Retrofit its Android
 * platform, holds the phone's address book and pictures (its content providers), has a back and a
 * front camera and runs the work that the app enqueues to the job scheduler (JobIntentService work
 * such as InitJobService's and NotifyService's) as the system would, on a thread of its own, each
 * time the main looper has nothing left to do.
 */
package com.yuntongxun.rongxin.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Size;

import androidx.core.app.JobIntentService;

import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.login.account.LoginJobTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Host {

    /** The job services that have been started, one running instance each. */
    private static final Map<String, JobIntentService> JOBS = new HashMap<>();
    /** One worker thread, as the job scheduler runs one job's work after another. */
    private static ExecutorService worker;
    /** The work enqueued to the job scheduler, not run yet: {application, job service, intent}. */
    private static final List<Object[]> WORK = new ArrayList<>();

    private Host() {
    }

    /** The phone's address book: Data rows in the provider's order {raw contact id, mime type, value, row id}. */
    public static final List<Object[]> ADDRESS_BOOK = new ArrayList<>();
    /** The phone's pictures, newest first: {_ID, DATA, BUCKET_ID, BUCKET_DISPLAY_NAME, DATE_TAKEN, ORIENTATION}. */
    public static final List<Object[]> PICTURES = new ArrayList<>();

    /** The phone's content: Data queries from ADDRESS_BOOK, image queries from PICTURES; the rest is empty. */
    public static class PhoneContent extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : PICTURES) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            if (!uri.toString().startsWith(ContactsContract.Data.CONTENT_URI.toString())) {
                return cursor;
            }
            for (Object[] row : ADDRESS_BOOK) {
                Object[] out = new Object[projection.length];
                out[0] = row[0];   // raw contact id
                out[1] = row[1];   // mime type
                out[2] = row[2];   // number, or the name on a name row
                out[3] = 2;
                out[6] = row[3];   // row id
                cursor.addRow(out);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's address book and pictures (the Contacts and media providers), empty until a test adds rows. */
    public static void installPhoneContent() {
        ADDRESS_BOOK.clear();
        PICTURES.clear();
        for (String authority : new String[]{ContactsContract.AUTHORITY, MediaStore.AUTHORITY}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = authority;
            Robolectric.buildContentProvider(PhoneContent.class).create(info);
        }
    }

    /** Makes the test's Robolectric environment a device the app runs on. Once per test. */
    public static void prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("ecsdk.loopback.dir") == null) {
            LoopbackSdk.useFreshServer();
        }
        LoginJobTest.retrofitAnswersOnTheMainThread();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_RECEIVERS | PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        ECClientService core = Robolectric.buildService(ECClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ECClientService.class),
                core.onBind(new Intent()));
        registerReceivers(app, info.receivers);
        addCameras(app);
        RouteTables.load();
        worker = Executors.newSingleThreadExecutor();
        JOBS.clear();
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            runEnqueuedWork(app);
            return true;
        });
    }

    /**
     * The phone's cameras, back (id 0) and front (id 1), described as CameraX takes a camera to
     * start: LIMITED and backward compatible, with YUV, JPEG and PRIVATE outputs (the map's
     * internal format codes) of a size within Robolectric's 470x320 display.
     */
    private static void addCameras(Application app) {
        for (String feature : new String[]{PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT,
                PackageManager.FEATURE_CAMERA_ANY}) {
            shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
        }
        for (int facing : new int[]{CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT}) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = shadowOf(camera);
            shadow.set(CameraCharacteristics.LENS_FACING, facing);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraMetadata.LENS_FACING_BACK ? 90 : 270);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            for (int format : new int[]{0x23, 0x21, 0x22}) {
                sizes.addOutputSize(format, new Size(320, 240));
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            shadowOf(app.getSystemService(CameraManager.class)).addCamera(String.valueOf(1 - facing), camera);
        }
    }

    /**
     * Robolectric registers each manifest receiver with an intent filter of its actions alone, so a
     * broadcast with data or categories reaches none; each is registered again with its filters.
     */
    private static void registerReceivers(Application app, ActivityInfo[] receivers) throws Exception {
        if (receivers == null) {
            return;
        }
        ShadowApplication shadow = shadowOf(app);
        for (ActivityInfo receiver : receivers) {
            List<IntentFilter> filters = shadowOf(app.getPackageManager())
                    .getIntentFiltersForReceiver(new ComponentName(app, receiver.name));
            if (filters == null || filters.isEmpty() || classOrNull(receiver.name) == null) {
                continue;
            }
            for (ShadowApplication.Wrapper wrapper : shadow.getRegisteredReceivers()) {
                if (wrapper.broadcastReceiver.getClass().getName().equals(receiver.name)) {
                    app.unregisterReceiver(wrapper.broadcastReceiver);
                    break;
                }
            }
            for (IntentFilter filter : filters) {
                BroadcastReceiver instance = (BroadcastReceiver) Class.forName(receiver.name).getDeclaredConstructor().newInstance();
                app.registerReceiver(instance, filter, Context.RECEIVER_EXPORTED);
            }
        }
    }

    /**
     * The job scheduler's Robolectric shadow keeps a job and drops the work that JobIntentService
     * enqueues with it; this one keeps the work too (from the Application's own start on: it is
     * named in robolectric.properties), so that the host can run it as the system would.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            synchronized (WORK) {
                WORK.add(new Object[]{RuntimeEnvironment.getApplication(), job.getService(), work.getIntent()});
            }
            return super.enqueue(job, work);
        }
    }

    /** Runs the work enqueued for this application's job services since the last look, on the worker thread. */
    private static void runEnqueuedWork(Application app) {
        List<Object[]> due = new ArrayList<>();
        synchronized (WORK) {
            for (Object[] item : WORK) {
                if (item[0] == app) {
                    due.add(item);
                }
            }
            WORK.clear();
        }
        for (Object[] item : due) {
            Intent work = (Intent) item[2];
            Class<?> cls = classOrNull(((ComponentName) item[1]).getClassName());
            if (cls == null || !JobIntentService.class.isAssignableFrom(cls)) {
                continue;
            }
            JobIntentService service = JOBS.computeIfAbsent(cls.getName(),
                    name -> (JobIntentService) Robolectric.buildService(cls.asSubclass(JobIntentService.class), work).create().get());
            worker.execute(() -> handleWork(service, work));
        }
    }

    /** The class of a manifest entry, or null where the build holds none (a part left out). */
    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void handleWork(JobIntentService service, Intent work) {
        try {
            Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, work);
        } catch (Exception e) {
            throw new IllegalStateException("job work " + work, e);
        }
    }
}
