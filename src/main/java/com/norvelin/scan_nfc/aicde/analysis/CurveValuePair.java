package com.norvelin.scan_nfc.aicde.analysis;

/**
 * Pairs the x and y arrays of one curve; both arrays are kept by reference, exactly as passed.
 */
public class CurveValuePair {

    public float[] xValue = null;
    public float[] yValue = null;

    public CurveValuePair(float[] xValue, float[] yValue){
         this.xValue = xValue;
         this.yValue = yValue;
    }
}
