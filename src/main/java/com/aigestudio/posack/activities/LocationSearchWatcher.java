package com.aigestudio.posack.activities;

import com.aigestudio.posack.listener.SimpleTextWatcher;

class LocationSearchWatcher extends SimpleTextWatcher {
    final LocationActivity activity;

    LocationSearchWatcher(LocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the FAB while the box holds text, and searches again with the text as keyword.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.animateFab(s.length() == 0 ? 1 : 0);
        activity.keyword = s.toString();
        activity.searchPoi();
    }
}
