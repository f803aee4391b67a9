/*
 * Hides the activity's FAB when the text becomes empty and shows it again once any text is typed,
 * through animateFab's actions 1 and 0.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.listener.SimpleTextWatcher;

class TextEmptyWatcher extends SimpleTextWatcher {
    final ChildAddActivity activity;

    TextEmptyWatcher(ChildAddActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.animateFab(s.length() == 0 ? 1 : 0);
    }
}
