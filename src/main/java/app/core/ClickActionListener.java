/*
 * A preset address of the server-address dialog: a tap copies the address the view shows into the
 * dialog's edit field. code tells the presets apart.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ClickActionListener implements View.OnClickListener {
    public final int code;
    final EditText editText;
    final TextView addressView;

    public ClickActionListener(int code, EditText editText, TextView addressView) {
        this.code = code;
        this.editText = editText;
        this.addressView = addressView;
    }

    @Override
    public void onClick(View view) {
        editText.setText(addressView.getText().toString());
        editText.setSelection(editText.getText().length());
    }
}
