/*
 * Receives the outcome of a link-share sheet and carries it out: forwarding into a chat, opening a
 * moments share, saving a favorite, or preparing an image-backed share. For the image case the
 * preview is downloaded, scaled and compressed on the I/O scheduler. It is then handed to
 * ShareHelper on the main thread and recycled. The class also opens official-account pages and a
 * picture viewer for web images.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.AuthTagChecker;
import app.core.BitmapSaver;
import io.reactivex.ObservableEmitter;
import app.core.FavoriteActions;
import app.core.FavoriteConverter;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.core.LinkShareManager2;
import app.core.Logger6;
import app.core.MessageForwarder;
import app.core.MomentNavigator;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.core.ShareHelper;
import app.core.ShareParams;
import app.core.ToastUtil2;

public class LinkImpl implements LinkShareManager2.LinkShareResultListener{
    private static LinkImpl instance = null;

    public static LinkImpl getInstance() {
        if (instance == null) {
            synchronized (LinkImpl.class) {
                if (instance == null) {
                    instance = new LinkImpl();
                }
            }
        }
        return instance;
    }

    private LinkImpl() {
    }

    /**
     * Dispatches on getShareType(). 0 forwards a chat link message, 1 opens a moments share, 3
     * adds a link favorite for the current account, and 5 and 6 both run the image share. Any
     * other value does nothing.
     */
    @Override
    public void onLinkShareResult(Activity context, ShareParams shareResultInfo) {
        if(shareResultInfo != null) {
            Logger6.logDebugTagged("LinkImpl", "shareResultInfo: " + shareResultInfo.toString());
        }
        if (shareResultInfo.getShareType() == 0){
            MessageForwarder.getInstance().shareLinkMessage(context, shareResultInfo.getTitle(), shareResultInfo.getDescription(), shareResultInfo.getLink(), shareResultInfo.getImageUrl(), shareResultInfo.getExtra());
        } else if (shareResultInfo.getShareType() == 1){
            // Moments sharing is refused with a toast when the auth tag check fails, before any
            // navigation.
            if(!AuthTagChecker.getInstance().hasTag40()){
                ToastUtil2.showToastRes(R.string.comm_not_support_sharing_to_moments, 0);
                return;
            }
            MomentNavigator.openShare(context, shareResultInfo.getLink(), shareResultInfo.getTitle(), shareResultInfo.getDescription(), shareResultInfo.getImageUrl());
        } else if (shareResultInfo.getShareType() == 3){
            FavoriteActions.addFavorite(FavoriteConverter.createLinkFavorite(shareResultInfo.getLink(), shareResultInfo.getTitle(), shareResultInfo.getDescription(), shareResultInfo.getImageUrl(), AppMgr.getAccount()));
        } else if (shareResultInfo.getShareType() == 5 ||
                shareResultInfo.getShareType() == 6){
            // Type 5 maps to ShareHelper share type 0 and type 6 maps to 1. This is set before the
            // image load starts, so it is already in place when saveShareBitmap runs.
            ShareHelper.getInstance().setShareType(shareResultInfo.getShareType() == 5 ? 0 : 1);
            // Load the image off the main thread, then store it for the share on the main thread
            Observable.create((ObservableEmitter<Bitmap> emitter) -> emitBitmapForUrl(shareResultInfo, emitter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(bitmap -> saveShareBitmap(shareResultInfo, bitmap));
        }
    }

    /**
     * Runs on the main thread. The bitmap is recycled right after saveBitmap returns, so
     * saveBitmap must be finished with its pixels by then. The link is passed as both the first
     * and the third argument.
     */
    public static void saveShareBitmap(ShareParams shareResultInfo, Bitmap bitmap) {
        ShareHelper.getInstance().saveBitmap(shareResultInfo.getLink(), shareResultInfo.getTitle(),
                shareResultInfo.getLink(), bitmap);
        bitmap.recycle();
    }

    /**
     * Runs on the I/O scheduler and emits a single value without ever completing the stream.
     */
    public static void emitBitmapForUrl(ShareParams shareResultInfo, ObservableEmitter<Bitmap> emitter) {
        Bitmap resource = getBitmapForUrl(shareResultInfo.getImageUrl());
        emitter.onNext(resource);
    }

    /**
     * Performs a blocking GET for url, so it must run off the main thread. The body is decoded,
     * scaled to a 150 by 150 bound and then compressed. On IOException it returns whatever bitmap
     * had been assigned before the failure, or null if the request itself failed. The stream is
     * closed in every case.
     */
    public static Bitmap getBitmapForUrl(String url) {
        Bitmap bitmap = null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.method("GET", null);
        httpRequestBuilder.url(url);
        Request httpRequest = httpRequestBuilder.build();
        OkHttpClient httpClient = builder.build();
        InputStream inputStream = null;
        Call httpCall = httpClient.newCall(httpRequest);
        try {
            Response execute = httpCall.execute();
            inputStream = execute.body().byteStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            //大小压缩一下
            bitmap = BitmapSaver.scaleBitmap(150, 150, bitmap);
            //对大小压缩过的图片进行压缩
            bitmap = BitmapSaver.compressBitmap(bitmap);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void onOpenOfficialAccountInfo(Context context, String officialId) {
        // The intent carries the official id and a fixed type of 2. Started from a non-Activity
        // context, Android requires the new-task flag, which is not set here.
        Intent intent = new Intent(context, OfficialAccountInfoActivity.class);
        intent.putExtra("official_id", officialId);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    @Override
    public void viewWebPictures(Context context, String[] contents, int position) {
        // Each URL becomes a PictureInfo that uses it for both of its first two fields and is
        // tagged with the current account, 0 and the current nickname. position picks the picture
        // shown first and should index into contents.
        ArrayList<PictureInfo> pictureInfos = new ArrayList<PictureInfo>();
        for (String url : contents) {
            pictureInfos.add(new PictureInfo(url, url, AppMgr.getAccount(), 0, AppMgr.getNickName()));
        }
        Intent intent = new Intent(context, ViewPictureActivity.class);
        intent.putExtra("extra_type", 3);
        intent.putParcelableArrayListExtra("extra_selected_pictures", pictureInfos);
        intent.putExtra("extra_position", position);
        context.startActivity(intent);
    }
}
