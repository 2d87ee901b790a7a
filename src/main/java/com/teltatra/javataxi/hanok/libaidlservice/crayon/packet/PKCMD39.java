package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;

import java.util.HashMap;

/**
 * desc : 초기 자료구조 요청,버전, 연결단말수, 대기 리스트 요청 
 */
public class PKCMD39 extends PSRoot{
	

	/**
	 * The three size fields start at 100, but composePacketByOder replaces the two sizes with the
	 * real array lengths.
	 */
	short verinfosoftware=100;
	short verinfofarmware=100;
	short sizeofmodemverinfo=100;
	byte[] modemverinfo;
	short sizeoffarmwareinfo=100;
	byte[] farmwareverinfo;
	
	/**
	 * @return the verinfosoftware
	 */
	public short getVerinfosoftware() {
		return verinfosoftware;
	}
	/**
	 * @param verinfosoftware the verinfosoftware to set
	 */
	public void setVerinfosoftware(short verinfosoftware) {
		this.verinfosoftware = verinfosoftware;
	}
	/**
	 * @return the verinfofarmware
	 */
	public short getVerinfofarmware() {
		return verinfofarmware;
	}
	/**
	 * @param verinfofarmware the verinfofarmware to set
	 */
	public void setVerinfofarmware(short verinfofarmware) {
		this.verinfofarmware = verinfofarmware;
	}
	/**
	 * @return the sizeofmodemverinfo
	 */
	public short getSizeofmodemverinfo() {
		return sizeofmodemverinfo;
	}
	/**
	 * @param sizeofmodemverinfo the sizeofmodemverinfo to set
	 */
	public void setSizeofmodemverinfo(short sizeofmodemverinfo) {
		this.sizeofmodemverinfo = sizeofmodemverinfo;
	}
	/**
	 * @return the modemverinfo
	 */
	public byte[] getModemverinfo() {
		return modemverinfo;
	}
	/**
	 * @param modemverinfo the modemverinfo to set
	 */
	public void setModemverinfo(byte[] modemverinfo) {
		this.modemverinfo = modemverinfo;
	}
	/**
	 * @return the sizeoffarmwareinfo
	 */
	public short getSizeoffarmwareinfo() {
		return sizeoffarmwareinfo;
	}
	/**
	 * @param sizeoffarmwareinfo the sizeoffarmwareinfo to set
	 */
	public void setSizeoffarmwareinfo(short sizeoffarmwareinfo) {
		this.sizeoffarmwareinfo = sizeoffarmwareinfo;
	}
	/**
	 * @return the farmwareverinfo
	 */
	public byte[] getFarmwareverinfo() {
		return farmwareverinfo;
	}
	/**
	 * @param farmwareverinfo the farmwareverinfo to set
	 */
	public void setFarmwareverinfo(byte[] farmwareverinfo) {
		this.farmwareverinfo = farmwareverinfo;
	}
	
	
	
	
	@Override
	public byte getCommandCode() {
		return 57;
	}


	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);

		// Throws NullPointerException when the map is null or lacks APP_VER; toString lets any
		// value type through.
		setModemverinfo(map.get("APP_VER").toString().getBytes());
		// Length is the platform-charset byte count, e.g. "2.1.3" gives 5; it is truncated to
		// short above 32767.
		setSizeofmodemverinfo((short) getModemverinfo().length);
		// Fixed "1.0", so its size is always 3.
		setFarmwareverinfo("1.0".getBytes());
		setSizeoffarmwareinfo((short) getFarmwareverinfo().length);
		
		
		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK39REQ);
	}
	

	
}
