/*
 * One spectrum peak from DataAnalysis: frequency Fre and magnitude M.
 */
package com.veltetec.xj.data.aicdataanalysis;

public class FreDomainPara {
    public float Fre;
    public float M;
}
