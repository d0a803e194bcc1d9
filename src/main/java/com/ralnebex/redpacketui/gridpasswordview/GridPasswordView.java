/*
 * Six-cell pay password field of the red-packet pay dialogs, built in code: a hidden number input
 * takes the digits and each cell shows one of them, as a dot unless the password is made visible.
 * The listener hears every change and, once all six digits are in, the finished password.
 */
package com.ralnebex.redpacketui.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    /**
     * Told about every change of the entered digits, and about the full password once all cells
     * are filled.
     */
    public interface OnPasswordChangedListener {
        void onTextChanged(String password);

        void onInputFinish(String password);
    }

    public static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            cell.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
            cell.setOnClickListener(v -> input.requestFocus());
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(1, 1, 1, 1);
            addView(cell, lp);
            cells[i] = cell;
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCells();
                String password = s.toString();
                if (listener != null) {
                    listener.onTextChanged(password);
                    if (password.length() == LENGTH) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
    }

    private void showCells() {
        String text = input.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            cells[i].setText(i < text.length() ? (passwordVisible ? String.valueOf(text.charAt(i)) : "●") : "");
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return input.requestFocus(direction, previouslyFocusedRect);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the digits themselves (true) or dots (false). */
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        showCells();
    }

    public void clearPassword() {
        input.setText("");
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    /** The field that takes the typed digits. */
    public EditText getInput() {
        return input;
    }
}
