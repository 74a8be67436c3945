/*
 * Returns either decoded QR text or a tag identifier to the calling activity, then finishes. It
 * starts in QR mode with the ZBar camera running. The NFC tab switches to a mode that polls a UHF
 * RFID reader on a worker thread and also enables NFC foreground dispatch. Whichever source
 * answers first sets the result and closes the screen: the QR callback, the EPC delivered through
 * mHandler, or an NFC tag in onNewIntent. isQrScan decides which hardware onResume and onPause
 * start and stop, and isLoopFlag is shared between the main thread and the polling thread.
 */
package com.norvelin.scan_nfc;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.parry.qrcode.core.QRCodeView;
import cn.parry.qrcode.zbar.ZBarView;

import com.norvelin.scan_nfc.aicde.common.CommonTxTDialog;
import com.norvelin.scan_nfc.aicde.util.ToastUtil;
import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

public class ScanNfcActivity extends Activity implements View.OnClickListener, QRCodeView.Delegate {
    private LinearLayout scanBtn;
    private LinearLayout nfcBtn;
    private ImageView scanImg;
    private TextView scanTv;
    private ImageView nfcImg;
    private TextView nfcTv;
    private RelativeLayout toolBack;
    private ZBarView zbarView;
    private LinearLayout nfcLl;
    /**
     * Mode flag. True means camera scanning; false means UHF polling plus NFC dispatch. Both
     * lifecycle callbacks and both tab buttons branch on it.
     */
    private boolean isQrScan = true;
    private String isVisible = "";
    private boolean isOpenFlashLight = false;

    protected NfcAdapter nfcAdapter;

