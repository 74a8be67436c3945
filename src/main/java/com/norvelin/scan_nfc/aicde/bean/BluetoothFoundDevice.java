/*
 * Mutable holder for one device found in a Bluetooth scan; address, name and bond state come from
 * the constructor and can each be replaced later through a setter.
 */
package com.norvelin.scan_nfc.aicde.bean;

/**
 * 
 * 蓝牙搜索到设备数据bean
 * 
 */

public class BluetoothFoundDevice {
	private String Address; // 蓝牙地址

	private String Name; // 蓝牙名称

	private int BondState; // 蓝牙状态 10：无配对 11：正在配对 12：配对成功

	/**
	 * Stores the arguments exactly as given, so null strings and bond codes outside 10 to 12 are
	 * accepted.
	 */
	public BluetoothFoundDevice(String Address, String Name, int BondState) {
		this.Address = Address;
		this.Name = Name;
		this.BondState = BondState;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String Address) {
		this.Address = Address;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public int getBondState() {
		return BondState;
	}

	public void setBondState(int BondState) {
		this.BondState = BondState;
	}

}
