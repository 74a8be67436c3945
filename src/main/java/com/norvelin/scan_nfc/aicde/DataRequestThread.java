/*
 * Runs a background loop that talks to a named device through a SensorOperator. Callers first call
 * an init overload to open the connection, then start the thread. On each pass, run sleeps for the
 * interval and then sends every request in the fixed list in order, forwarding each response to
 * the operator's handler. The loop ends when cancel sets the stop flag or an exception occurs.
 * onPause and onResume skip or restore sending without stopping the loop, and failures are posted
 * to the handler with what -10000 and the text in obj.
 */
package com.norvelin.scan_nfc.aicde;

import android.os.Looper;

import com.norvelin.scan_nfc.aicde.common.Constants;
import com.norvelin.scan_nfc.aicde.util.LogUtil;
import com.norvelin.scan_nfc.aicde.xj.app.ble.BluetoothRequest;
import com.norvelin.scan_nfc.aicde.xj.app.sdk.SensorOperator;

import java.util.List;

public class DataRequestThread extends Thread {

    /**
     * Milliseconds slept before each round of requests; the constructor always replaces this
     * value.
     */
    private int _interval = 1000;
    private String _device = null;
    private boolean _stopFlag = false;
    private List<BluetoothRequest> _requests = null;
    private boolean _stopSend = false;
    private SensorOperator _operator = null;

    public DataRequestThread(SensorOperator operator, String deviceName, List<BluetoothRequest> requests, int interval){
        _operator = operator;
        _interval = interval;
        _device = deviceName;
        _requests = requests;
    }

    /**
     * Returns true only when open answers exactly "#OK". Any other answer, or any exception
     * (including one from a null answer), is posted to the handler and gives false.
     */
    public boolean init(int bluetoothTimeout){
        boolean result = false;
        try {
            String initResult = _operator.open(_device, bluetoothTimeout);
            if (initResult.equals("#OK")){
                result = true;
            }else{
                _operator.get_handler().obtainMessage(-10000,0,0,"连接失败:" + initResult).sendToTarget();
            }
        }catch (Exception e){
           _operator.get_handler().obtainMessage(-10000,0,0,e.getMessage()).sendToTarget();
        }
        return result;
    }

    /**
     * Same as the other init, except that tryInitInterval is passed on to open.
     */
    public boolean init(int bluetoothTimeout, int tryInitInterval){
        boolean result = false;
        try {
            String initResult = _operator.open(_device, bluetoothTimeout, tryInitInterval);
            if (initResult.equals("#OK")){
                result = true;
            }else{
                _operator.get_handler().obtainMessage(-10000,0,0,"连接失败:" + initResult).sendToTarget();
            }
        }catch (Exception e){
            _operator.get_handler().obtainMessage(-10000,0,0,e.getMessage()).sendToTarget();
        }
        return result;
    }

    @Override
    public void run() {
        // Prepares a Looper for this thread; Looper.loop is not called here, so the thread does
        // not process messages.
        Looper.prepare();

        while (!_stopFlag) {
            try {
                // The sleep comes first, so the first round starts one interval after the thread
                // starts. An interrupt or any error from send is logged, reported and ends the
                // loop.
                sleep(_interval);
                send();
            } catch (Exception ex) {
                LogUtil.GetInstance().append(ex);
                _operator.get_handler().obtainMessage(-10000,0,0,"异常，数据请求停止：" + ex.getMessage()).sendToTarget();
                break;
            }
        }

    }

    private void send() throws Exception {
        // While paused, the loop keeps sleeping but sends nothing.
        if (_stopSend) return;

        byte[] receData = null;
        for(BluetoothRequest r : _requests){
            // Checked before each request, so cancel can stop a round partway through.
            if (_stopFlag) break;
            // Reset before each request. Its value when the message is built goes out as arg2,
            // with the request type as arg1 and the response bytes as obj.
            r._packageReceiveCount = 0;
            receData = _operator.ioControl(r._requestType, r._requestData, r._timeoutMilliseconds, r._responseLength);
            _operator.get_handler().obtainMessage(Constants.HANDLER_IOCONTROL, r._requestType,r._packageReceiveCount, receData).sendToTarget();
        }
    }

    public void cancel() {
        // The loop sees this flag at its next check, after the current sleep or request ends.
        _stopFlag = true;
        if (_operator != null){
            _operator.close();
        }
    }

    public void onPause(){
        _stopSend = true;
    }

    public void onResume(){
        _stopSend = false;
    }
}
