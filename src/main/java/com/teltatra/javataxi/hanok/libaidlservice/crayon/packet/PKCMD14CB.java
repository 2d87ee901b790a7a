/*
 * Holds three size-and-bytes pairs for previous, this and today statistics, exposed through plain
 * getters and setters. Each size field is set on its own, so nothing here keeps a size equal to
 * its array's length, and a caller replacing an array has to update the matching size as well. The
 * command code 20 is 0x14, the hex digits in the class name, which is the pattern every class in
 * this package follows.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

public class PKCMD14CB extends PSRoot{

	short			sizeofprestatsinfo;
	byte[]			prestatsinfo;
	short			sizeofthisstatsinfo;
	byte[]			thisstatsinfo;
	short			sizeoftodaystatsinfo;
	byte[]			todaystatsinfo;
	
	
	public short getSizeofPreStatsInfo() {
		return sizeofprestatsinfo;
	}
	public void setSizeofPreStatsInfo(short sizeofprestatsinfo) {
		this.sizeofprestatsinfo = sizeofprestatsinfo;
	}
	public byte[] getPreStatsInfo() {
		return prestatsinfo;
	}
	public void setPreStatsInfo(byte[] prestatsinfo) {
		this.prestatsinfo = prestatsinfo;
	}
	public short getSizeofThisStatsInfo() {
		return sizeofthisstatsinfo;
	}
	public void setSizeofThisStatsInfo(short sizeofthisstatsinfo) {
		this.sizeofthisstatsinfo = sizeofthisstatsinfo;
	}
	public byte[] getThisStatsInfo() {
		return thisstatsinfo;
	}
	public void setThisStatsInfo(byte[] thisstatsinfo) {
		this.thisstatsinfo = thisstatsinfo;
	}
	public short getSizeofTodayStatsInfo() {
		return sizeoftodaystatsinfo;
	}
	public void setSizeofTodayStatsInfo(short sizeoftodaystatsinfo) {
		this.sizeoftodaystatsinfo = sizeoftodaystatsinfo;
	}
	public byte[] getTodayStatsInfo() {
		return todaystatsinfo;
	}
	public void setTodayStatsInfo(byte[] todaystatsinfo) {
		this.todaystatsinfo = todaystatsinfo;
	}
	/**
	 * Returns 20, which is 0x14.
	 */
	@Override
	public byte getCommandCode() {
		return 20;
	}

}
