/*
 * Asks for one short name and returns it under KEY_RESULT. The caller supplies the left and right
 * title texts, and the left one also serves as the input hint. The fab starts invisible; a
 * TextEmptyWatcher attached to the field receives this activity.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aigestudio.posack.R;
import com.aigestudio.posack.util.AppUtils;

public class ChildAddActivity extends TitleBarActivity {
    private EditText childNameEditText;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_child_add);
        childNameEditText = (EditText) findViewById(R.id.ac_child_add_et);
        childNameEditText.addTextChangedListener(new TextEmptyWatcher(this));
        Intent intent = getIntent();
        if (intent != null) {
            String text = intent.getStringExtra("KEY_TITLE_LEFT");
            setTitleText(text);
            setSubtitleText(intent.getStringExtra("KEY_TITLE_RIGHT"));
            childNameEditText.setHint(text);
        }
        setMenuMode(1);
        setFabIcon(0);
        setFabVisibility(View.INVISIBLE);
    }

    @Override protected void onFabClick(FloatingActionButton fab) {
        String result = childNameEditText.getText().toString();
        // Rejects empty input first, then names longer than 8 characters, each with its own toast.
        // A name of exactly 8 characters is accepted.
        if (TextUtils.isEmpty(result)) AppUtils.showToastRes(this, R.string.add_child_null);
        else if (result.length() > 8) AppUtils.showToastRes(this, R.string.add_child_long);
        else {
            Intent intent = new Intent();
            intent.putExtra("KEY_RESULT", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
