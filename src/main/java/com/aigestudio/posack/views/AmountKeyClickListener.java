/*
 * Turns taps on the amount keypad into edits of the buffer shared with AmountPopupWindow. It
 * refuses a second point, a third decimal digit or a tenth integer digit, then reports the whole
 * buffer to the window's listener.
 */
package com.aigestudio.posack.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.util.AppUtils;

class AmountKeyClickListener implements AdapterView.OnItemClickListener {
    final AmountPopupWindow owner;

    AmountKeyClickListener(AmountPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Snapshot taken before any edit, so every check below sees the text as it was before this
        // key.
        String inputString = owner.buffer.toString();
        switch (AmountPopupWindow.keys[position]) {
            case "del":
                if (owner.buffer.length() > 0)
                    owner.buffer.deleteCharAt(owner.buffer.length() - 1);
                break;
            case ".":
                if (inputString.contains(".")) return;
                // An empty buffer gets "0." rather than a bare point.
                if (0 == inputString.length()) owner.buffer.append("0");
                owner.buffer.append(".");
                break;
            default:
                // At most two decimal places and nine integer digits
                if (inputString.contains(".") && !inputString.endsWith(".")) {
                    // The fraction already has two digits, as in "12.34" plus "5", so the key is
                    // refused; "12." still takes digits because the endsWith test skips this
                    // check.
                    if (2 == inputString.split("[.]")[1].length()) {
                        AppUtils.showToastRes(owner.context, R.string.amounts_picker_toast_min);
                        return;
                    }
                } else if (!inputString.contains(".") && 9 == inputString.length()) {
                    AppUtils.showToastRes(owner.context, R.string.amounts_picker_toast_max);
                    return;
                }
                owner.buffer.append(AmountPopupWindow.keys[position]);
                break;
        }

        // Runs for every key that was not refused, even "del" on an empty buffer; refused keys
        // return before this and report nothing.
        if (null != owner.listener) {
            String amount = owner.buffer.toString();
            if (TextUtils.isEmpty(amount)) amount = "0.0";
            owner.listener.onAmountChanged(amount);
        }
    }
}
