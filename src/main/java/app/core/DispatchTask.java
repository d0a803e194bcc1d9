/*
 * Runnable that holds three untyped arguments and an int code, and on run() casts them to the
 * types that code expects and performs one action. Code 0 copies a picked content or file URI into
 * a "picked" folder under the storage root, then posts the copied path, or null, to the main
 * thread for FileExplorerFragment2.notifyFilePicked. Codes 1 to 12 and the default branch pass the three arguments, in
 * order, to static methods of the TUI engine implementation classes. A caller must pair each code
 * with arguments of matching runtime types, or run() throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveGiftManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

public final class DispatchTask implements Runnable {
    /**
     * What arg1 to arg3 hold depends entirely on type; for code 0 they are the fragment, the
     * Context and the Uri.
     */
    public final Object arg3;
    public final Object arg2;
    public final Object arg1;
    public final int type;
    
    /**
     * The code comes last here, but run() reads only the fields, so argument order must match the
     * casts in the chosen case.
     */
    public DispatchTask(Object arg1,Object arg2,Object arg3,int type){
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    
   @Override
    public final void run(){
        switch(type){
            case 0: {
                FileExplorerFragment2 fragment=(FileExplorerFragment2)arg1;
                Context context=(Context)arg2;
                Uri uri=(Uri)arg3;
                // A null root dir, or a picked folder that can't be created, skips the copy
                // entirely, and the UI task then gets a null path.
                File rootDir=AppStorage.getStorageDir();
                String path=null;
                if (rootDir != null) {
                    File pickedDir=new File(rootDir, "picked");
                    if (pickedDir.exists() || pickedDir.mkdirs()) {
                        String displayName=null;
                        // Content URIs carry the original file name in the _display_name column
                        if ("content".equals(uri.getScheme())) {
                            Cursor cursor=null;
                            try {
                                cursor=context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    int columnIndex=cursor.getColumnIndex("_display_name");
                                    if (columnIndex >= 0) {
                                        displayName=cursor.getString(columnIndex);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logErrorTagged("RongXin.FileExplorerFragment", "query display name failed: " + e.getMessage());
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                        // Falls back to the URI's last path segment when the query found nothing
                        // or failed.
                        if (TextUtils.isEmpty(displayName)) {
                            displayName=uri.getLastPathSegment();
                        }
                        if (!TextUtils.isEmpty(displayName)) {
                            // getName() keeps only the last component, so a name like
                            // "a/b/report.pdf" becomes "report.pdf" and the target stays inside
                            // pickedDir; an existing file with that name is truncated and
                            // overwritten.
                            File target=new File(pickedDir, new File(displayName).getName());
                            InputStream input=null;
                            OutputStream output=null;
                            try {
                                input=context.getContentResolver().openInputStream(uri);
                                // openInputStream can return null, in which case nothing is
                                // written and path stays null.
                                if (input != null) {
                                    output=new FileOutputStream(target);
                                    byte[] buffer=new byte[8192];
                                    int read;
                                    // Copies in 8 KB chunks until read() returns -1 at end of
                                    // stream.
                                    while ((read=input.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    // path is set only after the whole stream has been written and
                                    // flushed, so a partial copy is never reported.
                                    path=target.getAbsolutePath();
                                }
                            } catch (Exception e) {
                                LogUtil.logErrorTagged("RongXin.FileExplorerFragment", "copy picked file failed: " + e.getMessage());
                                // A failed copy removes the partly written file rather than
                                // leaving a truncated one behind.
                                if (target.exists()) {
                                    target.delete();
                                }
                            } finally {
                                // Both streams are closed in finally whether the copy succeeded,
                                // failed or never opened them.
                                FileExplorerFragment2.closeQuietly(input);
                                FileExplorerFragment2.closeQuietly(output);
                            }
                        }
                    }
                }
                // Posted unconditionally, so the fragment always gets a callback on the main
                // thread, with null meaning no file is available.
                final String pickedPath=path;
                TaskDispatcher.MAIN.post(() -> FileExplorerFragment2.notifyFilePicked(fragment, pickedPath));
                break;
            }
            // Cases 1 to 12 only cast and forward; any checking of the arguments happens in the
            // called methods.
            case 1:
                TUILiveBattleManagerImpl.h((TUILiveBattleManagerImpl)arg1, (String)arg2, (TUIRoomDefine.ActionCallback)arg3);
                break;
            case 2:
                TUILiveConnectionManagerImpl.a((TUILiveConnectionManagerImpl)arg1, (String)arg2, (TUIRoomDefine.ActionCallback)arg3);
                break;
            case 3:
                TUILiveGiftManagerImpl.e((TUILiveGiftManagerImpl)arg1, (String)arg2, (TUILiveGiftManager.GetLikesCountCallback)arg3);
                break;
            case 4:
                TUILiveListManagerImpl.a((TUILiveListManagerImpl)arg1, (String)arg2, (TUILiveListManager.LiveInfoCallback)arg3);
                break;
            case 5:
                TUIRoomEngineImpl.m0((TUIRoomEngineImpl)arg1, (TUIRoomDefine.VideoStreamType)arg2, (TUIRoomDefine.RoomVideoEncoderParams)arg3);
                break;
            case 6:
                TUIRoomEngineImpl.z((TUIRoomEngineImpl)arg1, (TUIRoomDefine.UserSearchParam)arg2, (TUIRoomDefine.UserSearchCallback)arg3);
                break;
            case 7:
                TUIRoomEngineImpl.d((TUIRoomEngineImpl)arg1, (TUIRoomDefine.RoomCustomMessage)arg2, (TUIRoomDefine.SendCustomMessageCallback)arg3);
                break;
            case 8:
                TUIRoomEngineImpl.o0((TUIRoomEngineImpl)arg1, (HashMap)arg2, (TUIRoomDefine.ActionCallback)arg3);
                break;
            case 9:
                TUIRoomEngineImpl.i0((TUIRoomEngineImpl)arg1, (String)arg2, (TUIRoomDefine.ActionCallback)arg3);
                break;
            case 10:
                TUIRoomEngineImpl.b((TUIRoomEngineImpl)arg1, (TUIRoomDefine.AudioQuality)arg2, (TUIRoomDefine.ActionCallback)arg3);
                break;
            case 11:
                TUIRoomEngineImpl.L((TUIRoomEngineImpl)arg1, (TUIRoomDefine.VideoStreamType)arg2, (TUIRoomDefine.ResolutionMode)arg3);
                break;
            case 12:
                TUIRoomEngineImpl.H((TUIRoomEngineImpl)arg1, (String)arg2, (TUIRoomDefine.GetRoomInfoCallback)arg3);
                break;
            // Any code other than 0 to 12, negative ones included, lands here and is treated as a
            // room metadata request with a List and a GetRoomMetadataCallback.
            default:
                TUIRoomEngineImpl.i((TUIRoomEngineImpl)arg1, (List)arg2, (TUIRoomDefine.GetRoomMetadataCallback)arg3);
        }
    }
}
