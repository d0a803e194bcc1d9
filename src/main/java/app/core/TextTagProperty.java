/*
 * Property for ContentCommitter that reads and writes a view's text through TextHelper and
 * compares text values.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class TextTagProperty extends ContentCommitter.Property<Object> {
    public TextTagProperty(int tagKey, Class<?> valueType, int contentChangeType, int minApi) {
        super(tagKey, valueType, contentChangeType, minApi);
    }

    @Override
    public final Object getValue(View view) {
        return ContentCommitter.TextHelper.getText(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ContentCommitter.TextHelper.setText(view, (CharSequence)value);
    }

    @Override
    public final boolean areValuesDifferent(Object oldValue, Object newValue) {
        // TextUtils.equals compares contents and treats two nulls as equal, so only a real text
        // change counts.
        return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
    }
}
