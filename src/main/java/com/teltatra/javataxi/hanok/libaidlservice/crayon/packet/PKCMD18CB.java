/*
 * Reply type for command 24, matching PKCMD18. It adds three byte fields that start at 0 and have
 * no setters here.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.packet;

import android.content.Context;
import android.log.Log;

import com.crayon.aidl.IRemoteService;

import java.util.HashMap;

public class PKCMD18CB extends PSRoot{

	byte Season=0;
	byte Major=0;
	byte Miner=0;
	
	
	@Override
	public String executeCallBack(final Context context, IRemoteService remoteService, HashMap<String,Object> paramsMap){
    	// Only logs and returns null; it never reads Season, Major or Miner.
    	Log.log(this.getClass(),"...로그인해서 결과 드라이버 아이디를 가져온다 ");
        return null;
    }
	
	
	public byte getSeason() {
		return Season;
	}



	public byte getMajor() {
		return Major;
	}



	public byte getMiner() {
		return Miner;
	}

	

	
	@Override
	public byte getCommandCode() {
		return 24;
	}
}
