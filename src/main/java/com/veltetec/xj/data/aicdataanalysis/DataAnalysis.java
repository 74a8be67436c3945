/*
 * Computes time-domain statistics and frequency spectra for a sampled waveform held in float
 * arrays. The three amplitude helpers scan the whole array and round their result to two decimals,
 * half-up. The shape factors use only the first nLen samples and return 0.0 for empty input or a
 * zero denominator. For spectra, getFFTDataArrayX builds a frequency axis with step
 * mSensity_Test/mDataCount_Test, getFFTDataArrayY turns the waveform into a single-sided amplitude
 * spectrum through FFT, and getMaxFD picks the four largest spectrum values and converts their bin
 * indices to frequencies using the same step.
 */
package com.veltetec.xj.data.aicdataanalysis;

import com.veltetec.xj.data.utils.fft.Complex;
import com.veltetec.xj.data.utils.fft.FFT;

import java.math.BigDecimal;


/**
 * 数据分析类
 */
public class DataAnalysis {

    /**
     * Root mean square: {3, 4} gives sqrt((9+16)/2) = 3.5355, rounded to 3.54. An empty array
     * yields 0/0 = NaN, which the BigDecimal constructor rejects with NumberFormatException.
     */
    public float getValidValue(float[] data){
        double squareSum = 0.0;

        for (int i = 0; i < data.length; i++){
            squareSum += Math.pow(data[i], 2);
        }

        BigDecimal bd = new BigDecimal(Math.sqrt(squareSum/data.length));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Largest absolute sample, starting from 0 so an empty array gives 0.0; {-3.5, 1.25} gives
     * 3.5.
     */
    public float getFabsMaxValue(float[] data){
        float fabsMax = 0.0f;

        for (int i = 0; i < data.length; i++){
            if (fabsMax < Math.abs(data[i])) fabsMax = Math.abs(data[i]);
        }

        BigDecimal bd = new BigDecimal(fabsMax);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        fabsMax = bd.floatValue();

        return fabsMax;
    }

    /**
     * Both extremes start at 0, so the result is max(0, largest) - min(0, smallest); {-1.5, 2}
     * gives 3.5.
     */
    public float getFengFengValue(float[] data){
        float max = 0.0f;
        float min = 0.0f;

        for (int i = 0; i < data.length; i++){
            if (max < data[i]) max = data[i];
            if (min >= data[i]) min = data[i];
        }

        float Max_Min = max - min;
        BigDecimal bd = new BigDecimal(Max_Min);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        Max_Min = bd.floatValue();

        return Max_Min;
    }

    public float[] getFFTDataArrayX(int mDataCount_Test, int mSensity_Test, float mxScale_Test){
        // The length is count divided by scale, truncated: count 1024 and scale 2.0 give 512
        // points.
        float[] dataArrayFFT_X = new float[(int)(mDataCount_Test/mxScale_Test)];

        for (int i = 0; i < dataArrayFFT_X.length; i++){
          // Point i sits at i * mSensity_Test / mDataCount_Test, and the double cast avoids
          // integer division; sensitivity 2048 over count 1024 gives steps of 2.0.
          dataArrayFFT_X[i] = (float)(((double) mSensity_Test / mDataCount_Test) * i);
        }

        return dataArrayFFT_X;
    }

    /**
     * waveData must hold at least mDataCount_Test samples.
     */
    public float[] getFFTDataArrayY(int mDataCount_Test, int mSensity_Test, float[] dataArrayFFT_X, float[] waveData){
        float[] dataArrayFFTafterFcaculate = new float[mDataCount_Test];
        Complex[] complexData = new Complex[mDataCount_Test];

        //设置振幅谱的过程
        for (int i = 0; i < mDataCount_Test; i++){
            complexData[i] = new Complex(waveData[i], 0.0);
        }
        //Complex表示一个复数的对象
        Complex[] fftResult = FFT.fft(complexData);

        //第一个数据的y值显示为0
        dataArrayFFTafterFcaculate[0] = 0.0f;

        // Bins 1 up to (int)(count/2.56) - 1 get magnitude * 2 / count, the single-sided
        // amplitude. For count 1000 that is bins 1 to 389, and the remaining entries keep Java's
        // default 0.
        for (int i = 1; i < (int)(mDataCount_Test/2.56); i++) {
            dataArrayFFTafterFcaculate[i] = (float)(fftResult[i].abs() * 2 / mDataCount_Test);
        }

        return dataArrayFFTafterFcaculate;
    }

    //偏度系数
    public double GetSlope(float []x, int nLen)
    {
        // Mean of the cubes of the first nLen samples, neither centred nor scaled: {1, 2} gives
        // 4.5. nLen must not exceed x.length.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double s = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s += Math.pow(x[i], 3);
        }
        return s / nLen;
    }

    //峭度系数
    public double GetKurtosis(float []x, int nLen)
    {
        // Mean of the fourth powers: {1, 2} gives 8.5.
        if (nLen <= 0 || x.length == 0)
            return 0.0;

        double s = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s += Math.pow(x[i], 4);
        }

