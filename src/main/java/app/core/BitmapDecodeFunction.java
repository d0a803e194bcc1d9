/*
 * Downloads the image at url through Glide, decodes the downloaded file to a bitmap, and saves it
 * with BitmapSaver. It blocks while waiting for the download future.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.File;

import io.reactivex.functions.Function;

public final class BitmapDecodeFunction implements Function {
	final Context context;
	final String url;

	public BitmapDecodeFunction(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public final Object apply(Object obj) throws Exception {
		com.bumptech.glide.request.FutureTarget<File> future = com.bumptech.glide.Glide.with(context).download(url).submit();
		String str = "";
		try {
			String path = future.get().getAbsolutePath();
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			return BitmapSaver.save(bitmap, AppMgr.getAppContext());
		} catch (Exception e) {
			e.printStackTrace();
			return str;
		} finally {
			com.bumptech.glide.Glide.with(context).clear(future);
		}
	}
}