    /**
     * Each inner array is one alternative tech set for foreground dispatch, filled by nfcInit.
     */
    protected String[][] techLists;
    protected IntentFilter[] mIntentFilter = null;
    protected PendingIntent mPendingIntent = null;
    protected RFIDWithUHFUART uhfReader;
    private Dialog qrScanDialog;
    private Button readEpcBtn;
    /**
     * Written on the main thread and read by the polling thread's while loop; volatile makes a
     * cleared flag visible there so the loop exits.
     */
    private volatile boolean isLoopFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_nfc);
        // initView must run before setDelegate because it assigns zbarView; initUHF creates the
        // reader that later readUHFCard calls depend on.
        initView();
        zbarView.setDelegate(this);
        initUHF();
        // Initial tab highlighting matches isQrScan starting as true.
        scanImg.setBackgroundResource(R.mipmap.scan_select);
        scanTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        nfcImg.setBackgroundResource(R.mipmap.nfc_unselect);
        nfcTv.setTextColor(getResources().getColor(R.color.black));
    }

    private void initView() {
        nfcLl = findViewById(R.id.nfc_ll);
        scanImg = findViewById(R.id.scan_img);
        scanTv = findViewById(R.id.scan_tv);
        nfcImg = findViewById(R.id.nfc_img);
        nfcTv = findViewById(R.id.nfc_tv);
        toolBack = findViewById(R.id.rl_toolbar_back);
        scanBtn = findViewById(R.id.btn_scan);
        nfcBtn = findViewById(R.id.btn_nfc);
        zbarView = findViewById(R.id.zbar_view);
        readEpcBtn = findViewById(R.id.read_epc_btn);
        toolBack.setOnClickListener(this);
        scanBtn.setOnClickListener(this);
        nfcBtn.setOnClickListener(this);
        readEpcBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_toolbar_back) {
            setResult(101);
            finish();
        } else if (id == R.id.btn_scan) {
            // Guard makes a tap on the already active QR tab a no-op, so the camera is not
            // restarted.
            if (isQrScan) {
                return;
            }
            isQrScan = true;
            zbarView.startCamera();
            zbarView.startSpotAndShowRect();
            if (nfcAdapter != null) {
                nfcAdapter.disableForegroundDispatch(ScanNfcActivity.this);
            }
            showView(R.mipmap.scan_select, R.color.colorPrimary, R.mipmap.nfc_unselect, R.color.black, View.INVISIBLE, View.VISIBLE, View.GONE);
            // Clears isLoopFlag so any running UHF polling thread stops.
            stopInventory();
        } else if (id == R.id.btn_nfc) {
            // Same guard for the NFC tab: repeated taps do not start a second switch.
            if (!isQrScan) {
                return;
            }
            // UHF reading starts before the NFC adapter checks, so it keeps running even when the
            // device has no NFC and the method returns early.
            readUHFCard(mHandler);
            isQrScan = false;
            nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            nfcInit(this);
            if (nfcAdapter == null) {
                ToastUtil.showToast(this, "该设备没有NFC功能");
                return;
            }
            // Sends the user to system NFC settings with request code 201; the return is checked
            // in onActivityResult.
            if (!nfcAdapter.isEnabled()) nfcSettingView();
            if (!isQrScan) {
                zbarView.stopSpotAndHiddenRect();
                zbarView.stopCamera();
            }
            if (nfcAdapter != null) {
                nfcAdapter.enableForegroundDispatch(ScanNfcActivity.this, mPendingIntent, mIntentFilter, techLists);
            }
            showView(R.mipmap.scan_unselect, R.color.black, R.mipmap.nfc_select, R.color.colorPrimary, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
        } else if (id == R.id.read_epc_btn) {
            readUHFCard(mHandler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming in NFC mode restarts UHF polling, because onPause always stops the inventory,
        // and re-registers foreground dispatch.
        if (!isQrScan) {
            // 读卡
            readUHFCard(mHandler);
            if (nfcAdapter == null) return;
            nfcAdapter.enableForegroundDispatch(ScanNfcActivity.this, mPendingIntent, mIntentFilter, techLists);
        } else {
            // 扫码
            zbarView.startCamera();
            zbarView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onPause() {
        // Inventory is stopped in both modes; readUHFCard returns early while isLoopFlag is set,
        // so it cannot be restarted until the flag is cleared.
        super.onPause();
        // 停止识别
        stopInventory();
        if (!isQrScan) {
            if (nfcAdapter == null) return;
            // 停止读卡
            nfcAdapter.disableForegroundDispatch(ScanNfcActivity.this);
        } else {
            zbarView.stopSpotAndHiddenRect();
            zbarView.stopCamera();
        }
    }

    @Override
    protected void onDestroy() {
        // The camera view is torn down first. Clearing isLoopFlag then ends the polling loop
        // before the reader is released with free().
        zbarView.onDestroy();
        if (isOpenFlashLight) zbarView.closeFlashlight();
        if (nfcAdapter != null) nfcAdapter = null;
        if (mPendingIntent != null) mPendingIntent = null;
        if (mIntentFilter != null) mIntentFilter = null;
        isLoopFlag = false;
        if (uhfReader != null) {
            uhfReader.free();
        }
        if (qrScanDialog != null) {
            qrScanDialog.cancel();
        }

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent in = new Intent();
        in.putExtra("type", 0);
        in.putExtra("result", result);
        setResult(RESULT_OK, in);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(final boolean dark) {
        // Adds the dark-scene hint at most once and strips it by cutting at its index. For
        // example, "Scan QR" becomes "Scan QR" plus the hint, and goes back to "Scan QR" when
        // brightness returns.
        String tipText = zbarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (dark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                zbarView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zbarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast(this, "打开相机出错");
    }

    private void stopInventory() {
        // Does nothing unless polling is active. Clearing the flag stops the worker loop, and the
        // reader's stopInventory call then runs on its own thread rather than the main thread.
        if (isLoopFlag) {
            isLoopFlag = false;
            /*
             * 停止识别
             */
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uhfReader.stopInventory();
                }
            }).start();
        }
    }

    /**
     * Runs the reader's init() off the main thread; a false result is only logged.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return uhfReader.init();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (!result) {
                Log.e("SCANNFC_TAG", "UNF初始化失败!");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    private void initUHF() {
        try {
            // If getInstance throws, the method returns with uhfReader and qrScanDialog still
            // null, and readUHFCard then does nothing.
            uhfReader = RFIDWithUHFUART.getInstance();
        } catch (ConfigurationException e) {
            Log.e("SCANNFC_TAG", "epc初始化失败！");
            return;
        }
        qrScanDialog = new CommonTxTDialog(this, R.style.popup_dialog_anim, getResources().getString(R.string.qrscan_dialog_mgs),
                getResources().getString(R.string.refresh_web_comfirm_content), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button closes the activity; other clicks inside the dialog are
                // ignored here.
                if (v.getId() == R.id.dialog_comfirm) {
                    finish();
                }
            }
        });

        if (uhfReader != null) {
            // 设置读写功率
            uhfReader.setPower(21);
            new InitTask().execute();
        }
    }

    /**
     * 读取UHF卡片方法
     */

    private void readUHFCard(final Handler mHandler) {
        // Prevents a second polling thread while one is already running.
        if (isLoopFlag) {
            return;
        }
        Log.e("SCANNFC_TAG", "是否有进入:-------" );
        if (uhfReader == null) return;
        //开始识别
        isLoopFlag = true;
        if (uhfReader.startInventoryTag()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls the reader buffer roughly every 100 ms until a tag arrives or
                    // stopInventory, onDestroy or a read clears the flag.
                    while (isLoopFlag) {
                        //死循环 只有循环条件为false才退出
                        try {
                            //读取标签数据
                            final UHFTAGInfo tagInfo = uhfReader.readTagFromBuffer();
                            Log.e("SCANNFC_TAG", "数据读取的值对象:" + (tagInfo == null?"null":tagInfo.toString()));
                            if (tagInfo != null) {
                                // 使用后关闭线程
                                isLoopFlag = false;
                                Message msg = new Message();
                                msg.what = 101;
                                Bundle bundle = new Bundle();
                                bundle.putString("data", tagInfo.getEPC());
                                msg.setData(bundle);
                                Log.e("SCANNFC_TAG", "发送数据读取的值:" + (tagInfo == null?"null": tagInfo.getEPC()));
                                mHandler.sendMessage(msg);
                            }
                            //ms
                            Thread.sleep(100);
                        } catch (Exception e) {
                            // Exceptions, including an interrupted sleep, are only logged, and
                            // polling continues while the flag stays true.
                            Log.e("SCANNFC_TAG", "读卡睡眠异常:" + e.getMessage());
                        }
                    }
                }
            }).start();
        } else {
            // If inventory fails to start, the flag set above is cleared through stopInventory so
            // that a later readUHFCard can try again.
            stopInventory();
            Log.e("SCANNFC_TAG", "扫卡停止！");
        }
    }

    /**
     * Created as a field during activity construction on the main thread, so handleMessage runs
     * there; that is where setResult and finish are called.
     */
    private Handler mHandler = new Handler() {
        @Override
        //当有消息发送出来的时候就执行Handler的这个方法
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //处理UI
            //识别上号后退出
            switch (msg.what) {
                case 101:
                    String epc = msg.getData().getString("data");
                    Intent in = new Intent();
                    in.putExtra("result", epc);
                    in.putExtra("type", 1);
                    Log.e("SCANNFC_TAG", "获取EPC卡号:" + epc);
                    // Result contract: RESULT_OK with "type" 1 and the EPC or NFC id, or "type" 0
                    // with QR text. Back and the toolbar return 101 with no data.
                    setResult(RESULT_OK, in);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity re-shows the scan box. Request 201 is the NFC settings screen
        // opened by nfcSettingView, and a toast is shown if NFC is still off.
        zbarView.showScanRect();
        if (requestCode == 201) {
            if (!nfcAdapter.isEnabled()) {
                ToastUtil.showToast(this, "请手动打开NFC功能!");
            }
        }
    }

    /**
     * Sets the two tab icons and colours, then shows or hides the NFC panel and the camera view;
     * infoGone is not read.
     */
    public void showView(int scanSrc, int scanTxt, int nfcSrc, int nfcTxt, int nfcll, int zbarview, int infoGone) {
        scanImg.setBackgroundResource(scanSrc);
        scanTv.setTextColor(getResources().getColor(scanTxt));
        nfcImg.setBackgroundResource(nfcSrc);
        nfcTv.setTextColor(getResources().getColor(nfcTxt));
        nfcLl.setVisibility(nfcll);
        zbarView.setVisibility(zbarview);
    }

    @Override
    public void onBackPressed() {
        setResult(101);
        finish();
    }

    private void nfcInit(Context context) {
        // FLAG_ACTIVITY_SINGLE_TOP 使扫描到的标签通过 onNewIntent 送回当前实例
        // 应用在foreground时使mPendingIntent来捕获新扫描到的NFC设备
        Intent intent = new Intent(context, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

        try {
            // Dispatch matches a tag offering IsoDep or one offering NfcA, since the inner arrays
            // are alternatives.
            techLists = new String[][]{new String[]{IsoDep.class.getName()}, new String[]{NfcA.class.getName()}};
            filter.addDataType("*/*");
            // 用 mIntentFilter 捕获新扫描到的NFC设备
            mIntentFilter = new IntentFilter[]{filter};
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }

    }

    protected String readNFCId(Intent intent) {
        // With no tag extra the method returns an empty string, which onNewIntent still passes
        // back as the result.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            return ByteArrayToHexString(tag.getId());
        } else {
            return "";
        }
    }

    protected void nfcSettingView() {
        //直接跳转NFC设置
        Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
        startActivityForResult(setNfc, 201);
        ToastUtil.showToast(this, getResources().getString(R.string.setting_open_nfc_hint));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached through foreground dispatch because the pending intent targets this class with
        // SINGLE_TOP. The tag id is returned as hex with type 1 and the screen closes.
        String nfcId = readNFCId(intent);
        Log.e("SCANNFC_TAG", "扫卡获取到的值："+nfcId);
        Intent in = new Intent();
        in.putExtra("result", nfcId);
        in.putExtra("type", 1);
        setResult(RESULT_OK, in);
        finish();
    }

    /**
     * 字节数组转十六进制字符串
     */
    public String ByteArrayToHexString(byte[] bytes) {
        String[] hexDigits = {
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                "A", "B", "C", "D", "E", "F"};
        String str = "";
        for (int i = 0; i < bytes.length; i++) {
            // Shift binds tighter than the mask, so each byte gives its high nibble and then its
            // low nibble. For example, 0x3C gives "3C", and -1 gives "FF" because the
            // sign-extended shift is masked to 15.
            str = str + hexDigits[(0xF & bytes[i] >> 4)] + hexDigits[(0xF & bytes[i])];
        }
        return str;
    }

}
