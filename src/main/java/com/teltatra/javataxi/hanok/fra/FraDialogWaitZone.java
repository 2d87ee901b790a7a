/*
 * Runs the wait-zone dialog as a chain of packet exchanges with the remote service. Setup sends
 * command 39 for the active driver; the 0x39 reply is saved to the config store and, if waiting is
 * available, triggers command 42, whose 0x42 reply is loaded with the saved 39 reply into the zone
 * list. The request button sends command 40 for the checked row and saves that row in shared
 * preferences under "ItemWaitZone"; a positive 0x40 reply reads it back, adds the granted wait
 * number, sets the car state to waiting, sends command 31 and closes. The cancel button sends
 * command 41.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.log.Log;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.content.Loader;

import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterWaitZone;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;
import com.teltatra.javataxi.hanok.item.ItemWaitZone;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD31;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD40;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD40CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD41;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD42;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD42CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.loader.LoadSqlWaitZone;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util.Logging;
import util.UTILConfig;

public class FraDialogWaitZone extends FragmentDRoot implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	public FraDialogWaitZone() {		
	}

	/**
	 * Adapter for the zone rows; it is created in setWaitData and refilled only by a non-empty
	 * load in doLoadList.
	 */
	AdapterWaitZone mAdaper;
	
	/**
	 * Argument key that chooses dialog or embedded display; when the key is absent the fragment
	 * shows as a dialog.
	 */
	private static final String ARG_SHOW_AS_DIALOG = "ARG_SHOW_AS_DIALOG";

	public static FraDialogWaitZone newInstance() {
		FraDialogWaitZone f = new FraDialogWaitZone();
		f.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bdl = getArguments();
		if (bdl != null)
			setShowsDialog(bdl.getBoolean(ARG_SHOW_AS_DIALOG, true));
		// Retaining the instance keeps mAdaper and daoUser on this object across activity
		// recreation, while setWaitData runs again for the new view.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_dialog_waitzone, container, false);
		return v;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			// Dismissing and showing again under the same tag rebuilds the dialog for the new
			// configuration; an IllegalStateException from either call is ignored.
			dismissAllowingStateLoss();
			show(getFragmentManager(), getTag());
		} catch (java.lang.IllegalStateException e) {
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setWaitData();
	}

	/**
	 * Binds the views, starts with the "no data" text visible and sends command 39; nothing
	 * further happens until the 0x39 reply arrives in APPOnReceivePacket.
	 */
	private void setWaitData() {
		mAdaper = new AdapterWaitZone(getActivity());				
		UI.bindTypePaceArray(getView(), R.id.textViewTitle);
		UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose);		
		UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_title_wait_zone));		
		UI.bindTypePaceArray(getView(), R.id.textViewZoneCount, R.id.textViewZoneName);

		listviewWait = (ListView) getView().findViewById(R.id.listviewWait);
		listviewWait.setAdapter(mAdaper);
		// Single-choice mode lets onClick read the checked row with getCheckedItemPosition.
		listviewWait.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listviewWait.setOnItemClickListener(this);
		listviewWait.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						listviewWait.setSelection(position);
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		
		UI.bindOnClickEvent(getView(), R.id.buttonWaitCallCancel, this);
		UI.bindOnClickEvent(getView(), R.id.buttonWaitCallReq, this);
		UI.bindOnClickEvent(getView(), R.id.buttonPopClose, this);

		UI.bindViewVisibility(getView(), R.id.textViewNoData, View.VISIBLE);
		UI.bindTypePaceArray(getView(), R.id.textViewNoData, R.id.textViewTitleWaitPop);

		try{
					// daoUser is kept in the field because the 0x39 case needs the driver id again
					// for command 42; if no active user is found, command 39 is never sent.
					daoUser = DAOUser.queryActivateUser(getActivity());
					if (daoUser != null) {						 
						PKCMD39 cmd = new PKCMD39();
						cmd.setDriverId(daoUser.getDriverId());						 						
						// APP_VER is the version name and SDK level joined by an underscore, so a
						// version name X on SDK 30 gives "X_30".
						String appVer = MyApplication.getAppVersionName(getContext()) + "_" + android.os.Build.VERSION.SDK_INT;
						HashMap<String, Object> OPTION  = new HashMap<String,Object>();
						OPTION.put("APP_VER", appVer);
						byte[] byteData = cmd.composePacketByOder(getActivity(),OPTION );
						getRemoteServiceListener().RemoteServiceDirectSend(byteData);
						Logging.TraceLog(getClass(), "[send39] DriverID = " + daoUser.getDriverId());   
					}
		}catch(Exception e){
			Log.log(getClass(), "..err " + e.getMessage());
			Log.log(getClass(), "daoUser= " + daoUser);
		}
	}

	ListView listviewWait;

	/**
	 * The zone list comes from the 0x42 JSON together with the stored 39 reply (config39Json). A
	 * load that returns null or empty shows the "no data" text and a toast, and keeps the old
	 * adapter contents.
	 */
	private void doLoadList(String jsonString,String config39Json) {
		
		Log.log(getClass(), "....do load" + "대기존 리스트 요청하기..디비에서 가져오가ㅣ...");
		// Hidden while loading; it reappears only if the load returns nothing.
		UI.bindViewVisibility(getView(), R.id.textViewNoData, View.GONE);
		LoadSqlWaitZone asyncLoader = new LoadSqlWaitZone(getActivity(), jsonString , config39Json);
		asyncLoader.registerListener(0,new Loader.OnLoadCompleteListener<List<ItemWaitZone>>() {
			@Override
			public void onLoadComplete(Loader<List<ItemWaitZone>> loader, List<ItemWaitZone> data) {
				if (data != null && data.size() > 0) {
					mAdaper.clear();
					for (ItemWaitZone i : data) {
						Log.log(this.getClass(), " key " + i.getName() + "\t" + "count " + i.getCount() );			
						mAdaper.add(i);						
					}	
					// Rows are cleared and refilled in the loader's order, then the selection
					// returns to the first row.
					listviewWait.setSelection(0);
					mAdaper.notifyDataSetChanged();
				} else {
					UI.bindViewVisibility(getView(), R.id.textViewNoData, View.VISIBLE);
					UI.showToast(getActivity(), getString(R.string.text_waitzone_no_data));
				}
			}
		});
		
		// The loader is created and registered here rather than through a LoaderManager, so
		// forceLoad is what starts it; without it the listener would never be called.
		asyncLoader.forceLoad();
	}

	@Override
	public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
		switch (cmdCode) {	
			
			case (byte) 0x42 :
				try {								
					// The parsed reply is only logged; the loader receives the raw JSON string
					// instead.
					PKCMD42CB 	cmd = new Gson().fromJson(jsonString,PKCMD42CB.class);
					Log.log(this.getClass(), "0x42 jsonString" + jsonString);
					Log.log(this.getClass(),"cmd.getSizeofallocNumber()" + cmd.getSizeofallocNumber() );
					Log.log(this.getClass(),"cmd.getAllocNumber()" + Arrays.toString(cmd.getAllocNumber()) );
					// The 39 reply saved by the 0x39 case is read back so the loader can combine
					// it with this list; the 0x39 case sends command 42 only after saving, so the
					// saved reply comes first.
					String data = UTILConfig.ONConfGetDataJsonStringByClassName(getActivity(), PKCMD39CB.class);					
					doLoadList(jsonString,data);				
				}
				catch ( Exception ee) {
					Log.log(this.getClass(), "err " + ee.getMessage());
				}
				break;				
			case (byte) 0x40 :
				Log.log(this.getClass(), "  대기요청 결과      전문 " +jsonString);
				try {								
					PKCMD40CB 	cmd = new Gson().fromJson(jsonString,PKCMD40CB.class);
					 
					// A positive wait number means the request was granted; zero or less shows the
					// out-of-area toast and keeps the dialog open.
					if (cmd.getAllicwaitnumber() > 0) {						
							// The row saved by doReqeustCallWait is read back from preferences,
							// given the wait number and saved again.
							ItemWaitZone item  = OnGetSelectedWaitZone(getActivity()); 
							item.setAllocWaitNumber(cmd.getAllicwaitnumber());
							OnSaveWaitZoneInfo(getActivity(), item );
							// The car state is set to waiting before command 31 is sent with no
							// options.
							DAOUser user = DAOUser.queryUpdateCarState(getActivity(), EnumCarState.CAR_WAIT);														
							PKCMD31  cmd31 = new PKCMD31();
							HashMap<String, Object> desc = null;		
								
								MyApplication app = (MyApplication) getActivity().getApplicationContext();								
								byte[] byteData = cmd31.composePacketByOder(getActivity() ,  desc);
								getRemoteServiceListener().RemoteServiceDirectSend(byteData);
								Logging.TraceLog(getClass(), "[send31] user = " + user);
							
							UI.showToast( getActivity(), "", "대기콜 성공했습니다 [" +cmd.getAllicwaitnumber()  + "]" , 1 );
							dismiss();
					} else {						
						UI.showToast( getActivity(), "",  "현재 기사님의 위치가 해당 지역을 벗어나 있습니다.\n" + "해당 지역으로 이동하여 다시 신청 하여 주시기 바랍니다" , 1 );
					}
				} catch (Exception ee) {
			 
				}
				break; 
			case (byte) 0x39 :		
				try {								
					PKCMD39CB 	cmd = new Gson().fromJson(jsonString,PKCMD39CB.class);
					// Saving the raw reply under the PKCMD39CB class name is what the 0x42 case
					// later reads back.
					Logging.TraceLog(getClass(), "[recv39] jsonString = " + jsonString);
					// lookup table  갱신 
					UTILConfig.ONConfSaveDataJsonStringByClassName(getActivity(), PKCMD39CB.class, jsonString);					
					
				// With Allocwaitavable at 0 the chain stops with a toast; otherwise command 42 is
				// sent, but only if daoUser was set by an earlier query.
				if (cmd.getAllocwaitavable() == 0 ) {
					UI.showToast(getActivity(), getString(R.string.text_waitzone_no_data));
				} else {
					if (daoUser != null) {					 	
						PKCMD42 cmd42 = new PKCMD42();
						cmd42.setDriverId(daoUser.getDriverId());
						byte[] byteData = cmd42.composePacketByOder(getActivity(), null);
						getRemoteServiceListener().RemoteServiceDirectSend(byteData);
						Logging.TraceLog(getClass(), "[send42] DriverID = " + daoUser.getDriverId());   
						}			 
				}				
				}
				catch ( Exception ee) {
					Logging.TraceLog(getClass(), "Except " + ee.getMessage());
				}		
				break;				
 
			default:
				break;
		}
	}
	/**
	 * Holds whatever the last query in setWaitData or doReqeustCallWait returned, including null
	 * when no user is active.
	 */
	DAOUser daoUser;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonPopClose:
			dismissAllowingStateLoss();
			break;
		case R.id.buttonWaitCallCancel:
			doReqeustCallWaitCancel();
			break;
		case R.id.buttonWaitCallReq:
			// getCheckedItemPosition gives -1 when nothing is checked, which doReqeustCallWait
			// rejects with a toast.
			doReqeustCallWait(listviewWait.getCheckedItemPosition());
			break;
		}
	}

	private void doReqeustCallWait(int selected) {
		if (selected < 0) {
			UI.showToast(getActivity(), getString(R.string.text_title_wait_zone_need_select));
			return;
		}	
		try{				 		 
						// daoUser is refreshed here before the request; a failed query is logged
						// and the request still goes out.
						daoUser = DAOUser.queryActivateUser(getActivity());					
						if (daoUser != null) {						 
							String centerCode = daoUser.getCenterCode().trim();
						}
			}catch(Exception e){
				Logging.TraceLog(getClass(), "Except " + e.getMessage());
			}		
		Log.log(this.getClass(), "...대기요청" + " index" + selected);
		try {			
				PKCMD40 cmd = new PKCMD40();
				// The list position itself is sent as the wait code after a cast to byte. Position
				// 3 sends 3, and positions above 127 wrap, so 200 sends -56.
				cmd.setAllocwiatcode((byte) selected );
				byte[] byteData = cmd.composePacketByOder(getActivity(), null);
				getRemoteServiceListener().RemoteServiceDirectSend(byteData);
				Logging.TraceLog(getClass(), "[send40]  " );   			 
				// The chosen row is saved only after command 40 is sent, so the 0x40 reply can
				// find it under "ItemWaitZone"; a send that throws skips the save.
				ItemWaitZone  item  = mAdaper.getItem(selected);			
				if (item != null)
					OnSaveWaitZoneInfo(getActivity(), item );
		} catch (Exception e) {
			Log.log(this.getClass(), "...대기요청 오류 " + e.getMessage());
		}		 
	}
	 
	/**
	 * Reads the row saved under "ItemWaitZone"; returns null when nothing was saved or the text
	 * does not parse.
	 */
	public static ItemWaitZone OnGetSelectedWaitZone(Context context) {
		String jsonString  = PreferenceManager.getDefaultSharedPreferences(context).getString("ItemWaitZone","");
		ItemWaitZone item = null;
		try {
			item = new Gson().fromJson(jsonString, ItemWaitZone.class);
		} catch (Exception e) {
			 
		}
		return item;
	}
	/**
	 * Overwrites the single "ItemWaitZone" entry with the row as JSON; if serialization throws, an
	 * empty string is stored. commit writes synchronously, so the value is saved when this
	 * returns.
	 */
	public static void OnSaveWaitZoneInfo(Context context, ItemWaitZone map) {
		String json = "";
		try {
			json = new Gson().toJson(map);
		} catch (Exception e) {
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("ItemWaitZone", json);
		editor.commit();
	}
	/**
	 * Sends command 41 with no options and leaves the dialog open; the switch in
	 * APPOnReceivePacket has no case for code 0x41.
	 */
	private void doReqeustCallWaitCancel() {
		Log.log(this.getClass(), "...대기취소");	
		try {			
			PKCMD41 cmd = new PKCMD41();		 
			byte[] byteData = cmd.composePacketByOder(getActivity(), null);
			getRemoteServiceListener().RemoteServiceDirectSend(byteData);
			Logging.TraceLog(getClass(), "[send41]" );   			 
		} catch (Exception e) {
			Log.log(this.getClass(), "...대기요청 오류 " + e.getMessage());
		}		 
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	@Override
	public ENUICallCmd getDialogDissmissActionCmd() {
		return null;
	}

 

}
