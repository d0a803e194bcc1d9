/*
 * Static entry points for the moments feature. The open methods start screens and pass data as
 * Intent extras under the key constants. The favorite methods delegate to a registered callback
 * and do nothing until setCallBack has been called. A lazily created singleton holds the callback,
 * the per-moment spread-state map and the refresh-complete listener, so every caller shares one
 * copy of that state.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.rongxin.lite.impl.CircleImpl;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MomentNavigator {
    /**
     * Set through setRefreshCompleteListener; notifyRefreshMomentComplete does nothing while it is
     * null.
     */
    private OnMomentRefreshListener refreshCompleteListener;

    //单例
    private static MomentNavigator instance;

    //朋友圈展开状态
    private HashMap<Long, Integer> momentSpreadStateMap = new HashMap<>();

    public static final String SHARE_QR_PATH = "share_qr_path";

    /**
     * Keys read by the target activities; openPublish sends publish type 0 and openShare sends 5.
     */
    public static final String EXTRA_PUBLISH_TYPE = "extra_publish_type";
    public static final String EXTRA_SHARE_URL = "extra_share_url";
    public static final String EXTRA_SHARE_TITLE = "extra_share_title";
    public static final String EXTRA_SHARE_DESC = "extra_share_desc";
    public static final String EXTRA_SHARE_CDN_URL = "extra_share_cdn_url";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_ACCOUNT = "extra_account";
    public static final String EXTRA_SELECTED_PICTURES = "extra_selected_pictures";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_MOMENT_ID = "extra_moment_id";
    public static final String EXTRA_POSITION = "extra_position";

    /**
     * setCallBack takes a CircleImpl and stores it as MomentFavorites, so CircleImpl must
     * implement that interface.
     */
    private MomentFavorites callBack;

    public static void favoriteContent(Activity activity, Moment moment) {
        if (getInstance().callBack != null) {
            getInstance().callBack.favoriteContent(activity, moment);
        }
    }

    public static void favoritePicture(Activity activity, Moment moment, int position) {
        if (getInstance().callBack != null) {
            getInstance().callBack.favoritePicture(activity, moment, position);
        }
    }

    public static void favoriteSight(Activity activity, Moment moment) {
        if (getInstance().callBack != null) {
            getInstance().callBack.favoriteSight(activity, moment);
        }
    }

    public static void favoriteUrl(Context context, Moment moment) {
        if (getInstance().callBack != null) {
            getInstance().callBack.favoriteUrl(context, moment);
        }
    }

    /**
     * Created on first use; the second null check inside the class lock keeps two first callers
     * from each creating an instance.
     */
    public static MomentNavigator getInstance() {
        if (instance == null) {
            synchronized (MomentNavigator.class) {
                if (instance == null) {
                    instance = new MomentNavigator();
                }
            }
        }
        return instance;
    }

    public static void setCallBack(CircleImpl callBack) {
        getInstance().callBack = callBack;
    }

    public static void openMomentDetails(Context context, Long id) {
        final Intent intent = new Intent(context, MomentDetailsActivity.class);
        // The id goes in as a Long extra and may be null.
        intent.putExtra(EXTRA_MOMENT_ID, id);
        context.startActivity(intent);
    }

    public static void playSightVideo(final View view, Context context, String sightUrl, String thumbUrl) {
        // The cached file name is the MD5 of the URL plus .mp4, so the same URL always maps to the
        // same file in the video directory.
        final String videoPath = new File(AppStorage.getVideoDir(),
                DemoUtils.md5(sightUrl) + ".mp4").getAbsolutePath();

        final File videoFile = new File(videoPath);

        final Intent intent = new Intent();

        // Plays the cached local file when it exists; otherwise it passes the remote URL.
        if (videoPath.endsWith(".mp4") && videoFile.exists()) {
            intent.putExtra("com.yuntongxun.rongxin.sightUrl", videoPath);
        } else {
            intent.putExtra("com.yuntongxun.rongxin.sightUrl", sightUrl);
        }
        // The player activity is named by a string, and the tapped view is passed along with the
        // launch.
        intent.setClassName(context, "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
        intent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", thumbUrl);
        intent.putExtra("com.yuntongxun.rongxin.sightType", true);
        ImageGalleryLauncher.launchWithLocation(context, view, intent);
    }

    public static void openPost(Context context, String account, String userName) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_USER_NAME, userName);
        context.startActivity(intent);
    }

    public static void openPublish(Context context) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(EXTRA_PUBLISH_TYPE, 0);
        context.startActivity(intent);
    }

    public static void openShare(Context context, String shareUrl, String title, String desc, String cdnUrl) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(EXTRA_PUBLISH_TYPE, 5);
        intent.putExtra(EXTRA_SHARE_URL, shareUrl);
        intent.putExtra(EXTRA_SHARE_TITLE, title);
        intent.putExtra(EXTRA_SHARE_DESC, desc);
        intent.putExtra(EXTRA_SHARE_CDN_URL, cdnUrl);
        context.startActivity(intent);
    }

    public static void openMomentLink(Activity activity, Moment moment) {
        ArrayList<String> urlList = moment.getFileUrlList();
        // Nothing opens when getFileUrlList() returns an empty list.
        if (urlList.size() <= 0) {
            return;
        }

        // With two or more entries the second is opened, otherwise the first; the title comes from
        // the subject, the link text MomentUrlItem shows.
        WebUrlHelper.openWebViewWithTitle(activity, urlList.get(urlList.size() >= 2 ? 1 : 0), moment.getSubject());
    }

    public static void viewPictures(View view, Context context, Moment moment, int position) {
        ArrayList<String> smallImgArray = moment.getFileUrlList();
        if (smallImgArray.size() <= 0) {
            return;
        }
        ArrayList<PictureInfo> pictureInfos = new ArrayList<PictureInfo>();
        int index = 0;

        for (String smallImg : smallImgArray) {
            String bigImg = smallImg;
            // Entries ending in "_thum" get a separate large-image path from
            // ConfDebugLog.trimSuffix; other entries use the same path for both sizes.
            if (smallImg != null && smallImg.endsWith("_thum")) {
                bigImg = ConfDebugLog.trimSuffix(5, 0, smallImg);
            }
            // index counts from 0, so each PictureInfo carries its place in the list; position
            // picks the picture shown first.
            PictureInfo pictureInfo = new PictureInfo(bigImg, smallImg, moment.getSender(), index++, moment.getUserName());
            pictureInfos.add(pictureInfo);
        }
        Intent intent = new Intent(context, ViewPictureActivity.class);
        // Type 3 tells the viewer how it was opened.
        intent.putExtra(EXTRA_TYPE, 3);

        intent.putParcelableArrayListExtra(EXTRA_SELECTED_PICTURES, pictureInfos);
        intent.putExtra(EXTRA_POSITION, position);
        ImageGalleryLauncher.launchWithLocation(context, view, intent);
    }

    public final void clearMomentSpreadState() {
        // Clears entries but keeps the same map instance, so references held by callers stay
        // valid.
        if (momentSpreadStateMap != null) {
            momentSpreadStateMap.clear();
        }
    }

    public final HashMap<Long, Integer> getMomentSpreadStateMap() {
        // Returns the live map, not a copy, so changes made by callers are seen everywhere.
        return momentSpreadStateMap;
    }

    public final void notifyRefreshMomentComplete() {
        if (refreshCompleteListener != null) {
            refreshCompleteListener.onRefreshMomentComplete();
        }
    }

    public final void setRefreshCompleteListener(LauncherUI listener) {
        // Accepts a LauncherUI and stores it as RefreshCompleteListener, so LauncherUI must
        // implement that interface.
        this.refreshCompleteListener = listener;
    }
}
