/*
 * Supplies the common header that outgoing packets share: driver index, GPS count, terminal number
 * with its byte length, a GPS record, a car state and a six-byte report time. The constructor
 * fills placeholder values, and composePacketByOder then replaces them with live data from the
 * device number, the active user record, GPSManager and the system clock.
 * composePacketByOderWithCarState runs that fill, overrides the car state, and hands the object to
 * PacketBuilder, which serializes whichever fields the given PKService layout names.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.location.Location;
import android.log.Log;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.aidl.service.GPSManager;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.crayon.aidl.IRemoteService;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

import util.UTILString;

public class PSRoot extends PKRoot {
	/**
	 * Defaults let a packet be serialized before composePacketByOder runs: the placeholder number
	 * "0000000000" gives sizeofcdma 10, and a GPSFormat is created so later getGpsformat() calls
	 * have an object to fill.
	 */
	public PSRoot(){
		this.setOrderCode(getOrderCode());
		this.setDriverId(0);
		this.setCdmanumber("0000000000");
		this.setSizeofcdma((short)this.getCdmanumber().getBytes().length);
		
		this.setGpscnt((byte)1);
		this.setGpsformat(new GPSFormat());
	}
	
	// 드라이버 INDEX 
	int driverId=0; // 4
	
	byte gpscnt=0; //1 
	
	// CDMA 문자길이 
	short sizeofcdma; // 2
	
	// CDMA 번호 
	String cdmanumber; // #n
	
	// GPS 위치정보 
	GPSFormat gpsformat;
	
	Location loc;
	
	// 전송시간 
	byte reporttime[]={0,0,0,0,0,0}; // 6
	
	
	/**
	 운전자 INDEX : Driver Index 
	*/
	public int getDriverId() {
		return driverId;
	}
	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}
	/**
	 캘 번호 길이 : Size of terminalnumber 
	 */
	public short getSizeofcdma() {
		return sizeofcdma;
	}
	public void setSizeofcdma(short sizeofcdma) {
		this.sizeofcdma = sizeofcdma;
	}
	/**
	 단말기 번호 : Terminal Number 
	 */
	public String getCdmanumber() {
		return cdmanumber;
	}
	public void setCdmanumber(String cdmanumber) {
		this.cdmanumber = cdmanumber;
	}
	public byte getGpscnt() {
		return gpscnt;
	}
	public void setGpscnt(byte gpscnt) {
		this.gpscnt = gpscnt;
	}
	public GPSFormat getGpsformat() {
		return gpsformat;
	}
	public void setGpsformat(GPSFormat gpsformat) {
		this.gpsformat = gpsformat;
	}
	public byte[] getReporttime() {
		return reporttime;
	}
	public void setReporttime(byte[] reporttime) {
		this.reporttime = reporttime;
	}
	public Location getGPSLocation() {
		return loc;
	}
	public void setGPSLocation(Location loc) {
		this.loc = loc;
	}
	
	@Override
	public byte[] composePacketByOder(Context context,HashMap<String,Object> map) {
		this.setOrderCode(getOrderCode());
		this.setDriverId(0);
		
		// If the device number lookup throws, the previous number and its length stay in place, so
		// the constructor's placeholder is what gets sent.
		try{
			this.setCdmanumber(UTILString.getDeviceCDMANumber(context));
			this.setSizeofcdma((short)this.getCdmanumber().getBytes().length);
			
		}catch(Exception e){
			Log.log(getClass(), "Exception:: "+e.getMessage());
		}
		
		GPSManager g=GPSManager.newInstance(context);
		
		try{
			this.setGpscnt((byte)1);
			
			// Driver index was reset to 0 above, so without an active user the packet goes out
			// with driver 0 and the car state left as it was.
			DAOUser daouser=DAOUser.queryActivateUser(context);
			if(daouser!=null){
				this.setDriverId(daouser.getDriverId());
				this.setCarstate((byte)daouser.getCarState());
				
				// carState 출력
				Log.log(getClass(), "user carState= " + daouser.getCarState());
				int carStateTypeCode = daouser.getCarState();
				// Only logs the matching state name; it changes no field.
				for(EnumCarState carState : EnumCarState.values()){
					if(carState.getCode() == carStateTypeCode) {
						Log.log(getClass(), "Car state= " + carState.getState() + "\t" + carState.toString());
					}
				}

			}
		}catch(Exception e){
			Log.log(getClass(), "Exception:: "+e.getMessage());
		}
		Log.log(getClass(), "getGpsformat().getSpeed: "+this.getGpsformat().getSpeed());
		// Coordinates go out as integers in millionths of a degree, e.g. latitude 37.5 becomes
		// 37500000; the cast truncates any further digits.
		this.getGpsformat().setLatitude((int)(g.getLatitude()* 1E6));
		this.getGpsformat().setLongtitude((int)(g.getLongitude()*1E6));
		this.getGpsformat().setSpeed(g.getSpeed());
		this.getGpsformat().setDegree(g.getDegree());
		Log.log(getClass(), "%%%!!! gpsTime "+g.getGPSTime());
		Calendar calendar = Calendar.getInstance();
		// The report time is packed one value per byte: year minus 2000, month converted from
		// Calendar's zero-based value (0 becomes 1), then day, hour, minute and second.
		this.reporttime[0] = (byte) (calendar.get(Calendar.YEAR) - 2000);
		this.reporttime[1] = (byte) (calendar.get(Calendar.MONTH) + 1);
		this.reporttime[2] = (byte) (calendar.get(Calendar.DAY_OF_MONTH));
		this.reporttime[3] = (byte) (calendar.get(Calendar.HOUR_OF_DAY));
		this.reporttime[4] = (byte) (calendar.get(Calendar.MINUTE));
		this.reporttime[5] = (byte) (calendar.get(Calendar.SECOND));

		// The result lives in the fields; the returned array is always empty and the map argument
		// is not read here.
		return new byte[0];
	}
	
	
	public void setPacketElementStrong(){
	}

	byte carstate = 0x00; // 1 // 운행중 ~ 주차 
	public byte getCarstate() {
		return carstate;
	}
	public void setCarstate(byte carstate) {
		this.carstate = carstate;
	}
	
	/**
	 * Car state must be set after composePacketByOder, because that call overwrites it with the
	 * active user's state, so the argument wins. The Gson dump is for logging only; the returned
	 * bytes come from PacketBuilder, which also stores the computed body length in this packet.
	 */
	public byte[] composePacketByOderWithCarState(Context context, byte carStateTypeCode, PKService pkService){
		composePacketByOder(context, null);

        Log.log(getClass(), "carState Code= " + carStateTypeCode);
        this.setCarstate(carStateTypeCode);
        
        try {
            Gson gson = new Gson();
            String transdata = gson.toJson(this);
            Log.log(getClass(), "data:: " + transdata);
        }catch (Exception e){
            Log.log(getClass(), "Exception:: "+e.getMessage());
        }
        
   		return new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, pkService);
	}
	
	@Override
	public byte getCommandCode() {
		return 0;
	}

	@Override
	public PK[] definePacketOrder() {
		return new PK[0];
	}

	/**
	 * Base version sends nothing and returns null.
	 */
	@Override
	public String executeCallBack(Context context, IRemoteService iRS,
			HashMap<String, Object> map) {
		return null;
	}
	
	
	
	
}
