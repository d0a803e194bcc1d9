/*
 * Subclasses the AndroidX FileProvider unchanged, so all its file-sharing behaviour is inherited
 * as is.
 */
package com.yuntongxun.plugin.im.ui.plugin.filepicker.model;

import androidx.core.content.FileProvider;

public class EssFileProvider extends FileProvider {
}
