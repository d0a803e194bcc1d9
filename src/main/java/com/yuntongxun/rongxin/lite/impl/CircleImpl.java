/*
 * Turns circle moments into favorites. Each entry point picks text, an image, a video or a link
 * out of the moment, builds it with the matching FavoriteConverter method and queues it through
 * FavoriteActions.addFavoriteAsync. The instance is a lazily created singleton, and the favorite
 * methods never use their Context argument.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

import java.util.ArrayList;

import app.core.BackwardSupportUtil;
import app.core.FavoriteActions;
import app.core.FavoriteConverter;
import app.core.MiscUtils;
import app.core.MomentFavorites;

public class CircleImpl implements MomentFavorites {

    private static CircleImpl outInstance;

    private CircleImpl() {

    }

    public static CircleImpl getInstance() {
        if (null == outInstance) {
            synchronized (CircleImpl.class) {
                if (null == outInstance) {
                    outInstance = new CircleImpl();
                }
            }
        }
        return outInstance;
    }

    @Override
    public void favoriteContent(Context context, Moment moment) {
        FavoriteActions.addFavoriteAsync(FavoriteConverter.createTextFavorite(moment.getContent(), moment.getSender(), moment.getId() +""));
    }

    @Override
    public void favoritePicture(Context context, Moment moment, int index) {
        ArrayList<String> fileUrlList = moment.getFileUrlList();
        // An index at or past the end of the list returns without adding anything.
        if (index >= fileUrlList.size()) {
            return;
        }

        String sightPath = fileUrlList.get(index);
        // thumbnails carry a "_thum" suffix; favorite the original file
        sightPath = sightPath.endsWith("_thum") ? MiscUtils.removeSuffix(5, 0, sightPath) : sightPath;

        FavoriteActions.addFavoriteAsync(FavoriteConverter.createImageFavorite(sightPath, moment.getSender()  ));
    }

    @Override
    public void favoriteSight(Context context, Moment moment) {
        // Only the first file URL is used, so the list must hold at least one entry; an empty path
        // stops without adding a favorite.
        String sightPath = (String) moment.getFileUrlList().get(0);
        if(BackwardSupportUtil.isEmpty(sightPath)){
            return ;
        }

        sightPath = sightPath.endsWith("_thum") ? MiscUtils.removeSuffix(5, 0, sightPath) : sightPath;
        // The video favorite is created with 0L, an empty string and null for the arguments a
        // moment does not supply.
        FavoriteActions.addFavoriteAsync(FavoriteConverter.createVideoFavorite(0L, sightPath, "", moment.getSender(), null));
    }

    @Override
    public void favoriteUrl(Context context, Moment moment) {
        ArrayList<String> fileUrlList = moment.getFileUrlList();

        // With two or more entries the first is the link URL and the second is the image; with one
        // entry that entry is the image and the URL is empty. Example: [u, i] gives image i and
        // url u, while [i] gives image i and url "".
        String imagePath = fileUrlList.size() >= 2 ? fileUrlList.get(1) : fileUrlList.get(0);
        String url = fileUrlList.size() >= 2 ? fileUrlList.get(0) : "";
        FavoriteActions.addFavoriteAsync(FavoriteConverter.createLinkFavorite(imagePath, moment.getSubject(), "", url, moment.getSender()));
    }

    /**
     * Opens RXPluginHelper's context menu and takes no part in the favorite flow.
     */
    public void postNewDelegate(Context context) {
        RXPluginHelper.openContextMenu(context);
    }
}
