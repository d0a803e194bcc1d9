/*
 * Stand-in of the face engine (com.wsy.camera2demo.FaceEngine, a native face detection library
 * distributed outside the registries, not served). It detects faces with the platform's
 * android.media.FaceDetector: the NV21 camera frame is turned into an RGB_565 bitmap, rotated
 * upright by orientation quarter turns (3 = 270 degrees, the front camera in portrait), and
 * searched for at most maxFaces faces. Each face comes back as a JFaceObject square around the
 * eyes' midpoint. init only records the mode; the platform detector needs no model files.
 */
package com.wsy.camera2demo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import java.io.ByteArrayOutputStream;

public class FaceEngine {
    private int mode = -1;

    public int init(int mode) {
        this.mode = mode;
        return 0;
    }

    public JFaceObject[] detectFace(byte[] nv21, int width, int height, int format, int orientation,
                                    int maxFaces, boolean track) {
        if (nv21 == null || width <= 0 || height <= 0 || maxFaces <= 0) {
            return new JFaceObject[0];
        }
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
            return new JFaceObject[0];
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] jpeg = out.toByteArray();
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (frame == null) {
            return new JFaceObject[0];
        }
        if (orientation % 4 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90f * (orientation % 4));
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        // FaceDetector requires an even width.
        if (frame.getWidth() % 2 != 0) {
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth() - 1, frame.getHeight());
        }
        if (frame.getConfig() != Bitmap.Config.RGB_565) {
            frame = frame.copy(Bitmap.Config.RGB_565, false);
        }
        FaceDetector.Face[] faces = new FaceDetector.Face[maxFaces];
        int found = new FaceDetector(frame.getWidth(), frame.getHeight(), maxFaces).findFaces(frame, faces);
        JFaceObject[] result = new JFaceObject[found];
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            // The face spans about two eye distances around the eyes' midpoint.
            int half = (int) faces[i].eyesDistance();
            result[i] = new JFaceObject((int) mid.x - half, (int) mid.y - half,
                    (int) mid.x + half, (int) mid.y + half + half / 2, faces[i].confidence());
        }
        return result;
    }
}
