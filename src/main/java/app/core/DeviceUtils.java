/*
 * Device helpers for rotating a bitmap, converting dp to pixels, reading screen size, picking a
 * writable storage path, checking free space and showing one toast at a time. getStoragePath
 * collects candidate mount points from the mount command, prefers one whose path contains sd, and
 * falls back to a listing of /storage. It keeps the choice only if hasEnoughSpace passes and a
 * probe directory can be created or deleted. Whenever a check fails it returns the primary
 * external storage path with enabled set to false. showToast keeps the current toast in the static
 * toast field, so each call replaces the previous one.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class DeviceUtils {
    public static Toast toast;

    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    /** 将bitmap旋转90度 */
    public static Bitmap rotateBitmap90(Bitmap bmp) {
        Matrix matrix = new Matrix();
        // Rotating about the centre leaves the image offset. The post-translate moves the total
        // translation to (height, 0), so the turned image fills the height-by-width target. For a
        // 100x50 bitmap the rotation's translation is (75, -25), so (-25, 25) is added.
        matrix.setRotate(90, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);
        float[] values = new float[9];
        matrix.getValues(values);
        matrix.postTranslate(bmp.getHeight() - values[Matrix.MTRANS_X], 0 - values[Matrix.MTRANS_Y]);
        Bitmap dstbmp = Bitmap.createBitmap(bmp.getHeight(), bmp.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(dstbmp);
        canvas.drawBitmap(bmp, matrix, paint);
        return dstbmp;
    }

    /** dp转像素 */
    public static int dpToPx(int dp, Context context) {
        // The result is truncated: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5,
        // returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
    /** 获取屏幕宽度 */
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
    /** 获取屏幕高度 */
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
    /** 获取存储目录 */
    @SuppressLint("DefaultLocale")
    public static StatusHolder getStoragePath() {

        StatusHolder holder = new StatusHolder();

        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String status = Environment.getExternalStorageState();
        ArrayList<String> devMountInfo = new ArrayList<String>();
        File file = Environment.getExternalStorageDirectory();
        // The primary storage directory is a candidate only when the state is MEDIA_MOUNTED
        // and the directory is writable.
        if (status.equals(Environment.MEDIA_MOUNTED) && file.exists()) {
            if (file.isDirectory() && file.canWrite())
                devMountInfo.add(file.getAbsolutePath());
        }
        InputStream is = null;
        Process process = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("mount");
            is = process.getInputStream();
            isReader = new InputStreamReader(is);
            reader = new BufferedReader(isReader);

            String line;
            while ((line = reader.readLine()) != null) {
                // A line must name a fat, fuse or storage filesystem and contain none of the
                // excluded words. Its second space-separated field is taken as the mount point,
                // which must be a writable directory other than the primary one.
                if ((line.contains("fat") || line.contains("fuse") || line.contains("storage"))
                        && !line.contains("secure") && !line.contains("asec")
                        && !line.contains("firmware") && !line.contains("shell")
                        && !line.contains("obb") && !line.contains("legacy")
                        && !line.contains("data")) {
                    String[] fields = line.split(" ");
                    if (1 < fields.length) {
                        String mountPoint = fields[1];
                        if (mountPoint.contains("/")
                                && !mountPoint.contains("data")
                                && !mountPoint.contains("Data")) {
                            File mountroot = new File(mountPoint);
                            if (mountroot.exists() && mountroot.isDirectory()
                                    && mountroot.canWrite()
                                    && !mountPoint.equals(file.getAbsolutePath())) {
                                devMountInfo.add(mountPoint);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            ConfigKeys.closeQuietly(is);
            ConfigKeys.closeQuietly(isReader);
            ConfigKeys.closeQuietly(reader);
            if (process != null) {
                process.destroy();
            }
        }

        // The first candidate whose path contains sd in any case wins; if none does, path stays
        // the primary directory.
        if (devMountInfo.size() > 0) {
            // 取第一个路径中含有sd的挂载点
            for (String m : devMountInfo) {
                if (m.toUpperCase().contains("sd".toUpperCase())) {
                    path = m;
                    break;
                }
            }

        } else {
            String storage = "";
            // 现在已经剔除了通过mounts，接着查看下通过linux更多指令
            try {
                process = Runtime.getRuntime().exec("ls /storage");
                is = process.getInputStream();
                isReader = new InputStreamReader(is);
                reader = new BufferedReader(isReader);

                String line = "";
                String temp = "";

                // Each listed entry that is non-empty and contains neither emulated nor self
                // overwrites storage, so the last such entry is used; temp keeps only the last
                // line for the log.
                while ((line = reader.readLine()) != null) {

                    temp = line + ",";
                    if (!TextUtils.isEmpty(line) && !line.toUpperCase().contains("emulated".toUpperCase()) && !line.toUpperCase().contains("self".toUpperCase())
                    ){
                        storage = "/storage/" + line;
                    }

                }


                Log.i("storage", temp);

            } catch (Exception e) {

                e.printStackTrace();
            }finally {
                ConfigKeys.closeQuietly(is);
                ConfigKeys.closeQuietly(isReader);
                ConfigKeys.closeQuietly(reader);
                if (process != null) {
                    process.destroy();
                }
            }
            if(!TextUtils.isEmpty(storage)){
                path = storage;

            }

        }
        // A path other than the primary directory is enabled only if it has more than 20 MB free;
        // otherwise the primary directory is used and enabled is false.
        if (!path.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            holder.enabled = true;
            //外置存储，判断空间是否足够
            if (!hasEnoughSpace(path)) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
                holder.enabled = false;
            }
        } else {
            holder.enabled = false;
        }
        holder.text = path;
        if (holder.enabled) {
            boolean writable = false;
            try {

                // The writability probe runs mkdirs when the directory is absent and delete when
                // it is present. File.delete fails on a non-empty directory, which also counts as
                // not writable and reverts to the primary path.
                File temp = new File(holder.text, "/oray/temp/");
                if (!temp.exists()) {
                    writable = temp.mkdirs();
                } else {
                    writable = temp.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!writable) {
                holder.text=Environment.getExternalStorageDirectory().getAbsolutePath();
                holder.enabled=false;

            }
        }


        return holder;
    }

    public static boolean hasEnoughSpace(String path) {
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        // Free space is computed in whole megabytes, truncated: 4096-byte blocks times 6000
        // available is 24,576,000 bytes, giving 23, which passes the check that needs more than
        // 20.
        long availableSize = blockSize * blocks /1024/1024;
        if (availableSize > 20) {
            return true;
        }
        return false;
    }

    public static void showToast(int stringId, RemoteAndroidActivity desktop) {
        // The previous toast is cancelled before a new one is made, so repeated calls replace the
        // message instead of queueing behind it.
        if(toast==null){
            toast = Toast.makeText(desktop, desktop.getResources().getText(stringId), Toast.LENGTH_SHORT);
        }else{
            toast.cancel();
            toast = Toast.makeText(desktop, desktop.getResources().getText(stringId), Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
