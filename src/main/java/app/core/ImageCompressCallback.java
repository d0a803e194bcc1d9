/*
 * Receives the result of compressing an image to share in a meeting. On success the compressed
 * file is uploaded by its absolute path. On failure the activity's share state is reset and an
 * error toast built from a string resource is shown.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.wbss.R;

import java.io.File;

public final class ImageCompressCallback implements ImageCompressor.CompressCallback {
  final MemberInMeetingActivity activity;

  public ImageCompressCallback(MemberInMeetingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(File file) {
    Preconditions.checkNotNullParameter(file, "file");
    MemberInMeetingActivity memberInMeetingActivity = activity;
    String absolutePath = file.getAbsolutePath();
    Preconditions.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
    MemberInMeetingActivity.ConfCompanion confCompanion = MemberInMeetingActivity.Companion;
    memberInMeetingActivity.uploadFile(absolutePath);
  }

  @Override
  public final void onFailure() {
    activity.resetShareState();
    ToastUtil.showError(activity.getString(R.string.yhc_conf_compression_failed), 0);
  }
}
