// Stand-in for the Qiyu customer-service SDK's chat window: shows the window's title and where it was opened from; no service desk answers.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceWindowActivity extends Activity {
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SOURCE_TITLE = "source_title";
    static final String EXTRA_CUSTOM = "custom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {title, getIntent().getStringExtra(EXTRA_SOURCE_TITLE), getIntent().getStringExtra(EXTRA_CUSTOM)}) {
            TextView view = new TextView(this);
            view.setText(text);
            root.addView(view);
        }
        setContentView(root);
    }
}
