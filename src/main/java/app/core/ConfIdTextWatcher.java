/*
 * Keeps the hardware join screen's controls in step with the conference ID text. While text is
 * present the editInputConfid image is hidden and the enter button enabled. When the field is
 * empty the image is shown and the button disabled. Each callback fetches the binding from the
 * activity afresh and skips the update when the binding or view is null. Visibility is switched in
 * onTextChanged and the button state in afterTextChanged.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity;

/**
 * 会议ID输入文本监听器
 *
 * <p>功能描述：监听会议ID文本输入框的变化
 * <br>- 输入内容长度>0: 启用确认按钮，隐藏editInputConfid
 * <br>- 输入内容长度=0: 禁用确认按钮，显示editInputConfid
 *
 * @see JoinConfViewHolder 加入会议视图Holder
 * @see TextWatcher 文本监听器接口
 */
public final class ConfIdTextWatcher implements TextWatcher {
    /** 会议加入页面Activity实例 */
    final YHCJoinHardWareActivity activity;

    /**
     * 构造函数
     *
     * @param activity 会议加入页面Activity实例
     */
    public ConfIdTextWatcher(YHCJoinHardWareActivity activity) {
        this.activity = activity;
    }

    /**
     * 文本改变前回调
     *
     * @param s 文本内容
     * @param start 起始位置
     * @param count 删除字符数
     * @param after 新增字符数
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the null check runs here; no state is kept between callbacks.
        ArgumentChecks.requireNonNull(s, "s");
    }

    /**
     * 文本改变中回调
     *
     * @param s 文本内容
     * @param start 起始位置
     * @param before 删除字符数
     * @param count 新增字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ArgumentChecks.requireNonNull(s, "s");
        // Deleting the last character gives length 0 and takes the else branch, while one
        // remaining character keeps the image hidden.
        if (s.length() > 0) {
            // 有输入内容，隐藏editInputConfid
            JoinConfViewHolder binding = YHCJoinHardWareActivity.getBinding(this.activity);
            // A null binding or view skips the update instead of throwing.
            ImageView imageView;
            if (binding == null) {
                imageView = null;
            } else {
                imageView = binding.editInputConfid;
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            // 无输入内容，显示editInputConfid
            JoinConfViewHolder binding2 = YHCJoinHardWareActivity.getBinding(this.activity);
            ImageView imageView2;
            if (binding2 == null) {
                imageView2 = null;
            } else {
                imageView2 = binding2.editInputConfid;
            }
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 文本改变后回调
     *
     * @param s 文本内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        ArgumentChecks.requireNonNull(s, "s");
        // Uses the Editable's string length, which matches s.length() in onTextChanged, so the
        // button and the image change together.
        if (s.toString().length() > 0) {
            // 有输入内容，启用按钮
            JoinConfViewHolder binding = YHCJoinHardWareActivity.getBinding(this.activity);
            View enterButton = null;
            if (binding != null) {
                enterButton = binding.ytxJoinConfEnter;
            }
            if (enterButton != null) {
                enterButton.setEnabled(true);
            }
        } else {
            // 无输入内容，禁用按钮
            JoinConfViewHolder binding2 = YHCJoinHardWareActivity.getBinding(this.activity);
            View enterButton2 = null;
            if (binding2 != null) {
                enterButton2 = binding2.ytxJoinConfEnter;
            }
            if (enterButton2 != null) {
                enterButton2.setEnabled(false);
            }
        }
    }
}
