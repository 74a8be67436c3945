/*
 * Entry activity under the wxapi package, leaving all handling to the library's base class.
 */
package com.norvelin.flutterdevicepig.wxapi

import android.os.Bundle

import com.jarvan.fluwx.wxapi.FluwxWXEntryActivity

class WXEntryActivity : FluwxWXEntryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
