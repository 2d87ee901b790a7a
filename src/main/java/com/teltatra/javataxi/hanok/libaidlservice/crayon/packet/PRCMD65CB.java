/*
 * Reply to command 0x65 holding the device number bytes with their short length, and the message
 * index copied from the received PRCMD65. PRCMD65 fills all three before serializing it; the
 * length must match the array.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * db_seq						4
 * date_time					14
 * terminal_num_len				2
 * terminal_num					..
 * pocket_status				1
 * message_idx					4
 * 
 * 
 *
 */
public class PRCMD65CB extends PRRoot {
	short sizeofTerminalNum;
	byte[] terminalNum;
	int messageIdx;
	
	
	public short getSizeofTerminalNum() {
		return sizeofTerminalNum;
	}
	public void setSizeofTerminalNum(short sizeofTerminalNum) {
		this.sizeofTerminalNum = sizeofTerminalNum;
	}
	public byte[] getTerminalNum() {
		return terminalNum;
	}
	public void setTerminalNum(byte[] terminalNum) {
		this.terminalNum = terminalNum;
	}
	public int getMessageIdx() {
		return messageIdx;
	}
	public void setMessageIdx(int messageIdx) {
		this.messageIdx = messageIdx;
	}
	@Override
	public byte getCommandCode() {
		return 0x65;
	}
	
}
