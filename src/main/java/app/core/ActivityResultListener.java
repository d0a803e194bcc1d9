/*
 * Maps a result code and returned Intent to an ActivityResult value.
 */
package app.core;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

public interface ActivityResultListener<T> {
    ActivityResult handleResult(int resultCode, Intent data);
}
