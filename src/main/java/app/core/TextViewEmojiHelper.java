/*
 * Adds or removes emoji handling on a TextView by managing its input filters and transformation
 * method. The outer helper always holds an InitAwareEmojiHelper. That helper forwards each call to
 * an EnabledEmojiHelper only while EmojiCompat is configured, and
 * otherwise passes inputs back unchanged. EnabledEmojiHelper keeps the enabled flag, its own
 * EmojiInputFilter and the text view it edits. Its setEnabled rewrites both the transformation and
 * the filter array to match the flag.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final EmojiHelperBase helper;

    public TextViewEmojiHelper(TextView textView) {
        this.helper = new InitAwareEmojiHelper(textView);
    }

    /**
     * Every method here throws; the two subclasses below override all five.
     */
    public static class EmojiHelperBase {
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void applyTransformation(boolean z) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public static final class InitAwareEmojiHelper extends EmojiHelperBase {
        public final EnabledEmojiHelper delegate;

        public InitAwareEmojiHelper(TextView textView) {
            this.delegate = new EnabledEmojiHelper(textView);
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            // While d.k is null the filter array is returned as given, so no emoji filter is added
            // or removed.
            if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
                return inputFilterArr;
            }
            return this.delegate.filterInputs(inputFilterArr);
        }

        @Override
        public final boolean isEnabled() {
            // Reads the delegate's flag regardless of d.k.
            return this.delegate.isEnabled();
        }

        @Override
        public final void applyTransformation(boolean z) {
            if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
                return;
            }
            this.delegate.applyTransformation(z);
        }

        @Override
        public final void setEnabled(boolean enabled) {
            EnabledEmojiHelper enabledEmojiHelper = this.delegate;
            // Because only the flag is stored, a value set early still governs filterInputs and
            // wrapTransformation once d.k becomes non-null.
            if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
                // Only the flag is stored; the text view is left untouched.
                enabledEmojiHelper.enabled = enabled;
            } else {
                enabledEmojiHelper.setEnabled(enabled);
            }
        }

        @Override
        public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            if (!androidx.emoji2.text.EmojiCompat.isConfigured()) {
                return transformationMethod;
            }
            return this.delegate.wrapTransformation(transformationMethod);
        }
    }

    public static final class EnabledEmojiHelper extends EmojiHelperBase {
        /**
         * Starts true, and filterInputs and wrapTransformation read it on every call.
         */
        public boolean enabled;
        public final EmojiInputFilter emojiFilter;
        public final TextView textView;

        public EnabledEmojiHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            InputFilter[] inputFilterArr2;
            // When disabled, every EmojiInputFilter is removed, not only this helper's own, and
            // the rest keep their order: [A, emoji, B] becomes [A, B]. Matching indices are
            // collected first so the new array can be sized exactly. If none match, the same array
            // is returned.
            if (!this.enabled) {
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < inputFilterArr.length; i++) {
                    InputFilter inputFilter = inputFilterArr[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (sparseArray.size() == 0) {
                    return inputFilterArr;
                }
                int length = inputFilterArr.length;
                InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    if (sparseArray.indexOfKey(i3) < 0) {
                        inputFilterArr3[i2] = inputFilterArr[i3];
                        i2++;
                    }
                }
                return inputFilterArr3;
            }
            int length2 = inputFilterArr.length;
            int i4 = 0;
            // When enabled, the array is searched for this helper's own filter by identity. If it
            // is found, the input array is returned. Otherwise the result is a copy one element
            // longer with the filter at the end, so [A, B] becomes [A, B, emojiFilter]. A
            // different EmojiInputFilter instance does not count as present.
            while (true) {
                EmojiInputFilter emojiInputFilter = this.emojiFilter;
                if (i4 >= length2) {
                    inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length2);
                    inputFilterArr2[length2] = emojiInputFilter;
                    break;
                } else if (inputFilterArr[i4] == emojiInputFilter) {
                    inputFilterArr2 = inputFilterArr;
                    break;
                } else {
                    i4++;
                }
            }
            return inputFilterArr2;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final void applyTransformation(boolean z) {
            // With z false nothing changes, whatever the flag.
            if (z) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
            }
        }

        @Override
        public final void setEnabled(boolean z) {
            // The flag is set first because wrapTransformation and filterInputs both read it.
            this.enabled = z;
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
            textView.setFilters(filterInputs(textView.getFilters()));
        }

        @Override
        public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            // When enabled, an existing emoji wrapper or a password method is returned as is, so
            // passwords are never wrapped; anything else, including null, is wrapped. When
            // disabled, an emoji wrapper is replaced by its delegate, one level only, and other
            // methods pass through.
            return this.enabled ? transformationMethod instanceof EmojiTransformationMethod ? transformationMethod : transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new EmojiTransformationMethod(transformationMethod) : transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).delegate : transformationMethod;
        }
    }
}
