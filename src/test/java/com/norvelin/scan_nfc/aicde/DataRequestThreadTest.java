/*
 * Drives DataRequestThread against a Robolectric Bluetooth socket and checks what it writes to the
 * socket and what reaches the operator's handler. Each test builds the thread with a request list
 * and calls init to connect. It then checks the failure messages, runs the polling loop through
 * pause and resume, or cancels it. Replies go into the socket's input feeder, request bytes are
 * read back from its output sink, and handler messages collect in posted as the main looper is
 * idled.
 */
package com.norvelin.scan_nfc.aicde;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvelin.scan_nfc.aicde.common.Constants;
import com.norvelin.scan_nfc.aicde.xj.app.ble.BluetoothRequest;
import com.norvelin.scan_nfc.aicde.xj.app.sdk.SensorOperator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRequestThreadTest {
    private static final String SENSOR = "00:11:22:33:AA:BB";
    private final List<Message> posted = new ArrayList<>();
    private SensorOperator operator;
    private BluetoothSocket socket;

    @Before
    public void setUp() throws IOException {
        operator = new SensorOperator(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the looper recycles the original message once
                // handleMessage returns, which would clear what, arg1 and obj.
                posted.add(Message.obtain(msg));
            }
        });
        // The same socket the operator gets for this sensor.
        socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SENSOR)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /**
     * Polls at most 300 times, 10 ms apart (about 3 s), idling the main looper so messages sent
     * from the worker thread get handled; the final check is exact, so extra messages fail it too.
     */
    private void awaitPosted(int count) throws InterruptedException {
        for (int i = 0; i < 300 && posted.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, posted.size());
    }

    /**
     * Loops because InputStream.read may hand back fewer bytes than asked for.
     */
    private static byte[] read(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        for (int n = 0; n < length; ) {
            n += in.read(data, n, length - n);
        }
        return data;
    }

    @Test
    public void failedOrLateConnectPostsTheReason() throws Exception {
        DataRequestThread thread = new DataRequestThread(operator, SENSOR, new ArrayList<BluetoothRequest>(), 50);
        // A connect that never returns makes init give up after its 200 ms limit.
        shadowOf(socket).blockConnect();
        assertFalse(thread.init(200));
        // A socket the sensor refuses.
        shadowOf(socket).setConnectException(new IOException("拒绝连接"));
        assertFalse(thread.init(1000));
        // Both failures arrive in call order, each text being 连接失败: (connect failed) followed by
        // the reason.
        awaitPosted(2);
        assertEquals(-10000, posted.get(0).what);
        assertEquals("连接失败:连接超时", posted.get(0).obj);
        assertEquals("连接失败:拒绝连接", posted.get(1).obj);
    }

    @Test
    public void pollingPostsRepliesAndStopsOnTimeout() throws Exception {
        byte[] frame = new byte[45];
        Arrays.fill(frame, (byte) 0x7d);
        DataRequestThread thread = new DataRequestThread(operator, SENSOR, Arrays.asList(
                new BluetoothRequest(Constants.CMD_Type_GetTemper, frame, 300, 3),
                new BluetoothRequest(Constants.CMD_Type_GetCharge, new byte[]{0x7d, 0x14}, 300, 2)), 50);
        assertTrue(thread.init(1000));
        // Paused before start, so after 200 ms nothing has been written to the socket.
        thread.onPause();
        thread.start();
        Thread.sleep(200);
        InputStream sent = shadowOf(socket).getOutputStreamSink();
        assertEquals(0, sent.available());

        // The five reply bytes are queued before resuming; they split as 3 then 2, matching the
        // last argument of each request.
        shadowOf(socket).getInputStreamFeeder().write(new byte[]{1, 2, 3, 4, 5});
        thread.onResume();
        awaitPosted(2);
        assertArrayEquals(frame, read(sent, 45));
        assertArrayEquals(new byte[]{0x7d, 0x14}, read(sent, 2));
        // 10002 marks a reply, with the command type in arg1 and the reply bytes in obj.
        assertEquals(10002, posted.get(0).what);
        assertEquals(Constants.CMD_Type_GetTemper, posted.get(0).arg1);
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) posted.get(0).obj);
        assertEquals(Constants.CMD_Type_GetCharge, posted.get(1).arg1);
        assertArrayEquals(new byte[]{4, 5}, (byte[]) posted.get(1).obj);

        // The next cycle gets no reply.
        awaitPosted(3);
        // With the feeder empty, that cycle posts -10000 and the loop then ends, which join and
        // isAlive confirm.
        assertEquals(-10000, posted.get(2).what);
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void cancelEndsTheLoopAndClosesTheSocket() throws Exception {
        DataRequestThread thread = new DataRequestThread(operator, SENSOR, new ArrayList<BluetoothRequest>(), 50);
        assertTrue(thread.init(1000));
        assertTrue(socket.isConnected());
        thread.start();
        // Cancelling right after start must still stop the thread within a second and disconnect
        // the socket that init opened.
        thread.cancel();
        thread.join(1000);
        assertFalse(thread.isAlive());
        assertFalse(socket.isConnected());
    }
}
