/*
 * Provides a reusable screen for editing one line of text. A caller starts it with startForResult,
 * passing a title, starting text and maximum length, and uses the request code to recognize the
 * reply. Tapping confirm returns the edited text under RESULT_TEXT with RESULT_OK. Tapping back
 * finishes without calling setResult, so the caller gets a canceled result and no text.
 */
package com.bytedance.im.app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.im.app.member.R;
import com.calrolix.lib_core.statusbar.StatusBarUtil;

public class VEProfileEditCommonActivity extends Activity {

    private static final String INIT_EDIT_LIMIT = "init_edit_limit";
    private static final String INIT_TEXT = "init_text";
    private static final String TITLE = "title";
    public static final String RESULT_TEXT = "result_text";

    private TextView tvTitle;
    private EditText editText;
    private View confirm;
    protected long conversationId;

    public static void startForResult(Activity activity, String title, String initText,
                                      int initEditLimit, int requestCode) {
        Intent intent = new Intent(activity, VEProfileEditCommonActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(INIT_TEXT, initText);
        intent.putExtra(INIT_EDIT_LIMIT, initEditLimit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        String initText = getIntent().getStringExtra(INIT_TEXT);
        String title = getIntent().getStringExtra(TITLE);
        // Falls back to 100 characters when the caller supplied no limit.
        int initEditLimit = getIntent().getIntExtra(INIT_EDIT_LIMIT, 100);

        setContentView(R.layout.ve_im_profile_activity_edit_group_name);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        editText = (EditText) findViewById(R.id.edit_text);
        // setFilters replaces any filters set in the layout, so this length cap is the only input
        // filter on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(initEditLimit)});
        confirm = findViewById(R.id.tv_confirm);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        confirm.setOnClickListener(v -> {
            Intent intent = new Intent();
            // An emptied field comes back as an empty string, not null.
            intent.putExtra(RESULT_TEXT, editText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });

        tvTitle.setText(title);
        // Runs after the filter is installed, so the filter also applies to this text: a starting
        // text longer than the limit is cut to its first initEditLimit characters.
        editText.setText(initText);
    }



}
