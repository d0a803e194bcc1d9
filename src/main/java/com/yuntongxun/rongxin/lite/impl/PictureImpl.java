/*
 * Shows a long-press menu for a chat image with save, favorite, forward for some types, and a QR
 * item when the image decodes as a code. onPictureLongClick starts a QR scan and shows the menu at
 * once with no result. When the scan returns a result, showMenu runs again with it. The same
 * MenuHelper is reused while it is still held for the same context and its listeners are replaced, so the QR item can
 * be added. mMenuHelper is shared state cleared after a selection or cancel, so the next menu
 * starts from a new helper.
 */
package com.yuntongxun.rongxin.lite.impl;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MenuItem;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.ActionMenu;
import app.core.Result;
import app.core.DemoUtils;
import app.core.ErrorConsumer;
import app.core.FavoriteActions;
import app.core.FavoriteConverter;
import app.core.ForwardSuccessConsumer;
import app.core.ImageMessageOnSubscribe;
import app.core.MenuHelper;
import app.core.MessageForwarder;
import io.reactivex.Observable;
import app.core.PictureLongClickListener3;
import app.core.QRCodeScanner;
import app.core.ScanListener;
import app.core.SchedulerHolder;

public class PictureImpl implements PictureLongClickListener3 {

    /**
     * Pending menu, or null when none; set in showMenu and cleared by clearMenuHelper.
     */
    private MenuHelper mMenuHelper;

    /**
     * Context the pending menu was built for, or null when none.
     */
    private Context mMenuContext;

    private static PictureImpl instance;

    public static PictureImpl getInstance() {
        if (instance == null) {
            synchronized (PictureImpl.class) {
                if (instance == null) {
                    instance = new PictureImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPictureLongClick(final Context context, int type, final String imageUrl, final String fromAccount, String temp) {
        // A null scan result and scan errors are ignored, leaving the menu already shown without
        // the QR item.
        QRCodeScanner.getInstance().scanImage(context, imageUrl, new ScanListener() {
            @Override
            public void onScanResult(Result result) {
                if(result == null){
                    return;
                }
                showMenu(context, type, imageUrl, fromAccount, result, temp);
            }

            @Override
            public void onScanError(Throwable t) {

            }

            @Override
            public void onScanStart() {}
        });
        // Runs right after the scan is started, so the menu does not wait for scanning.
        showMenu(context, type, imageUrl, fromAccount, null, temp);
    }

    private void clearMenuHelper() {
        mMenuHelper = null;
        mMenuContext = null;
    }

    private void showMenu(final Context context,
            final int type, final String imageUrl, final String fromAccount, final Result result, String temp) {
        if (context == null) {
            return;
        }

        // Reusing a held helper lets the scan-result call update the open menu rather than build a
        // second one.
        if (mMenuHelper == null || mMenuContext != context) {
            mMenuHelper = new MenuHelper(context);
            mMenuContext = context;
        }

        mMenuHelper.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                // Forward is offered only for types 2 and 3; favorite and save are always offered.
                if(type == 3 || type == 2){
                    menu.addResItem(2, R.string.menu_forward);
                }
                menu.addResItem(3, R.string.menu_favorite);
                menu.addResItem(1, R.string.save_to_local);
                if (result != null) {
                    menu.addResItem(4, R.string.menu_QR_code);
                }
            }
        });
        mMenuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int requestCode) {
                // Ids match those added in OnCreateActionMenu; id 4 exists only when result was
                // non-null.
                switch (item.getItemId()) {
                    case 1:
                        DemoUtils.downloadAndSaveMedia(context, imageUrl);
                        break;
                    case 2:
                        MessageForwarder forwarder = MessageForwarder.getInstance();
                        // The forward message is built on SchedulerHolder.ioScheduler;
                        // ForwardSuccessConsumer or ErrorConsumer then gets the outcome.
                        Observable.create(new ImageMessageOnSubscribe(forwarder, context, imageUrl))
                                .subscribeOn(SchedulerHolder.ioScheduler).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ForwardSuccessConsumer(forwarder, context), new ErrorConsumer(forwarder));
                        break;
                    case 3:
                        Favorite forwardingMessage = FavoriteConverter.createImageFavorite(imageUrl, fromAccount);
                        FavoriteActions.addFavorite(forwardingMessage);
                        break;
                    case 4:
                        QRCodeScanner.getInstance().handleQRResult(context, result);
                        break;
                }
                // Cleared after every choice, so the next long press builds a fresh helper.
                clearMenuHelper();
            }
        });
        mMenuHelper.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clearMenuHelper();
            }
        });

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing Activity gets no dialog; mMenuHelper stays held in that case until a
            // later selection or cancel clears it, or a menu for another context replaces it.
            if (activity.isFinishing()) {
                return;
            }
        }

        mMenuHelper.show();
    }
}
