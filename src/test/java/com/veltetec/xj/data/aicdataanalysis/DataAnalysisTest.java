/*
 * Checks DataAnalysis's time-domain values, spectrum axis and amplitudes, peak picking and shape
 * factors on a pure sine and a small hand-worked array, plus zero and empty inputs.
 */
package com.veltetec.xj.data.aicdataanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataAnalysisTest {
    private final DataAnalysis analysis = new DataAnalysis();

    @Test
    public void sineWaveValuesAndSpectrum() {
        // 100 Hz, amplitude 2, sampled 1024 times at 2560 Hz: bin 40 of a 2.5 Hz axis.
        float[] wave = new float[1024];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = (float) (2 * Math.sin(2 * Math.PI * 100 * i / 2560));
        }
        // RMS is 2/√2 ≈ 1.414, yet it is compared with zero tolerance, so results come out rounded
        // to two decimals.
        assertEquals(1.41f, analysis.getValidValue(wave), 0f);
        assertEquals(2.00f, analysis.getFabsMaxValue(wave), 0f);
        assertEquals(4.00f, analysis.getFengFengValue(wave), 0f);

        float[] x = analysis.getFFTDataArrayX(1024, 2560, 2.56f);
        assertEquals(400, x.length);
        assertEquals(100f, x[40], 1e-4f);
        float[] y = analysis.getFFTDataArrayY(1024, 2560, x, wave);
        assertEquals(2.0f, y[40], 1e-3f);
        assertEquals(0f, y[39], 1e-3f);

        FreDomainPara[] peaks = analysis.getMaxFD(y, 1024, 2560);
        assertEquals(100f, peaks[0].Fre, 1e-4f);
        assertEquals(2.0f, peaks[0].M, 1e-3f);

        // Each new top peak shifts the others down a slot.
        peaks = analysis.getMaxFD(new float[]{1, 2, 3, 4, 5}, 2, 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(5 - i, peaks[i].M, 0f);
            assertEquals(2 * (4 - i), peaks[i].Fre, 0f);
        }
    }

    @Test
    public void shapeFactorsAndEmptyInputs() {
        float[] x = {1, -2, 3, -4};
        // Slope is the mean cube, −44/4; kurtosis the mean fourth power, 354/4; mean square is
        // 7.5, mean |x| 2.5.
        assertEquals(-11.0, analysis.GetSlope(x, 4), 1e-9);
        assertEquals(88.5, analysis.GetKurtosis(x, 4), 1e-9);
        assertEquals(Math.sqrt(7.5) / 2.5, analysis.GetWaveFactor(x, 4), 1e-9);
        assertEquals(4 / Math.sqrt(7.5), analysis.GetPeakFactor(x, 4), 1e-9);
        assertEquals(1.6, analysis.GetPulseFactor(x, 4), 1e-9);
        assertEquals(4 / Math.pow((1 + Math.sqrt(2) + Math.sqrt(3) + 2) / 4, 2), analysis.GetClearanceFactor(x, 4), 1e-9);
        assertEquals(88.5 / 56.25, analysis.GetKurtosisFactor(x, 4), 1e-9);

        float[] zeros = {0, 0};
        // Zero input gives 0, not NaN, as does a length of 0.
        assertEquals(0.0, analysis.GetWaveFactor(zeros, 2), 0);
        assertEquals(0.0, analysis.GetPeakFactor(zeros, 2), 0);
        assertEquals(0.0, analysis.GetKurtosis(x, 0), 0);
        // Two positive samples give 5.00, not their difference of 3.
        assertEquals(5.00f, analysis.getFengFengValue(new float[]{2, 5}), 0f);
        assertNull(analysis.getMaxFD(x, 4, 10));
    }
}
