// Stand-in for the UHF reader SDK's tag record (the reader is a device; its SDK is not served).
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    private final String epc;

    public UHFTAGInfo(String epc) {
        this.epc = epc;
    }

    public String getEPC() {
        return epc;
    }

    @Override
    public String toString() {
        return "UHFTAGInfo{EPC=" + epc + "}";
    }
}
