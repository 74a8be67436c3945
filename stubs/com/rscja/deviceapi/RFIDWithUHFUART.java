// Stand-in for the UHF reader SDK's UART reader (a device; its SDK is not served).
// tagEntersField plays a tag coming into the reader's field; readTagFromBuffer hands the tags out
// in order while an inventory runs.
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RFIDWithUHFUART {
    private static RFIDWithUHFUART instance;

    private final ConcurrentLinkedQueue<UHFTAGInfo> field = new ConcurrentLinkedQueue<>();
    private volatile boolean inventory;

    private RFIDWithUHFUART() {
    }

    public static synchronized RFIDWithUHFUART getInstance() throws ConfigurationException {
        if (instance == null) {
            instance = new RFIDWithUHFUART();
        }
        return instance;
    }

    public boolean setPower(int power) {
        return true;
    }

    public boolean init() {
        return true;
    }

    public boolean startInventoryTag() {
        inventory = true;
        return true;
    }

    public UHFTAGInfo readTagFromBuffer() {
        return inventory ? field.poll() : null;
    }

    public boolean stopInventory() {
        inventory = false;
        return true;
    }

    public boolean free() {
        inventory = false;
        field.clear();
        return true;
    }

    public void tagEntersField(String epc) {
        field.add(new UHFTAGInfo(epc));
    }
}
