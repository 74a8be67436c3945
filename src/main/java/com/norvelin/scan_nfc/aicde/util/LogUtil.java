/*
 * Process-wide singleton that stores exception messages in a shared list and also writes each one,
 * with its stack trace, to Android's error log.
 */
package com.norvelin.scan_nfc.aicde.util;

import android.util.Log;

import com.norvelin.scan_nfc.aicde.CacheControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects errors in the list kept in CacheControl under Key_Log, which the log screen shows.
 */
public class LogUtil {
    private static LogUtil _instance;

    private LogUtil() {
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized LogUtil GetInstance() {
        if (_instance == null) {
            _instance = new LogUtil();
        }
        return _instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized void append(Exception ex) {
        CacheControl cache = CacheControl.GetInstance();
        List<String> log = (List<String>) cache.get(CacheControl.Key_Log);
        // Created on first use and stored; later calls add to that same stored list object.
        if (log == null) {
            log = new ArrayList<String>();
            cache.addOrUpdate(CacheControl.Key_Log, log);
        }
        log.add("错误：" + ex.getMessage());
        Log.e("LogUtil", "错误：" + ex.getMessage(), ex);
    }
}
