package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

/**
 * desc : 초기 자료구조 요청,버전, 연결단말수, 대기 리스트 콜백 
 */
public class PKCMD39CB extends PSRoot{
	

	/**
	 * Callback for command 57. Each sizeOf field pairs with the byte array after it; the trailing
	 * colon notes give the wire width.
	 */
	short softwareverinfo;
	short cicleempCar;
	short ciclerealCar;
	byte isCallavable;//: 1 Bytes
	byte cntGpsEmptyCar;//: 1 Bytes
	byte cntGpsRealCar;//: 1 Bytes
	short areaCancablecircle;//: short
	short reservationlimitetime;//: short
	/**
	 * A byte count, so Java reads values above 127 as negative; mask with 0xFF before using it as
	 * a length.
	 */
	byte sizeOfwaitList;//: 1 Bytes
	byte[] waitList;
	short allocwaitinterval;
	byte callbuttonavable;//: 1 Bytes
	/**
	 * Length of alloclinenum, kept as a short; setters do not check it against the array.
	 */
	short sizeOfalloclinenum;
	byte[] alloclinenum;
	/**
	 * Length of callcenternum; a mismatch with the array's length is not detected here.
	 */
	short sizeofcallcenternum;
	byte[] callcenternum;//: Byte Array Char Array, sizeofcallcenternum
	
	
	short intervalcallstate;
	short intervalcalldisplay;
	
	
	byte allocwaitavable;//: 1 Byte
	byte callstateavable;//: 1 Byte
	
	
	byte userinfocraptavable;//: 1 Byte
	
	
	/**
	 * @return the cicleempCar
	 */
	public short getCicleempCar() {
		return cicleempCar;
	}
	/**
	 * @param cicleempCar the cicleempCar to set
	 */
	public void setCicleempCar(short cicleempCar) {
		this.cicleempCar = cicleempCar;
	}
	/**
	 * @return the ciclerealCar
	 */
	public short getCiclerealCar() {
		return ciclerealCar;
	}
	/**
	 * @param ciclerealCar the ciclerealCar to set
	 */
	public void setCiclerealCar(short ciclerealCar) {
		this.ciclerealCar = ciclerealCar;
	}
	/**
	 * @return the isCallavable
	 */
	public byte getIsCallavable() {
		return isCallavable;
	}
	/**
	 * @param isCallavable the isCallavable to set
	 */
	public void setIsCallavable(byte isCallavable) {
		this.isCallavable = isCallavable;
	}
	/**
	 * @return the cntGpsEmptyCar
	 */
	public byte getCntGpsEmptyCar() {
		return cntGpsEmptyCar;
	}
	/**
	 * @param cntGpsEmptyCar the cntGpsEmptyCar to set
	 */
	public void setCntGpsEmptyCar(byte cntGpsEmptyCar) {
		this.cntGpsEmptyCar = cntGpsEmptyCar;
	}
	/**
	 * @return the cntGpsRealCar
	 */
	public byte getCntGpsRealCar() {
		return cntGpsRealCar;
	}
	/**
	 * @param cntGpsRealCar the cntGpsRealCar to set
	 */
	public void setCntGpsRealCar(byte cntGpsRealCar) {
		this.cntGpsRealCar = cntGpsRealCar;
	}
	/**
	 * @return the areaCancablecircle
	 */
	public short getAreaCancablecircle() {
		return areaCancablecircle;
	}
	/**
	 * @param areaCancablecircle the areaCancablecircle to set
	 */
	public void setAreaCancablecircle(short areaCancablecircle) {
		this.areaCancablecircle = areaCancablecircle;
	}
	/**
	 * @return the reservationlimitetime
	 */
	public short getReservationlimitetime() {
		return reservationlimitetime;
	}
	/**
	 * @param reservationlimitetime the reservationlimitetime to set
	 */
	public void setReservationlimitetime(short reservationlimitetime) {
		this.reservationlimitetime = reservationlimitetime;
	}
	/**
	 * @return the sizeOfwaitList
	 */
	public byte getSizeOfwaitList() {
		return sizeOfwaitList;
	}
	/**
	 * @param sizeOfwaitList the sizeOfwaitList to set
	 */
	public void setSizeOfwaitList(byte sizeOfwaitList) {
		this.sizeOfwaitList = sizeOfwaitList;
	}
	/**
	 * @return the waitList
	 */
	public byte[] getWaitList() {
		return waitList;
	}
	/**
	 * @param waitList the waitList to set
	 */
	public void setWaitList(byte[] waitList) {
		this.waitList = waitList;
	}
	/**
	 * @return the allocwaitinterval
	 */
	public short getAllocwaitinterval() {
		return allocwaitinterval;
	}
	/**
	 * @param allocwaitinterval the allocwaitinterval to set
	 */
	public void setAllocwaitinterval(short allocwaitinterval) {
		this.allocwaitinterval = allocwaitinterval;
	}
	/**
	 * @return the callbuttonavable
	 */
	public byte getCallbuttonavable() {
		return callbuttonavable;
	}
	/**
	 * @param callbuttonavable the callbuttonavable to set
	 */
	public void setCallbuttonavable(byte callbuttonavable) {
		this.callbuttonavable = callbuttonavable;
	}
	/**
	 * @return the sizeOfalloclinenum
	 */
	public short getSizeOfalloclinenum() {
		return sizeOfalloclinenum;
	}
	/**
	 * @param sizeOfalloclinenum the sizeOfalloclinenum to set
	 */
	public void setSizeOfalloclinenum(short sizeOfalloclinenum) {
		this.sizeOfalloclinenum = sizeOfalloclinenum;
	}
	/**
	 * @return the alloclinenum
	 */
	public byte[] getAlloclinenum() {
		return alloclinenum;
	}
	/**
	 * @param alloclinenum the alloclinenum to set
	 */
	public void setAlloclinenum(byte[] alloclinenum) {
		this.alloclinenum = alloclinenum;
	}
	/**
	 * @return the sizeofcallcenternum
	 */
	public short getSizeofcallcenternum() {
		return sizeofcallcenternum;
	}
	/**
	 * @param sizeofcallcenternum the sizeofcallcenternum to set
	 */
	public void setSizeofcallcenternum(short sizeofcallcenternum) {
		this.sizeofcallcenternum = sizeofcallcenternum;
	}
	/**
	 * @return the callcenternum
	 */
	public byte[] getCallcenternum() {
		return callcenternum;
	}
	/**
	 * @param callcenternum the callcenternum to set
	 */
	public void setCallcenternum(byte[] callcenternum) {
		this.callcenternum = callcenternum;
	}
	/**
	 * @return the softwareverinfo
	 */
	public short getSoftwareverinfo() {
		return softwareverinfo;
	}
	/**
	 * @param softwareverinfo the softwareverinfo to set
	 */
	public void setSoftwareverinfo(short softwareverinfo) {
		this.softwareverinfo = softwareverinfo;
	}
	/**
	 * @return the intervalcallstate
	 */
	public short getIntervalcallstate() {
		return intervalcallstate;
	}
	/**
	 * @param intervalcallstate the intervalcallstate to set
	 */
	public void setIntervalcallstate(short intervalcallstate) {
		this.intervalcallstate = intervalcallstate;
	}
	/**
	 * @return the intervalcalldisplay
	 */
	public short getIntervalcalldisplay() {
		return intervalcalldisplay;
	}
	/**
	 * @param intervalcalldisplay the intervalcalldisplay to set
	 */
	public void setIntervalcalldisplay(short intervalcalldisplay) {
		this.intervalcalldisplay = intervalcalldisplay;
	}
	/**
	 * @return the allocwaitavable
	 */
	public byte getAllocwaitavable() {
		return allocwaitavable;
	}
	/**
	 * @param allocwaitavable the allocwaitavable to set
	 */
	public void setAllocwaitavable(byte allocwaitavable) {
		this.allocwaitavable = allocwaitavable;
	}
	/**
	 * @return the callstateavable
	 */
	public byte getCallstateavable() {
		return callstateavable;
	}
	/**
	 * @param callstateavable the callstateavable to set
	 */
	public void setCallstateavable(byte callstateavable) {
		this.callstateavable = callstateavable;
	}
	/**
	 * @return the userinfocraptavable
	 */
	public byte getUserinfocraptavable() {
		return userinfocraptavable;
	}
	/**
	 * @param userinfocraptavable the userinfocraptavable to set
	 */
	public void setUserinfocraptavable(byte userinfocraptavable) {
		this.userinfocraptavable = userinfocraptavable;
	}
	
	/**
	 * Must equal PKCMD39's code, since request and reply share it.
	 */
	@Override
	public byte getCommandCode() {
		return 57;
	}
	
	
	
		
}
