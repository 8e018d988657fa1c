// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the kit's message page of a conversation (the app opens it with the action its manifest entry
// declares and the extra target_cid). With no IM server there are no messages: it names the
// conversation and says so.
package com.bytedance.im.ui.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class BIMMessageListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("target_cid"));
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无消息");
        setContentView(empty);
    }
}
