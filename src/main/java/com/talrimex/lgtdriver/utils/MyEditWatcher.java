/*
 * afterTextChanged passes the text through fix and acts only when the result differs. In that case
 * it replaces the whole content and moves the cursor to the end. fix applies its rules in order:
 * it adds the leading zero first, then trims fraction digits, and strips leading zeros last.
 */
package com.talrimex.lgtdriver.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal input tidy while it is typed: at most `decimals` digits after the point, a
 * leading point becomes "0.", and no leading zeros ("007" becomes "7", "00.5" becomes "0.5").
 */
public class MyEditWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimals;
    private boolean editing;

    public MyEditWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = Math.max(0, decimals);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String text = s.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Replacing the text fires afterTextChanged again, and the editing flag makes that
            // nested call return at once.
            editing = true;
            s.replace(0, s.length(), fixed);
            editing = false;
            if (editText != null && editText.getText() == s) {
                editText.setSelection(s.length());
            }
        }
    }

    private String fix(String text) {
        String t = text;
        if (t.startsWith(".")) {
            t = "0" + t;
        }
        int point = t.indexOf('.');
        if (point >= 0) {
            if (decimals == 0) {
                t = t.substring(0, point);
            } else if (t.length() - point - 1 > decimals) {
                t = t.substring(0, point + 1 + decimals);
            }
        }
        // The loop stops at a zero that is followed by a point, so "00.5" becomes "0.5" and a lone
        // "0" stays.
        while (t.length() > 1 && t.charAt(0) == '0' && t.charAt(1) != '.') {
            t = t.substring(1);
        }
        return t;
    }
}
