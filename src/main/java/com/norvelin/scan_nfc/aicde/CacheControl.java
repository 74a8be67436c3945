/*
 * Holds one process-wide map from string keys to arbitrary objects, so different parts of the app
 * can hand data to each other by name. Callers get the single instance through GetInstance, write
 * with addOrUpdate and read with get. Both of those lock on the instance, so a put and a read
 * never interleave. The public static key strings name the slots in use. Nothing checks a stored
 * value's type, so readers must cast to whatever the writer stored.
 */
package com.norvelin.scan_nfc.aicde;

import java.util.HashMap;
import java.util.Map;

public class CacheControl {
    /**
     * Backing store; because it is a HashMap, a later put with the same key replaces the earlier
     * value, and null values are accepted.
     */
    private Map<String, Object> _cache = new HashMap<String, Object>();

    /**
     * Created on the first GetInstance call and kept for the life of the class.
     */
    private static CacheControl _instance;

    /**
     * Private so that the only instance comes from GetInstance.
     */
    private CacheControl(){

    }

    /**
     * Each key below is compared by its text, so two keys share a slot whenever their strings are
     * equal.
     */
    public static String Key_Chart_Wave = "Chart_WaveData";

    public static String Key_Chart_FFT = "Chart_FFT";

    public static String Key_SelectedSensor = "SelectedSensor";

    public static String Key_AvailableSensor = "AvailableSensor";

    public static String Key_Log = "Log";

    public static String Key_Calibration_Chart = "Key_Calibration_Chart";

    public static String Key_Sensor_Name_Address = "Sensor_Name_Address";

    public static String Key_Enable_RPM = "Enable_RPM";

    public static String Key_Fragment_Page_Value = "Fragment_Page_Value";

    public static String Key_Tempurature_Calibration = "Tempurature_Calibration";
    public static String Key_Tempurature_Print = "Tempurature_Print";
    public static String Key_Tempurature_Calibration_Point_Index = "Tempurature_Calibration_Point_Index";
    public static String Key_Tempurature_Calibration_Point_Value = "Tempurature_Calibration_Point_Value";
    public static String Key_Tempurature_Calibration_Step = "Tempurature_Calibration_Step";
    public static String Key_Tempurature_Calibration_Schedule = "Tempurature_Calibration_Schedule";
    public static String Key_Tempurature_Calibration_Range = "Tempurature_Calibration_Range";
    public static String Key_Tempurature_Voltage = "Tempurature_Voltage";

    public static String Key_Value_PeakFactor = "Value_PeakFactor",
            Key_Value_WaveFactor = "Value_WaveFactor",
            Key_Value_PulseFactor = "Value_PulseFactor",
            Key_Value_ClearanceFactor = "Value_ClearanceFactor",
            Key_Value_KurtosisFactor = "Value_KurtosisFactor",
            Key_Value_Kurtosis = "Value_Kurtosis",
            Key_Value_Slope = "Value_Slope",
            Key_Value_Effective = "Value_Effective",
            Key_Value_Power = "Value_Power",
            Key_Value_RPM = "Value_RPM",
            Key_Value_Unit = "Value_Unit",
            Key_Value_Temperature = "Value_Temperature",
            Key_Value_Amplitude1 = "Value_Amplitude1",
            Key_Value_Amplitude2 = "Value_Amplitude2",
            Key_Value_Amplitude3 = "Value_Amplitude3",
            Key_Value_Rate1 = "Value_Rate1",
            Key_Value_Rate2 = "Value_Rate2",
            Key_Value_Rate3 = "Value_Rate3",
            Key_Value_High = "Value_High",
            Key_Value_HighHigh = "Value_HighHigh";

    public static String Key_Value_Txt_Default_V = "Txt_Default_V",
            Key_Value_Txt_Default_D = "Txt_Default_D",
            Key_Value_Txt_Default_A = "Txt_Default_A",
            Key_Value_Txt_Default_E = "Txt_Default_E",
            Key_Value_Txt_Default_T = "Txt_Default_T";

    public static String Key_Running_Status = "Running_Status";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CacheControl GetInstance() {
        if (_instance == null) {
            _instance = new CacheControl();
        }
        return _instance;
    }

    /**
     * Stores value under key, replacing any earlier value; it locks on the same object as get.
     */
    public void addOrUpdate(String key, Object value) {
        synchronized (this) {
            _cache.put(key, value);
        }
    }

    public Object get(String key) {
        synchronized (this) {
            // A missing key returns null, the same result as a key stored with a null value, so
            // callers cannot tell the two apart.
            if (_cache.containsKey(key)) {
                return _cache.get(key);
            }
        }
        return null;
    }
}
