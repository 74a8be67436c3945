package com.norvelin.scan_nfc.aicde.xj.app.ble;

/**
 * One request to the sensor: the command byte, the frame to send, how long to wait and how many
 * bytes the reply holds.
 */
public class BluetoothRequest {
    public byte _requestType;
    public byte[] _requestData;
    public int _timeoutMilliseconds;
    public int _responseLength;
    public int _packageReceiveCount = 0;

    public BluetoothRequest(byte requestType, byte[] requestData, int timeoutMilliseconds, int responseLength) {
        _requestType = requestType;
        _requestData = requestData;
        _timeoutMilliseconds = timeoutMilliseconds;
        _responseLength = responseLength;
    }
}
