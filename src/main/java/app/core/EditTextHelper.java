/*
 * Adds emoji handling to an EditText. InputHelper registers a text watcher on the field and
 * installs one shared editable factory on it, creating that factory the first time any helper is
 * built.
 */
package app.core;

import android.widget.EditText;

public final class EditTextHelper {

    public final InputHelper helper;

    public static class Base {
    }

    public EditTextHelper(EditText editText) {
        this.helper = new InputHelper(editText);
    }

    public static final class InputHelper extends Base {

        public final EditText editText;

        public final EmojiEditTextWatcher watcher;

        public InputHelper(EditText editText) {
            this.editText = editText;
            this.watcher = new EmojiEditTextWatcher(editText);
            editText.addTextChangedListener(watcher);
            // The check is done twice, the second time under LOCK, so helpers built at the same
            // moment create only one factory; the inner check stops a waiting thread from
            // replacing an instance that was set meanwhile.
            if (CustomEditableFactory.instance == null) {
                Object obj = CustomEditableFactory.LOCK;
                synchronized (obj) {
                    if (CustomEditableFactory.instance == null) {
                        CustomEditableFactory factory = new CustomEditableFactory();

                        try {
                            // The class is looked up with initialize set to false, so its static
                            // setup does not run here.
                            CustomEditableFactory.cachedClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, CustomEditableFactory.class.getClassLoader());
                        } catch (Throwable th) {
                            // the class stays unset when it cannot be loaded
                        }
                        CustomEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(CustomEditableFactory.instance);
        }
    }
}
