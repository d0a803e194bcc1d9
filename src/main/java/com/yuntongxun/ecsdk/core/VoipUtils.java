/*
 * Static helpers for call media data: they turn Bitmaps into JPEG bytes or YUV 4:2:0 frame
 * buffers, rescale Bitmaps, gzip and un-gzip byte arrays, and read JSON frame descriptions into
 * VideoDataCB and VoiceDataCB objects. Each method stands alone and no state is shared besides the
 * log tag. getYUV420sp is the one method that chains others: it reads pixels out of a Bitmap and
 * hands them to conver_argb_to_i420. saveBitmap relies on CCPFileOperation for its target
 * directory.
 */
package com.yuntongxun.ecsdk.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.pcloud.VideoDataCB;
import com.yuntongxun.ecsdk.pcloud.VoiceDataCB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.core.CompositeHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VoipUtils
{
  private static final String TAG = ECLogger.getLogger(VoipUtils.class);

  public static byte[] bitmap2Byte(Bitmap bitmap)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    // Quality 100 keeps the most detail; the whole JPEG is built in memory and returned as one
    // array.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
    return output.toByteArray();
  }

  // Converts ARGB pixels to I420: the Y plane, then the U plane, then the V plane.
  public static void conver_argb_to_i420(byte[] yuv, int[] argb, int width, int height)
  {
    // The caller's yuv buffer must hold width*height*3/2 bytes. Y fills [0, w*h), U starts at w*h,
    // and V starts at w*h*5/4, right after a quarter-size U plane. For 4x2, Y is bytes 0-7, U is
    // bytes 8-9 and V is bytes 10-11.
    int uIndex = width * height;
    int vIndex = uIndex * 5 / 4;
    int yIndex = 0;
    int pixelIndex = 0;
    for (int row = 0; row < height; row++)
    {
      for (int col = 0; col < width; col++)
      {
        int pixel = argb[pixelIndex];
        int red = (0xFF0000 & pixel) >> 16;
        int green = (0xFF00 & pixel) >> 8;
        int blue = pixel & 0xFF;
        int y = 16 + ((66 * red + green * 129 + blue * 25 + 128) >> 8);
        int u = 128 + ((-38 * red - 74 * green + blue * 112 + 128) >> 8);
        // Addition binds tighter than >>, so the +128 is added before the shift and rounds to
        // nearest. For pure red (255,0,0), 112*255+128 = 28688, and >>8 gives 112, so v = 240.
        int v = 128 + (-94 * green - 18 * blue + red * 112 + 128 >> 8);
        // Clamping before the byte cast matters because the cast wraps: an unclamped 260 would be
        // stored as 4.
        if (y < 0)
          y = 0;
        else if (y > 255)
          y = 255;
        yuv[yIndex] = ((byte)y);
        // Chroma comes only from the top-left pixel of each 2x2 block, with no averaging. With
        // even width and height, each chroma plane therefore gets width*height/4 samples.
        if ((row % 2 == 0) && (col % 2 == 0))
        {
          if (u < 0)
            u = 0;
          else if (u > 255)
            u = 255;
          yuv[uIndex] = ((byte)u);
          uIndex++;
          if (v < 0)
            v = 0;
          else if (v > 255)
            v = 255;
          yuv[vIndex] = ((byte)v);
          vIndex++;
        }
        pixelIndex++;
        yIndex++;
      }
    }
  }

  // Converts ARGB pixels to YUV420 semi-planar: the Y plane, then interleaved V/U pairs.
  private static void encodeYUV420SP(byte[] yuv, int[] argb, int width, int height)
  {
    // Chroma pairs start right after the Y plane and take width*height/2 bytes, so yuv needs
    // width*height*3/2 bytes in total.
    int uvIndex = width * height;
    int yIndex = 0;
    int pixelIndex = 0;
    for (int row = 0; row < height; row++)
    {
      for (int col = 0; col < width; col++)
      {
        int pixel = argb[pixelIndex];
        int red = (0xFF0000 & pixel) >> 16;
        int green = (0xFF00 & pixel) >> 8;
        int blue = pixel & 0xFF;
        pixelIndex++;
        int y = 16 + ((66 * red + green * 129 + blue * 25 + 128) >> 8);
        int u = 128 + ((-38 * red - 74 * green + blue * 112 + 128) >> 8);
        int v = 128 + (-94 * green - 18 * blue + red * 112 + 128 >> 8);
        int clampedY = Math.max(0, Math.min(y, 255));
        int clampedU = Math.max(0, Math.min(u, 255));
        int clampedV = Math.max(0, Math.min(v, 255));
        yuv[yIndex] = ((byte)clampedY);
        if ((row % 2 == 0) && (col % 2 == 0))
        {
          // V is written before U, which is the VU order of Android's NV21 format. Each 2x2
          // block's top-left pixel supplies one pair.
          yuv[uvIndex] = ((byte)clampedV);
          yuv[uvIndex + 1] = ((byte)clampedU);
          uvIndex += 2;
        }
        yIndex++;
      }
    }
  }

  public static byte[] gZip(byte[] data)
  {
    try
    {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      GZIPOutputStream gzipOutput = new GZIPOutputStream(output);
      // finish() writes the gzip trailer. Any exception, including one from a null data array, is
      // printed and turns into a null return.
      gzipOutput.write(data);
      gzipOutput.finish();
      gzipOutput.close();
      byte[] compressed = output.toByteArray();
      output.close();
      return compressed;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static VideoDataCB getVideoData(String json)
  {
    // Input that ECSDKUtils.isNullOrNil rejects returns null. Malformed JSON is only logged, so
    // the caller then gets a VideoDataCB holding the fields read before the error and defaults for
    // the rest.
    if (ECSDKUtils.isNullOrNil(json))
      return null;
    VideoDataCB videoData = new VideoDataCB();
    try
    {
      JSONObject object = new JSONObject(json);
      if (object.has("length"))
        videoData.setLength(object.getInt("length"));
      if (object.has("width"))
        videoData.setWidth(object.getInt("width"));
      if (object.has("height"))
        videoData.setHeight(object.getInt("height"));
      // The short keys y and uv carry the luma and chroma strides.
      if (object.has("y"))
        videoData.setyStride(object.getInt("y"));
      if (object.has("uv"))
        videoData.setUvStride(object.getInt("uv"));
      if (object.has("callid"))
      {
        String callId = object.getString("callid");
        videoData.setCallId(callId);
      }
    }
    catch (JSONException e)
    {
      ECLogger.e(TAG, "getVideoData error ");
    }
    return videoData;
  }

  public static VoiceDataCB getVoiceData(String json)
  {
    // Same contract as getVideoData: rejected input gives null and a JSON error gives a partly
    // filled object. The key num carries the channel count.
    if (ECSDKUtils.isNullOrNil(json))
      return null;
    VoiceDataCB voiceData = new VoiceDataCB();
    try
    {
      JSONObject object = new JSONObject(json);
      if (object.has("length"))
        voiceData.setLength(object.getInt("length"));
      if (object.has("samples"))
        voiceData.setSamples(object.getInt("samples"));
      if (object.has("sampleRate"))
        voiceData.setSampleRate(object.getInt("sampleRate"));
      if (object.has("num"))
        voiceData.setNumChannels(object.getInt("num"));
      if (object.has("callid"))
      {
        String callId = object.getString("callid");
        voiceData.setCallId(callId);
      }
    }
    catch (JSONException e)
    {
      ECLogger.e(TAG, "getVoiceData error ");
    }
    return voiceData;
  }

  public static byte[] getYUV420sp(int width, int height, Bitmap bitmap)
  {
    int size = width * height;
    // For 640x480 this is 307200 ints, and the YUV buffer below is 460800 bytes. The bitmap must
    // cover width x height, or getPixels throws.
    int[] pixels = new int[size];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    byte[] yuv = new byte[size * 3 / 2];
    // The buffer is filled in planar order (Y, then U, then V) by conver_argb_to_i420.
    conver_argb_to_i420(yuv, pixels, width, height);
    return yuv;
  }

  public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight)
  {
    // A null or recycled bitmap, or a non-positive target size, gives null instead of a Bitmap.
    if (bitmap == null)
      return null;
    if (bitmap.isRecycled())
      return null;
    if ((newWidth <= 0.0D) || (newHeight <= 0.0D))
      return null;
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // Each axis gets its own scale factor, so the aspect ratio is not kept. For example, 200x100
    // to 100x100 scales x by 0.5 and y by 1.0. The final true turns on filtering.
    matrix.postScale((float)newWidth / width, (float)newHeight / height);
    return Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
  }

  public static void saveBitmap(String name, Bitmap bitmap)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    int quality = 100;
    // Lower the JPEG quality until the image fits in 200 KB
    while (true)
    {
      // Quality steps through 100, 90, ... 20 while the JPEG is over 200 KB (length/1024 > 200,
      // using integer division). Once quality drops to 10, the output is compressed at 10 and kept
      // whatever its size. compress appends, so output must be reset between tries.
      bitmap.compress(format, quality, output);
      if (output.toByteArray().length / 1024 <= 200)
        break;
      output.reset();
      quality -= 10;
      if (quality < 11)
      {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        break;
      }
      format = Bitmap.CompressFormat.JPEG;
    }
    // The image goes into a test2 folder under CCPFileOperation.getExternalStorePath(), which
    // mkdirs creates together with any missing parents.
    String folderPath = CCPFileOperation.getExternalStorePath() + "/test2";
    File folder = new File(folderPath);
    if (!folder.exists())
      folder.mkdirs();
    File imageFile = new File(folderPath, CompositeHelper.concat(name, ".jpg"));
    try
    {
      FileOutputStream fileOutput = new FileOutputStream(imageFile);
      try
      {
        fileOutput.write(output.toByteArray());
        fileOutput.flush();
      }
      finally
      {
        fileOutput.close();
      }
      return;
    }
    catch (IOException e)
    {
      // Write failures are only printed; the caller gets no signal either way.
      e.printStackTrace();
      return;
    }
  }

  public static byte[] unGZip(byte[] data)
  {
    // result is set only after the whole stream is read. Corrupt, truncated or non-gzip input, and
    // null data, therefore yield null rather than partial output.
    byte[] result = null;
    GZIPInputStream gzipInput = null;
    try
    {
      ByteArrayInputStream input = new ByteArrayInputStream(data);
      gzipInput = new GZIPInputStream(input);
      byte[] buffer = new byte[1024];
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      while (true)
      {
        // Reads up to 1024 bytes per call until read returns -1 at the end of the decompressed
        // stream.
        int read = gzipInput.read(buffer, 0, 1024);
        if (read == -1)
          break;
        output.write(buffer, 0, read);
      }
      result = output.toByteArray();
      output.flush();
      output.close();
      gzipInput.close();
      input.close();
      return result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      try
      {
        if (gzipInput != null)
          gzipInput.close();
      }
      catch (IOException closeError)
      {
      }
    }
    return result;
  }
}
