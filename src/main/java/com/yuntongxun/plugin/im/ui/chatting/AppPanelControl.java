/*
 * Describes the buttons of the chat attachment panel. Item is a Parcelable holding a button's
 * label, given either as a string resource id or as literal text, plus an icon resource id.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order. The
 * outer class keeps a public list of items and a Context that falls back to the application
 * context when none was supplied.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;

/**
 * IM 面板按钮布局控制器
 */
public class AppPanelControl {

    /**
     * 单个按钮控制
     */
    public static class Item implements Parcelable {

        private int txtResId;
        private String txt;
        private int iconResId;

        /**
         * Leaves txtResId at 0; the int constructor instead leaves txt null and iconResId 0, so
         * exactly one kind of label is set by either constructor.
         */
        public Item(String txt, int iconResId) {
            this.txt = txt;
            this.iconResId = iconResId;
        }

        public Item(int txtResId) {
            this.txtResId = txtResId;
        }

        public final int getIconResId() {
            return this.iconResId;
        }

        public final String getTxt() {
            return this.txt;
        }

        public final int getTxtResId() {
            return this.txtResId;
        }

        public final int describeContents() {
            return 0;
        }

        public static int txtResIdOf(Item item) {
            return item.txtResId;
        }

        /**
         * Reads int, string, int in the order writeToParcel writes them; changing one side alone
         * garbles every field that follows.
         */
        public Item(Parcel source) {
            this.txtResId = source.readInt();
            this.txt = source.readString();
            this.iconResId = source.readInt();
        }

        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.txtResId);
            dest.writeString(this.txt);
            dest.writeInt(this.iconResId);
        }

        /**
         * Lets Parcel-based APIs rebuild Item objects and typed arrays of them through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {

            public final Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            public final Item[] newArray(int size) {
                return new Item[size];
            }
        };

    }

    @Deprecated
    private static int[][] cap = {
            {R.string.app_panel_pic, R.drawable.chattingfooter_image_selector},
            {R.string.app_panel_file, R.drawable.chattingfooter_file_selector},
            {R.string.app_panel_call, R.drawable.chattingfooter_call_selector},
            {R.string.app_panel_p2pvideo,R.drawable.chattingfooter_video_selector},
            {R.string.app_panel_richtext, R.drawable.chattingfooter_richtxt_selector},
            {R.string.app_panel_location, R.drawable.chattingfooter_location_selector}
    };

    public List<Item> items = new ArrayList<>();

    @Deprecated
    public AppPanelControl() {
        this(AppContextHolder.getContext());
    }

    private Context mContext;

    public AppPanelControl(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Lazily fills mContext from AppContextHolder, which also covers a null Context passed to the
     * constructor.
     */
    public final Context getContext() {
        if (this.mContext == null) {
            this.mContext = AppContextHolder.getContext();
        }
        return this.mContext;
    }

}
