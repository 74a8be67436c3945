// Stand-in for fluwx's WeChat callback entry (the WeChat SDK is a sign-in and share service, not
// rebuilt here): a plain activity that closes, as the real one does once WeChat's answer is handled.
package com.jarvan.fluwx.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class FluwxWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
