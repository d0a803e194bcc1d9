/*
 * Shows a QR code built from the URl string and lets the user share that same string through a
 * three-entry menu. onCreate calls generateQrCode, which scales the app logo and draws it over the
 * centre of the encoded grid, then puts the result in the image view. A click on the recommend
 * button reaches openSharePanel, which creates a MenuHelper once and shows the menu. Each entry
 * sets a ShareHelper type before calling share.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionMenu;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import app.core.MenuHelper;
import app.core.ShareHelper;

public class SettingRecommendFriendActivity extends ECSuperActivity implements View.OnClickListener {

    /**
     * Read both by the QR code built in onCreate and by all three share actions, so one change
     * here affects both.
     */
    String URl = "http://203.0.113.5:9999/dl/app.apk";
    private Button recommendFriend;
    private MenuHelper mMenuHelper;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_recommendfrind;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.str_recommend_friend);

        Bitmap mBitmap = null;
        // A WriterException from encoding is only logged and leaves the image view without a
        // bitmap; the share button is still wired below.
        try {
            mBitmap = generateQrCode(this, URl);
            ImageView imageView = (ImageView) findViewById(R.id.erweima);
            imageView.setImageBitmap(mBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        recommendFriend = (Button) findViewById(R.id.recommend_friend_button);
        recommendFriend.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        hideSoftKeyboard();
        super.onDestroy();
    }

    /**
     * Encodes the text as a 500x500 QR code with the scaled app logo drawn in its centre.
     */
    public static android.graphics.Bitmap generateQrCode(SettingRecommendFriendActivity aty, String str) throws WriterException {
        android.graphics.Bitmap logoBmpScaled = null;
        android.graphics.Bitmap logoBmp = ((android.graphics.drawable.BitmapDrawable) aty.getResources().getDrawable(com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk)).getBitmap();
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        int size = 40;
        // Scales the logo to 2 * size pixels on each side, 80x80 for size 40, whatever its source
        // dimensions, so it matches the window cut out of the code below.
        matrix.setScale((2.0F * size) / logoBmp.getWidth(), (2.0F * size) / logoBmp.getHeight());
        logoBmpScaled = android.graphics.Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(), logoBmp.getHeight(), matrix, false);

        int IMAGE_HALFWIDTH = size;
        // The pixel grid below uses the width and height the returned matrix reports, not the
        // requested 500x500 directly.
        BitMatrix matrix2 = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 500, 500, null);
        int width = matrix2.getWidth();
        int height = matrix2.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;

        // Entries start at 0, a fully transparent ARGB value, so light modules stay transparent
        // and only dark modules get opaque black.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The strict bounds give a window 79 pixels wide around the centre: with width
                // 500, halfW is 250 and x runs 211 to 289. The lookup x - halfW + IMAGE_HALFWIDTH
                // maps that to columns 1 to 79, all inside the 80-pixel scaled logo, so its row
                // and column 0 are never drawn.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH
                        && y < halfH + IMAGE_HALFWIDTH) {
                    pixels[y * width + x] = logoBmpScaled.getPixel(x - halfW
                            + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else {
                    if (matrix2.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }
                }

            }
        }

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        // The stride equals width because the array is packed row by row and indexed y * width +
        // x.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recommend_friend_button) {

            openSharePanel(v);
        }
    }


    /**
     * MenuHelper is created on the first click and reused later. The entries actually shown come
     * from the context-menu listener, with ids 1 to 3.
     */
    public void openSharePanel(final View v) {

        List<String> items = new ArrayList<>();
        items.add(getString(R.string.login_weichat));
        items.add(getString(R.string.login_circle_of_friends));
        items.add(getString(R.string.login_favorites));

        if (mMenuHelper == null) {
            mMenuHelper = new MenuHelper(this);
        }


        mMenuHelper.showContextMenu(v, 0, 0L, new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(android.view.Menu.NONE, 1, 0, getString(R.string.login_weichat));
                menu.add(android.view.Menu.NONE, 2, 0, getString(R.string.login_circle_of_friends));
                menu.add(android.view.Menu.NONE, 3, 0, getString(R.string.login_favorites));
            }
        }, new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem item, int position) {
                ShareHelper app = null;
                // The logo is decoded again on every selection and passed as the share image.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
                // Item id n selects share type n - 1 (1 to 0, 2 to 1, 3 to 2). The static setType
                // call comes before share, and every entry sends the same URl, body text and logo.
                switch (item.getItemId()) {
                    case 1:
                        app = ShareHelper.getInstance();
                        ShareHelper.setType(0);
                        app = ShareHelper.getInstance();
                        app.share(URl,
                                getString(R.string.sharepreference_body),

                                getString(R.string.sharepreference_body),

                                bm);
                        break;
                    case 3:
                        app = ShareHelper.getInstance();
                        ShareHelper.setType(2);
                        app = ShareHelper.getInstance();
                        app.share(URl,
                                getString(R.string.sharepreference_body),

                               getString(R.string.sharepreference_body),

                                bm);
                        break;
                    case 2:
                        app = ShareHelper.getInstance();
                        ShareHelper.setType(1);
                        app = ShareHelper.getInstance();
                        app.share(URl,
                                getString(R.string.sharepreference_body),

                                getString(R.string.sharepreference_body),

                                bm);
                        break;
                    default:
                        break;
                }
            }
        });
    }


}
