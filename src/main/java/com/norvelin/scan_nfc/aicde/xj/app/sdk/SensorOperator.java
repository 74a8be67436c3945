/*
 * Opens an RFCOMM socket to a sensor using the standard serial-port service UUID, then exchanges
 * request and reply frames over it. open connects on a helper thread bounded by a timeout and
 * keeps the socket only if the connection succeeds. The retrying overload calls open in a loop
 * against one shared deadline. ioControl needs the stored socket: it writes the frame in paced
 * packets, then polls for a fixed-size reply. close drops the socket, and a new open is needed
 * after it.
 */
package com.norvelin.scan_nfc.aicde.xj.app.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.norvelin.scan_nfc.aicde.common.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * Talks to one sensor over a classic Bluetooth serial port. Results and failures of the polling
 * thread go to the handler given here.
 */
public class SensorOperator {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Handler _handler;
    /**
     * Null until an open succeeds and again after close; ioControl refuses to run while it is
     * null.
     */
    private BluetoothSocket _socket = null;

    public SensorOperator(Handler handler) {
        _handler = handler;
    }

    public Handler get_handler() {
        return _handler;
    }

    /**
     * Connects to the sensor at the given Bluetooth address. Returns "#OK", or the reason it failed.
     */
    public String open(String device, int timeout) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "设备不支持蓝牙";
        }
        final BluetoothSocket socket;
        try {
            socket = adapter.getRemoteDevice(device).createRfcommSocketToServiceRecord(SPP_UUID);
        } catch (Exception e) {
            return e.getMessage();
        }
        // The one-element array carries the connector thread's error back to this thread; a null
        // message is stored as the text "null", so it still counts as a failure.
        final String[] error = new String[1];
        Thread connector = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.connect();
                } catch (IOException e) {
                    error[0] = String.valueOf(e.getMessage());
                }
            }
        });
        connector.start();
        // Waits at most timeout ms. join(0) would wait forever, which the retrying overload avoids
        // by always passing at least 1.
        connector.join(timeout);
        // A thread still alive means connect() has not returned; closing the socket in either
        // failure case abandons that attempt.
        boolean late = connector.isAlive();
        if (late || error[0] != null) {
            closeQuietly(socket);
            return late ? "连接超时" : error[0];
        }
        _socket = socket;
        return "#OK";
    }

    /**
     * Tries again every tryInitInterval ms until it connects or the timeout passes.
     */
    public String open(String device, int timeout, int tryInitInterval) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeout;
        while (true) {
            // Each attempt gets the time left until the shared deadline, at least 1 ms. Example:
            // timeout 1000 and interval 400 with attempts failing at once: it sleeps at t=0 and
            // t=400, then at t=800 returns the failure, because 800+400 >= 1000.
            String result = open(device, (int) Math.max(1, deadline - System.currentTimeMillis()));
            if (result.equals("#OK") || System.currentTimeMillis() + tryInitInterval >= deadline) {
                return result;
            }
            Thread.sleep(tryInitInterval);
        }
    }

    /**
     * Sends the request in packets of Constants.EveryPackageLen bytes, then waits for
     * responseLength bytes of reply.
     */
    public byte[] ioControl(byte requestType, byte[] requestData, int timeoutMilliseconds, int responseLength) throws Exception {
        if (_socket == null) {
            throw new IOException("蓝牙未连接");
        }
        InputStream input = _socket.getInputStream();
        OutputStream output = _socket.getOutputStream();
        // Example: a 45-byte frame with a packet size of 20 is written as 20, 20 and 5 bytes, with
        // an EveryPackageDelay pause before the second and third writes.
        for (int i = 0; i < requestData.length; i += Constants.EveryPackageLen) {
            if (i > 0) {
                Thread.sleep(Constants.EveryPackageDelay);
            }
            output.write(requestData, i, Math.min(Constants.EveryPackageLen, requestData.length - i));
            output.flush();
        }
        byte[] response = new byte[responseLength];
        int received = 0;
        long deadline = System.currentTimeMillis() + timeoutMilliseconds;
        // Polls available() instead of blocking in read so the deadline can be checked. Each read
        // asks only for the bytes still missing, so any extra bytes stay in the stream for the
        // next call.
        while (received < responseLength) {
            int available = input.available();
            if (available > 0) {
                int count = input.read(response, received, Math.min(available, responseLength - received));
                if (count < 0) {
                    throw new IOException("蓝牙连接断开");
                }
                received += count;
            } else if (System.currentTimeMillis() > deadline) {
                // The deadline counts from after the last packet is sent, not from the start of
                // the call.
                throw new TimeoutException(String.format("命令%02X应答超时，收到%d/%d字节", requestType, received, responseLength));
            } else {
                // A short sleep keeps the wait from spinning the CPU.
                Thread.sleep(5);
            }
        }
        return response;
    }

    public void close() {
        if (_socket != null) {
            closeQuietly(_socket);
            _socket = null;
        }
    }

    private static void closeQuietly(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
