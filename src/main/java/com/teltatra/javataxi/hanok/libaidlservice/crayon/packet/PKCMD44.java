package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Request for command 68; id and password are sent as ints.
 */
public class PKCMD44 extends PSRoot{
	
	
	int userid;
	int userpasswd;
	
	
	/**
	 * @return the userid
	 */
	public int getUserid() {
		return userid;
	}


	/**
	 * @param userid the userid to set
	 */
	public void setUserid(int userid) {
		this.userid = userid;
	}


	/**
	 * @return the userpasswd
	 */
	public int getUserpasswd() {
		return userpasswd;
	}


	/**
	 * @param userpasswd the userpasswd to set
	 */
	public void setUserpasswd(int userpasswd) {
		this.userpasswd = userpasswd;
	}


	@Override
	public byte[] composePacketByOder(Context context, HashMap<String, Object> map) {
		super.composePacketByOder(context, map);
		// Driver id is forced to 0 after the base compose.
		setDriverId(0);

		// The packet is built before logging, so a logging failure cannot change the returned
		// bytes.
		byte[] data =new PacketBuilder().fromObjectToPacketByteArrayWithSize(this, PKService.PK44REQ);

		try {
			// the password is left out of the logged data
			JsonObject json = new Gson().toJsonTree(this, PKCMD44.class).getAsJsonObject();
			// Removing the field only touches the JSON copy used for the log line, not the packet.
			json.remove("userpasswd");
			Log.log(getClass(),"data json:: " + json);
		}catch (Exception e){
			// Serialization errors are logged and ignored; data is still returned.
			Log.log(getClass(),"Exception:: " + e.getMessage());
		}

		return data;
	}

	
	@Override
	public byte getCommandCode() {
		return 68;
	}
}
