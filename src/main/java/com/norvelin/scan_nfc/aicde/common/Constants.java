/*
 * Shared compile-time constants: Handler message codes, hex-text frame headers, connection states,
 * result and error codes, packet sizing, command bytes and sensor data selectors. Several groups
 * reuse the same small numbers, so a value has meaning only within its group. For example, Finish
 * and Error_HeaderUnmatch are both 1, and Sensor_AX_Type_One equals CMD_Sensor_Type_JiaSuDu.
 */
package com.norvelin.scan_nfc.aicde.common;

public class Constants {



	/************************************* handler消息类型(开始) ************************************/
	public static final int HANDLER_MEASUREMENT_STARTED = 10001;
	public static final int HANDLER_IOCONTROL = 10002;
	public static final int HANDLER_IOCONTROL_SETNAME = 10003;
	public static final int HANDLER_REWRITE_CALIBRATION_CURVE = 10004;
	/** 蓝牙断开连接 **/
	public static final int HANDLER_BLUETOOTH_PAUSED = 10005;
	public static final int HANDLER_CALIBRATION_CURVE_ERROR = 10006;
	/** 停止测量 */
	public static final int HANDLER_BLUETOOTH_MEASURE_STOP = 10007;
	public static final int HANDLER_READY_TO_REWRITE_CALIBRATION = 10008;
	/**读取校准曲线**/
	public static final int HANDLER_READ_CALIBRATION_CURVE = 10009;
	/**检查标定曲线**/
	public static final int HANDLER_CHECK_CALIBRATION_CURVE = 10010;


	/************************************* handler消息类型(结束) ************************************/

	public final static String VibrationHead = "7d7d7d7d"; // 振动曲线数据帧头
	/**
	 * The last byte of each of these headers matches a command byte below: d3 is
	 * CMD_Type_CaiJiZhuanSu, d6 is CMD_Type_GetTemper, d2 is CMD_Type_ReadSensorParams and d7 is
	 * CMD_Type_GetCharge.
	 */
	public final static String ShaftsHead = "7d14d3"; // 轴颈数据帧头
	public final static String TemperHead = "7d14d6"; // 温度数据帧头
	public final static String OtherParaHead = "7d14d2"; // 设备其它参数数据帧头
	public final static String ChargeHead = "7d14d7"; // 设备剩余电量帧头


	public final static String BLEAddress = "BLEAddress";
	public final static String BLEXML = "BLEXML";


	/**
	 * 蓝牙连接状态
	 */
	public final static int notConnect = 4;// 没有连接
	/**
	 * Connection states start at 4, so they do not collide with the result codes 0 to 3 below.
	 */
	public final static int connected = 5; // 已连接
	public final static int disConnected = 6; // 连接断开

	/**
	 * 测试结果类型
	 */
	public final static int Start = 0;
	public final static int Finish = 1;
	public final static int Success = 2;
	public final static int Failed = 3;

	/**
	 * 错误代码
	 */
	public final static int Error_HeaderUnmatch = 1;  //帧头不匹配
	public final static int Error_CRCUnmatch = 2;     //校验不匹配
	public final static int Error_LengthUnmatch = 3;  //帧长度不匹配
	public final static int Error_CommandUnmatch = 4; //功能码不匹配
	public final static int Error_OtherUnmatch = 5;   //其他错误


	/**
	 * With 20 per package and a 10 ms delay per package, a 100-unit payload takes 5 packages and
	 * 50 ms of delays.
	 */
	public final static int EveryPackageLen = 20;
	public final static int EveryPackageDelay = 10; //10ms

	/**
	 * 命令类型
	 */
	public static final byte CMD_Type_CaiJi = (byte)0xD1;
	/**
	 * The (byte) casts are required because these hex literals are ints above 127; stored as bytes
	 * they become negative, so 0xD1 is held as -47.
	 */
	public static final byte CMD_Type_GetTemper = (byte)0xD6;
	public static final byte CMD_Type_GetCharge = (byte)0xD7;
	public static final byte CMD_Type_SetSensorParams = (byte)0xD5;
	public static final byte CMD_Type_ReadSensorParams = (byte)0xD2;
	public static final byte CMD_Type_SetSensorName = (byte)0xD4;

	public static final byte CMD_Type_CaiJiZhuanSu = (byte)0xD3;


	/**
	 * 传感器返回数据类型
	 */
	public final static byte Sensor_AX_Type_One = 0x01;  //1路模拟量AI
	/**
	 * These reply types use the same values, 0x01 to 0x03, as the request selectors below, so a
	 * value must be read against its direction.
	 */
	public final static byte Sensor_AX_Type_Two = 0x02;  //2路模拟量AI
	public final static byte Sensor_AX_Type_Thress = 0x03;  //3路模拟量AI


	/****
	 * 请求传感器数据类型
	 *
	 *  0x01: 只读取 加速度； 0x02: 只读取速度 ；0x03: 只读取 位移 ; 0x04:读取加速度、速度和位移
	 * */
	public final static byte CMD_Sensor_Type_JiaSuDu = 0x01;  // 加速度
	public final static byte CMD_Sensor_Type_SuDu = 0x02;  // 速度
	public final static byte CMD_Sensor_Type_WeiYi = 0x03;  // 位移
	public final static byte CMD_Sensor_Type_All = 0x04;  // 全部


}