        return s / nLen;
    }

    //波形因子
    public double GetWaveFactor(float []x, int nLen)
    {
        // RMS over mean absolute value: {1, -3} gives sqrt(5)/2 = 1.118.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double arv = 0.0;
        double rms = 0.0;
        double s1 = 0.0, s2 = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s1 += Math.abs(x[i]);
            s2 += x[i]* x[i];
        }
        arv = s1 / nLen;
        rms = Math.sqrt(s2 / nLen);
        if (arv == 0)
            return 0.0;
        return rms / arv;
    }

    //峰值因子
    public double GetPeakFactor(float []x, int nLen)
    {
        // Largest |x| over RMS: {1, -3} gives 3/2.236 = 1.342.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double max = 0.0;
        double rms = 0.0;
        double s = 0.0 , temp = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s += x[i] * x[i];
            temp = Math.abs(x[i]);
            if (temp > max)
                max = temp;
        }

        rms = Math.sqrt(s / nLen);
        if (rms == 0)
            return 0.0;
        return max / rms;
    }

    //脉冲因子
    public double GetPulseFactor(float []x, int nLen)
    {
        // Largest |x| over mean |x|: {1, -3} gives 3/2 = 1.5.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double max = 0.0;
        double arv = 0.0;
        double s = 0.0, temp=0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s += Math.abs(x[i]);
            temp = Math.abs(x[i]);
            if (temp > max)
                max = temp;
        }
        arv = s / nLen;
        if (arv == 0)
            return 0.0;
        return max / arv;
    }

    //裕度因子
    public double GetClearanceFactor(float []x, int nLen)
    {
        // Largest |x| over the squared mean of sqrt|x|: {1, 4} gives 4/((1+2)/2)^2 = 4/2.25 =
        // 1.778.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double max = 0.0;
        double sqrtArv = 0.0;
        double s = 0.0;
        double temp = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            temp = Math.abs(x[i]);
            if (temp > max)
                max = temp;
            s += Math.sqrt(temp);
        }
        sqrtArv = Math.pow(s / nLen, 2);
        if (sqrtArv == 0)
            return 0.0;
        return max / sqrtArv;
    }

    //峭度因子
    public double GetKurtosisFactor(float []x, int nLen)
    {
        // Mean fourth power over RMS to the fourth, where s1 is divided by nLen term by term: {1,
        // -3} gives 41/25 = 1.64.
        if (nLen <= 0 || x.length == 0)
            return 0.0;
        double rms = 0.0;
        double s1 = 0.0, s2 = 0.0;
        for (int i = 0; i < nLen; ++i)
        {
            s1 += Math.pow(x[i], 4) / nLen;
            s2 += x[i]* x[i];
        }

        rms = Math.sqrt(s2 / nLen);
        if (rms == 0)
            return 0.0;
        return s1 / Math.pow(rms, 4);
    }

    /*寻找最大峰值及其所对应的频率*/
    public FreDomainPara[] getMaxFD(float[] data, int count, int sensitivity) {
        // The helper takes sensitivity before count, so the two arguments swap places here.
        return GetMaxFreDomainPara(data, sensitivity, count);
    }

    /**
     * Returns null when the spectrum has four or fewer values.
     */
    private FreDomainPara[] GetMaxFreDomainPara(float[] variable, int sensitivity, int count) {
        int nlen = variable.length;
        if (nlen <= 4)
            return null;
        FreDomainPara[] mFreDomainPara = new FreDomainPara[4];
        int i = 0;
        for (i = 0; i < 4; i++) {
            mFreDomainPara[i] = new FreDomainPara();
            mFreDomainPara[i].M = 0.0f;
            mFreDomainPara[i].Fre = 0.0f;
        }

        // Slot 0 is seeded with bin 0, while slots 1 to 3 start at magnitude 0, so negative values
        // never enter them.
        mFreDomainPara[0].M = variable[0];
        // The float cast keeps the fraction; with integer division, 2560/1024 would become 2
        // instead of 2.5.
        float unit = (float) sensitivity / count;
        for (i = 1; i < nlen; i++) {
            // Insertion into a descending top-four list: a new value shifts the lower slots down
            // one place and the old fourth is dropped. Ties use >=, so a later equal value ranks
            // above the earlier one.
            if (variable[i] >= mFreDomainPara[0].M) {
                mFreDomainPara[3].M = mFreDomainPara[2].M;
                mFreDomainPara[3].Fre = mFreDomainPara[2].Fre;
                mFreDomainPara[2].M = mFreDomainPara[1].M;
                mFreDomainPara[2].Fre = mFreDomainPara[1].Fre;
                mFreDomainPara[1].M = mFreDomainPara[0].M;
                mFreDomainPara[1].Fre = mFreDomainPara[0].Fre;
                mFreDomainPara[0].M = variable[i];
                mFreDomainPara[0].Fre = i;
            } else if (variable[i] < mFreDomainPara[0].M && variable[i] >= mFreDomainPara[1].M) {
                mFreDomainPara[3].M = mFreDomainPara[2].M;
                mFreDomainPara[3].Fre = mFreDomainPara[2].Fre;
                mFreDomainPara[2].M = mFreDomainPara[1].M;
                mFreDomainPara[2].Fre = mFreDomainPara[1].Fre;
                mFreDomainPara[1].M = variable[i];
                mFreDomainPara[1].Fre = i;
            } else if (variable[i] < mFreDomainPara[1].M && variable[i] >= mFreDomainPara[2].M) {
                mFreDomainPara[3].M = mFreDomainPara[2].M;
                mFreDomainPara[3].Fre = mFreDomainPara[2].Fre;
                mFreDomainPara[2].M = variable[i];
                mFreDomainPara[2].Fre = i;
            } else if (variable[i] < mFreDomainPara[2].M && variable[i] >= mFreDomainPara[3].M) {
                mFreDomainPara[3].M = variable[i];
                mFreDomainPara[3].Fre = i;
            }
        }

        for (i = 0; i < 4; i++) {
            // Bin indices become frequencies: with sensitivity 2560 and count 1024 the unit is
            // 2.5, so bin 40 maps to 100.0.
            mFreDomainPara[i].Fre = (mFreDomainPara[i].Fre) * unit;
        }

        return mFreDomainPara;
    }

}
