/*
 * Builds a group's composite avatar from member pictures and shows it in an ImageView.
 * showGroupAvatar picks the source: a fixed icon for dismissed groups, the cached file when it
 * exists, or otherwise a default icon while refreshGroupAvatarAsync runs generateGroupAvatar off
 * the main thread and saves the result. generateGroupAvatar reads members from a cursor and puts
 * the current user first when they own the group but were not returned. It turns each member into
 * a 120x120 bitmap and tiles them on a 130x130 white canvas. The cache path is the avatar
 * directory plus the md5 of the group id.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.ArrayList;
import java.util.Arrays;

public class GroupAvatarUtils {
   public static final String TAG = "RongXin.RongXinPortraitureUtils";

   /**
    * Renders the drawable into a new 120x120 bitmap, the size every avatar cell source is
    * normalised to.
    */
   public static Bitmap drawableToBitmap(Drawable drawable) {
      Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, 120, 120);
      drawable.draw(canvas);
      return bitmap;
   }

   /**
    * Returns the cached file when present; otherwise builds the avatar without writing it to disk,
    * so it may return null for unknown groups or failed member queries.
    */
   public static Bitmap loadGroupAvatar(Context context, String groupId) {
      String path = AppStorage.getAvatarDir() + "/" + DemoUtils.md5(groupId);
      if (!CompositeHelper.fileExists(path)) {
         return generateGroupAvatar(context, groupId);
      } else {
         return BitmapFactory.decodeFile(path);
      }
   }

   public static Bitmap generateGroupAvatar(Context context, final String channelId) {
      RXGroupManager manager = RXGroupManager.getInstance();
      RXGroup group = manager.queryGroup(channelId);
      if(group == null){
         return null;
      }

      // A null owner counts as not owner; only an exact match with the logged-in user id sets
      // this.
      boolean isOwner= group.getOwner() != null && group.getOwner().equals(AppMgr.getUserId());
      boolean isJoinGroup = ImChatManager.getInstance().isJoinGroup(channelId);

      ArrayList<String> urls = new ArrayList<>();
      ArrayList<String> nickNames = new ArrayList<>();
      ArrayList<String> users = new ArrayList<>();

      // A null cursor is reported as a failed query and ends generation; column 0 holds the member
      // account.
      Cursor cursor = GroupMemberTools.getInstance().queryGroupMembers(9, channelId, null);
      if (cursor == null) {
         GroupCardHelper.onMemberQueryFailed(channelId);
         return null;
      }

      boolean containsSelf = false;
      String account = "";
      String nickName="";
      String avatarUrl="";

      while(cursor.moveToNext()) {
         account = cursor.getString(0);
         nickName = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName));
         avatarUrl = ImBindHelper.getAvatarUrl(context, account);
         // Placeholders keep urls, nickNames and users the same length and index-aligned; later
         // code detects them with startsWith on "no_photo" and "no_name".
         if (avatarUrl != null && avatarUrl.trim().length() > 0) {
            urls.add(avatarUrl);
         } else {
            urls.add("no_photo_");
         }

         if (nickName == null || TextUtils.isEmpty(nickName.trim())) {
            nickName = "no_name_";
         }

         nickNames.add(nickName);
         users.add(account);
         // containsSelf latches: once a row matches the current user it stays true.
         if (!containsSelf) {
            if (account != null && account.equals(AppMgr.getUserId())) {
               containsSelf = true;
            } else {
               containsSelf = false;
            }
         }
      }

      // An empty member list is reported but not fatal, because the owner may still be added
      // below.
      if (cursor.getCount() <= 0) {
         GroupCardHelper.onNoMembers(channelId);
      }

      cursor.close();
      // The owner is always shown first, even when not among the queried members
      if (isOwner && !containsSelf) {
         // With nine entries already present, the last is dropped from all three lists before the
         // owner goes in at index 0, so nine members become eight plus the owner.
         if (urls.size() >= 9 && nickNames.size() >= 9) {
            urls.remove(urls.size() - 1);
            nickNames.remove(nickNames.size() - 1);
            users.remove(users.size() - 1);
         }

         String selfAvatar = ImBindHelper.getAvatarUrl(context, AppMgr.getUserId());
         if (selfAvatar != null && selfAvatar.trim().length() > 0) {
            urls.add(0, selfAvatar);
         } else {
            urls.add(0, "no_photo_");
         }

         String selfName = ImBindHelper.getNickName(context, AppMgr.getUserId());
         if (selfName != null && !TextUtils.isEmpty(selfName.trim())) {
            nickNames.add(0, selfName);
         } else {
            nickNames.add(0, "no_name_");
         }

         users.add(0, AppMgr.getUserId());
      }

      String voipAccount= Arrays.toString(urls.toArray());
      String userName= Arrays.toString(nickNames.toArray());
      String groupId= Arrays.toString(users.toArray());
      Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initGroupAvatar] call List " + voipAccount + "    " + userName + "    " + groupId);
      if (urls.size() < 1) {
         return null;
      }

      ArrayList<Bitmap> bitmapList = new ArrayList<>();

      for(int index = 0; index < urls.size(); ++index) {
         String url= urls.get(index);
         String name= nickNames.get(index);
         String memberAccount= users.get(index);
         Bitmap bitmap;
         // Each entry yields at most one bitmap. A real URL is loaded through Glide into a 120x120
         // future, and a photo placeholder becomes a drawn default avatar. On a load error the
         // default is used only when a real nickname exists. Entries yielding null are skipped, so
         // bitmapList can be shorter than urls.
         if (url != null) {
            try {
               if (!url.startsWith("no_photo")) {
                  com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(url);
                  com.bumptech.glide.request.FutureTarget<Bitmap> future = request.submit(120, 120);
                  // get() waits until the image arrives or fails; the async path runs this method
                  // on the io scheduler.
                  try {
                     bitmap = future.get().copy(Bitmap.Config.ARGB_8888, false);
                  } finally {
                     com.bumptech.glide.Glide.with(context).clear(future);
                  }
               } else {
                  bitmap = drawableToBitmap(GlideImageHelper.createDefaultDrawable(!name.startsWith("no_name") ? name : null, memberAccount));
               }
            } catch (Exception e) {
               e.printStackTrace();
               if (name != null && !name.startsWith("no_name")) {
                  bitmap = drawableToBitmap(GlideImageHelper.createDefaultDrawable(name, memberAccount));
               } else {
                  bitmap = null;
               }
            }
         } else if (name != null && !name.startsWith("no_name")) {
            bitmap = drawableToBitmap(GlideImageHelper.createDefaultDrawable(name, memberAccount));
         } else {
            bitmap = null;
         }

         Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initGroupAvatar] generate bitmap " + bitmap);
         if (bitmap != null) {
            bitmapList.add(bitmap);
         }
      }

      Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initGroupAvatar] bitmaps size " + bitmapList.size());
      if (bitmapList.isEmpty()) {
         return null;
      }

      // round is both the gap between cells and the outer margin; a single avatar gets 20 so it
      // sits inset.
      int round = 5;
      if(bitmapList.size() == 1){
         round = 20;
      }

      Bitmap[] bitmaps = bitmapList.toArray(new Bitmap[bitmapList.size()]);
      Bitmap baseBitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
      Bitmap result;
      if (baseBitmap == null) {
         result = null;
      } else {
         result = Bitmap.createBitmap(130, 130, Bitmap.Config.ARGB_8888);
         int bitmapCount = bitmaps.length;
         Canvas canvas = new Canvas(result);
         canvas.drawColor(Color.parseColor("#ffffff"));
         // Lay the avatars out in a grid of one, two or three columns
         int columns;
         // Counts 2 to 4 use two columns, 5 to 9 use three, and 1 (or 10 and up) uses one.
         if (bitmapCount <= 1 || bitmapCount >= 5) {
            if (bitmapCount > 4 && bitmapCount < 10) {
               columns = 3;
            } else {
               columns = 1;
            }
         } else {
            columns = 2;
         }

         float scale = 1.0F / (float)columns;
         Bitmap scaledBase = scaleBitmap(scale, baseBitmap);

         // Fits columns cells plus columns+1 gaps into 130 pixels. For 4 avatars with round 5 this
         // is (130 - 15) / 2 = 57.5, so scale becomes 0.5 * 57.5 / 60, about 0.48, mapping a
         // 120-pixel source onto one cell.
         float cellSize = (float)(130 - (columns + 1) * round) / (float)columns;
         float sizeScale = cellSize / (float)scaledBase.getWidth();
         Bitmap cellBitmap = scaleBitmap(sizeScale, scaledBase);
         scale *= sizeScale;
         // Example: 3 avatars in 2 columns give remainder 1, so there are 2 rows and the first row
         // holds one cell; from here on columns means the first row's width.
         int remainder = bitmapCount % columns;
         int rows = bitmapCount / columns;
         // An incomplete first row holds the remainder
         if (remainder > 0) {
            rows++;
            columns = remainder;
         } else if (remainder != 0) {
            columns = remainder;
         }

         int cellWidth = cellBitmap.getWidth();
         int cellHeight = cellBitmap.getHeight();
         int rowsHeight = rows * cellHeight;
         rows++;
         // After rows++ it counts the gaps, so cells and gaps are centred vertically; for one
         // avatar with round 20 and a 90-pixel cell, top = (130 - (40 + 90)) / 2 + 20 = 20.
         int top = (130 - (rows * round + rowsHeight)) / 2 + round;
         // Centres the first row by its own cell count; for 3 avatars with cells near 57 pixels,
         // left = (130 - (10 + 57)) / 2 + 5 = 36, putting the lone top cell in the middle.
         int left = (130 - ((columns + 1) * round + columns * cellWidth)) / 2 + round;

         for(int index = 0; index < bitmaps.length && index != 9; ++index) {
            Bitmap source = bitmaps[index];
            // Sources of any other size are stretched to 120x120 first so the precomputed scale
            // yields exactly one cell.
            if (source.getWidth() != 120 || source.getHeight() != 120) {
               Matrix matrix = new Matrix();
               matrix.postScale(120.0F / (float)source.getWidth(), 120.0F / (float)source.getHeight());
               source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }

            Bitmap cell = scaleBitmap(scale, source);
            canvas.drawBitmap(cell, (float)left, (float)top, null);
            left = cellWidth + round + left;
            // Wraps after the first row's last cell, or when the next cell would not fit in the
            // remaining width; every wrapped row restarts at the margin.
            if ((index == columns - 1) | (130 - left < cellWidth)) {
               left = round;
               top = cellHeight + round + top;
            }

            cell.recycle();
         }

         canvas.save();
         canvas.restore();
      }

      // The stored photo value is an md5 of the URL list plus elapsed time, so each regeneration
      // gives a new value; saving needs a non-empty group id.
      group.setGroupPhoto(Md5Utils.md5(BackwardSupportUtil.nullToEmpty(voipAccount) + SystemClock.elapsedRealtime()));
      if (!StringUtils2.isEmpty(group.getGroupId())) {
         manager.saveGroup(group);
      }
      // Runs after saveGroup, so a group found not joined at the start is written back as not
      // joined.
      if (!isJoinGroup) {
         manager.updateGroupJoined(channelId, false);
      }

      return result;
   }

   /**
    * Generates and saves on the io scheduler and delivers the returned path on the main thread; a
    * non-empty path triggers the group sync broadcast, and errors are only printed.
    */
   public static void refreshGroupAvatarAsync(final Context ctx, final String groupId) {
      io.reactivex.Single<String> source = io.reactivex.Single.just("");
      io.reactivex.functions.Function mapper = new io.reactivex.functions.Function() {
         @Override
         public final Object apply(Object value) throws Exception {
            String path = BitmapUtil.saveBitmap(generateGroupAvatar(ctx, groupId), AppStorage.getAvatarDir() + "/" + DemoUtils.md5(groupId), TAG);
            return path != null ? path : "";
         }
      };
      io.reactivex.Single subscribeOn = (new MappingSingle<>(source, mapper)).subscribeOn(SchedulerHolder.ioScheduler);
      io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
      SingleObserveOn observeOn = new SingleObserveOn<>(subscribeOn, mainScheduler);
      io.reactivex.functions.Consumer onSuccess = new io.reactivex.functions.Consumer() {
         @Override
         public final void accept(Object value) throws Exception {
            String path = (String)value;
            Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "subscribe result path " + path);
            if (!TextUtils.isEmpty(path)) {
               LogHelper.broadcastIntent("com.yuntongxun.rongxin.ACTION_SYNC_GROUP");
            }

         }
      };
      io.reactivex.functions.Consumer onError = new io.reactivex.functions.Consumer() {
         @Override
         public final void accept(Object value) throws Exception {
            ((Throwable)value).printStackTrace();
         }
      };
      observeOn.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
   }

   public static void showGroupAvatar(final Context ctx, ImageView target, final String groupId) {
      if (groupId == null) {
         return;
      }
      Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initRongxinPortraiture] groupId " + groupId);
      String mapKey = AppStorage.getAvatarDir() + "/" + DemoUtils.md5(groupId);
      RXGroupManager manager = RXGroupManager.getInstance();
      if (manager.hasDismissedGroup(groupId)) {
         // A dismissed group loads an empty model, so the dismissed-group error or fallback icon
         // is shown, with the current drawable as placeholder.
         com.bumptech.glide.Glide.with(ctx).load("").diskCacheStrategy(DiskCacheStrategy2.DEFAULT).dontAnimate().placeholder(target.getDrawable()).error(R.mipmap.icon_group_dismissed).signature(new com.bumptech.glide.signature.ObjectKey("")).fallback(R.mipmap.icon_group_dismissed).transform(new AvatarTransform()).into(target);
      } else {
         if (!CompositeHelper.fileExists(mapKey)) {
            Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initRongxinPortraiture] not exists,setMonthCalendar generate...");
            if (target != null) {
               target.setImageResource(R.mipmap.icon_groups);
            }

            refreshGroupAvatarAsync(ctx, groupId);
         } else {
            Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initRongxinPortraiture] exists...");
            ArrayList < String > list = GroupMemberTools.getInstance().listVoipAccounts(groupId);

            final RXGroup group = manager.queryGroup(groupId);
            String memberKey;
            // The member account list, or the group id when it is unavailable, feeds the
            // signature, so a membership change gives the cached file a new cache key.
            if (list == null) {
               memberKey = groupId;
            } else {
               memberKey = list.toString();
            }
            com.bumptech.glide.Glide.with(ctx).load(mapKey).diskCacheStrategy(DiskCacheStrategy2.DEFAULT).dontAnimate().placeholder(target.getDrawable()).error(R.mipmap.icon_groups).signature(new com.bumptech.glide.signature.ObjectKey(BackwardSupportUtil.nullToEmpty(memberKey))).fallback(R.mipmap.icon_groups).transform(new AvatarTransform()).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
               @Override
               public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                  return false;
               }

               @Override
               public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                  // A failed load of an existing file regenerates it unless the group is known to
                  // be dismissed.
                  ArrayList causes = new ArrayList<>();
                  if (e != null) causes.addAll(e.getRootCauses());

                  Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initRongxinPortraiture] isFirstResource：" + isFirstResource + causes);
                  if (group != null) {
                     Logger3.logVerboseTagged("RongXin.RongXinPortraitureUtils", "[initRongxinPortraiture] group.isDismiss()" + group.isDismiss());
                     if (!group.isDismiss()) {
                        refreshGroupAvatarAsync(ctx, groupId);
                     }
                  }
                  return false;
               }
            }).into(target);
         }
      }
   }

   /**
    * Crops the top-left square whose side is the shorter dimension, then scales it; a 200x100
    * bitmap at 0.5 becomes 50x50 from its left 100x100 part.
    */
   public static Bitmap scaleBitmap(float scale, Bitmap bitmap) {
      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);
      int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
      return Bitmap.createBitmap(bitmap, 0, 0, size, size, matrix, true);
   }
}
