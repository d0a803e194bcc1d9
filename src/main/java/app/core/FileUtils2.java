/*
 * Static file helpers for formatting sizes, choosing icons by extension, checking extensions and
 * image names, reading, copying, appending and deleting files, and normalising image names. The
 * methods are independent of each other. Failures are mostly caught and turned into null, false,
 * negative codes or zero instead of being thrown.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils2 {

    public static String formatSize(long size) {
    	String strSize;
        // Thresholds are 1 GiB for GB, 1 MiB for MB and 512 bytes (size>>9) for KB; anything
        // smaller is shown in bytes. One decimal comes from round(10x)/10. For example, 1536 gives
        // 15360/1024 = 15, shown as 1.5 KB, and 600 gives 5.86, which rounds to 6 and shows as 0.6
        // KB.
        if((size>>30) > 0){
        	strSize = Math.round((10 * (size)) / (1024f * 1024 * 1024))/ 10f + " GB";
        }else if((size>>20) > 0){
        	strSize = Math.round((10 * (size)) / (1024f * 1024))/10f + " MB";
        }else if((size>>9) > 0){
        	strSize = Math.round((10 * (size))/1024f) / 10f + " KB";
        }else{
        	strSize = size + " B";
        }
		return strSize;
	}

	
	public static int getFileIconResId(String filePath) {

		String fileType = "";
		if(!StringUtils2.isEmpty(filePath)) {
			// The extension is the text after the last dot; with no dot, lastIndexOf returns -1
			// and the whole path is used. For example, "a/report.PDF" becomes "PDF", which is
			// lowercased to match the pdf icon.
			fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
		}
		int defaultIcon = R.drawable.ytx_file_attach_other;
		try {
			String type = fileType.toLowerCase();
			if("ppt".equals(type) || "pptx".equals(type)) {
				return R.drawable.ytx_file_attach_ppt;
			}
			if("doc".equals(type) || "docx".equals(type)) {
				return R.drawable.ytx_file_attach_doc;
			}
			if("xls".equals(type) || "xlsx".equals(type)) {
				return R.drawable.ytx_file_attach_xls;
			}
			
			if("jpg".equals(type) || "png".equals(type) || "gif".equals(type)) {
				return R.drawable.ytx_file_attach_img;
			}
			
			if("pdf".equals(type)) {
				return R.drawable.ytx_file_attach_pdf;
			}
			if("txt".equals(type)) {
				return R.drawable.ytx_file_attach_txt;
			}
			if("zip".equals(type) || "rar".equals(type) || "7z".equals(type) || "7zp".equals(type) || "7zip".equals(type)) {
				return R.drawable.ytx_file_attach_rar;
			}
			
			if("mp3".equals(type) || "wma".equals(type) || "aac".equals(type)
					|| "flac".equals(type) || "wav".equals(type)
					|| "ape".equals(type) || "amr".equals(type)) {
				return R.drawable.ytx_file_attach_mp3;
			}
			if("mp4".equals(type) || "mkv".equals(type) || "avi".equals(type) || "wmv".equals(type)) {
				return R.drawable.ytx_file_attach_video;
			}
		} catch(Exception e) {
			e.printStackTrace();
			return defaultIcon;
		}
		return defaultIcon;
	}

	public static String getFileExtension(String filePath) {
		if(filePath == null) {
			return null;
		}
		// The result includes the dot, so "a.txt" gives ".txt". A path with no dot gives an empty
		// string.
		int index = filePath.lastIndexOf(".");
		if(index >= 0) {
			return filePath.substring(index);
		}
		return "";
	}
	
	public static boolean isImageFile(String path) {
		// Case-sensitive suffix match that does not require a dot, so "photo.JPG" does not match.
		return path != null
				&& (path.endsWith("jpg") || path.endsWith("gif")
						|| path.endsWith("png") || path.endsWith("jpeg")
						|| path.endsWith("bmp") || path.endsWith("wbmp")
						|| path.endsWith("ico") || path.endsWith("jpe"));
	}
	
	public static byte[] readFileBytes(int size, String path) {
		if(!TextUtils.isEmpty(path)) {
			File f = new File(path);
			byte[] data = null;
			if(!f.exists()) {
				return null;
			}
			
			// A size of -1 means read the whole file, with its length cast to int. Otherwise
			// exactly size bytes are read; a shorter file makes readFully throw, and the method
			// returns null.
			if(size == -1) {
				size = (int) f.length();
			}
			RandomAccessFile r = null;
			try {
				r = new RandomAccessFile(f, "r");
			    data = new byte[size];
			    r.seek(0);
			    r.readFully(data);
				r.close();
			} catch (Exception e) {
				if(r != null) {
					try {
						r.close();
					} catch (IOException ignored) {
					}
				}
				e.printStackTrace();
				Logger6 logger = Logger6.INSTANCE;
				String simpleName = FileUtils2.class.getSimpleName();
				CompositeHelper.logError(e, new StringBuilder("readFromFile : errMsg = "), simpleName);
				return null;
			}
			return data;
		}
		return null;
	}
	
	/**
	 * Synchronized on the class, so copies from different threads run one at a time. Errors are
	 * only printed, so the caller cannot tell whether the copy failed.
	 */
	public static synchronized void copyFile(File src, File dst) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			
			byte[] buffer = new byte[1024];
			int length;
			// The loop stops when read returns 0 or -1.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean deleteFolderContents(String path) {
		boolean isDel = false;
		File file = new File(path);
		// Returns false for a missing path, a non-directory or an empty directory.
		if(!file.exists() || !file.isDirectory()) {
			return false;
		}
		
		String[] dirs = file.list();
		if(dirs == null || dirs.length == 0) {
			return false;
		}
		
		// Files are deleted and subdirectories are recursed into, but the subdirectories
		// themselves stay. The result is true only if at least one subdirectory was found;
		// deleting files alone still returns false.
		for(int i = 0; i < dirs.length; i++) {
			File f;
			if(path.endsWith(File.separator)) {
				f = new File(CompositeHelper.newBuilderWith(path).append(dirs[i]).toString());
			} else {
				f = new File(CompositeHelper.newBuilderWith(path, File.separator).append(dirs[i]).toString());
			}
			
			if(f.isFile()) {
				f.delete();
			}
			if(f.isDirectory()) {
				deleteFolderContents(CompositeHelper.newBuilderWith(path, "/").append(dirs[i]).toString());
				isDel = true;
			}
		}
		return isDel;
	}


	
	public static int appendBytes(String path, String fileName,  byte[] data) {
		// Return codes are -2 for null data, -1 for any failure and 0 for success. Bytes are
		// appended to any existing file, and the directories and file are created when missing.
		if(data == null) {
			return -2;
		}
		BufferedOutputStream outputStream = null;
		int result = -1;
		try {
			File file = new File(path);
			if(!file.exists()) {
				file.mkdirs();
			}
			file = new File(file, fileName);
			if(!file.exists()) {
				file.createNewFile();
			}
			outputStream = new BufferedOutputStream(new FileOutputStream(file, true));
			outputStream.write(data);
			outputStream.flush();
			result = 0;
		} catch(Exception e) {
		} finally {
			if(outputStream != null) {
				try {
					outputStream.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;	
	}
	
	public static int appendBytesWithSuffix(String path, String fileName, String suffix, byte[] data) {
		// For example, fileName "log" with suffix ".txt" is written to "log.txt".
		String fullFileName = new StringBuilder(fileName).append(suffix).toString();
		return appendBytes(path, fullFileName, data);
	}
	
	public static boolean fileExist(String filePath) {
		return !TextUtils.isEmpty(filePath) && CompositeHelper.fileExists(filePath);
	}

	public static boolean hasValidPath(String filePath) {
		return fileExist(filePath);
	}

	public static boolean isFileExist(String filePath) {
		return fileExist(filePath);
	}

	public static String formatFileSize(long size) {
		return formatSize(size);
	}
	
	
	public static String resolveImageName(String path, String suffix) {
		String imageName = path;
		// Paths ending in ".jpg" or "gif" are returned unchanged. A ".0" ending is trimmed with
		// MiscUtils.trimEnd, then ".gif" is added if the suffix ends in gif, otherwise ".jpg".
		if (!path.endsWith(".jpg")
				&& !path.endsWith("gif")) {
			if (path.endsWith(".0")) {
				String baseName = MiscUtils.trimEnd(2, 0, path);
				if (suffix.endsWith("gif")) {
					imageName = MiscUtils.concat(baseName, ".gif");
				} else {
					imageName = MiscUtils.concat(baseName, ".jpg");
				}
			} else {
				imageName = MiscUtils.concat(path, ".jpg");
			}
		}
		return imageName;
	}


	
	public static int getFileSize(String filePath) {
		// An empty or missing path gives 0, and the file length is cast to int.
		if(TextUtils.isEmpty(filePath)) {
			return 0;
		}
		File file = new File(filePath);
		return  !file.exists() ? 0 : (int) file.length();
	}
}
