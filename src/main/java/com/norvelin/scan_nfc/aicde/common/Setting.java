/*
 * Builds paths under an app folder on external storage. The constructor creates that folder and
 * its BaseSetting subfolder. getData_Media_Director also creates whichever folder it returns if it
 * is missing.
 */
package com.norvelin.scan_nfc.aicde.common;

import android.os.Environment;

import java.io.File;

public class Setting {

	/** 作为SD卡下该软件的总文件夹 名*/
	public static final String RootPath = "/AIC8600/";

	private String mDataDirector = null;

	public static final String BaseSettingPrams = "BaseSetting/";

	/** 保存校准过程中的校准坐标值 */
	public static final String CalibrationRecordFileName = "AICCalibrationRecord.txt";

	public Setting() {

		mDataDirector = Environment.getExternalStorageDirectory() + RootPath;

		File dataFolder = new File(mDataDirector);
		if (!dataFolder.exists()) {
			dataFolder.mkdirs();
		}

		File file = new File(mDataDirector + BaseSettingPrams);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public String getData_Media_Director(int categoryId) {
		String filePath = mDataDirector;

		switch (categoryId) {

		// Although default comes first, it still matches only ids other than 6, and its break
		// leaves filePath at the root.
		default:
			break;
		case 6:
			filePath = mDataDirector + BaseSettingPrams;
			break;
		}
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}

		return filePath;

	}

	public String getData_Root_Director() {
		return mDataDirector;
	}

	public String get_CalibrationRecordFile(){ // 校准状态改变的文件放到 根目录

		// Unlike the folders, this path sits directly in the external storage root, outside
		// RootPath, and nothing here creates the file.
		return Environment.getExternalStorageDirectory() +"/" + CalibrationRecordFileName;
	}

}
