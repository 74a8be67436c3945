package com.norvelin.scan_nfc.aicde.analysis;

/**
 * Holds two float arrays, FXs and FYs, kept by reference as passed.
 */
public class FFTValuePair {

    public float[] FXs = null;
    public float[] FYs = null;

    public FFTValuePair(float[] fxs, float[] fys){
        FXs = fxs;
        FYs = fys;
    }
}
