/*
 * Runs the intro screen. It starts a config loader, then on the first resume posts the device
 * number to a version endpoint and compares the server's season, major and minor numbers with the
 * installed version name. An older season opens the major update dialog. An older major or minor
 * opens the minor dialog, whose OK opens the store page and whose cancel goes to login. An
 * up-to-date app, an unreadable reply or a failed request all continue to the login fragment,
 * which needs the device phone number or else ends the activity through an alert.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.log.Log;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.item.http.ItemHttpVersion;
import com.teltatra.javataxi.hanok.item.http.ItemVersion;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.teltatra.javataxi.hanok.loader.LoadSqlConfig39;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import util.Logging;
import util.UTILConfig;
import util.UTILString;

/***
 *
 * 인트로
*/

public class FragmentIntro extends FragmentRoot implements android.view.View.OnClickListener, FraDialogConfirm.FraDialogEventListener
{
	private static String TAG = "FragmentIntro";

	public static FragmentIntro newInstance( )
	{
		FragmentIntro fragment = new FragmentIntro();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		// The instance is retained, so versionCheckCount survives rotation and the version check
		// is not repeated.
		fragment.setRetainInstance(true);

		return fragment;
	}

	public FragmentIntro( ) {}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_activity_intro, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UI.bindTypePaceArray( getView(),
							  R.id.textIntroCopyWrite,
							  R.id.textIntroUpdate,
							  R.id.textIntroForDrive);
		UI.bindIdsOnClickEvent( getView(), this,
								R.id.buttonUpdateMinor,
								R.id.buttonUpdate
		);

		UI.bindViewVisibility(getView(), R.id.textViewLoginSignUp, View.GONE);

		// The loader is started with forceLoad and its completion callback is empty, so the loaded
		// data is ignored by this fragment.
		LoadSqlConfig39 load = new LoadSqlConfig39(getActivity());
		load.registerListener(0, new Loader.OnLoadCompleteListener<PKCMD39CB>() {
			@Override
			public void onLoadComplete(@NonNull Loader<PKCMD39CB> loader, PKCMD39CB data) {}
		});
		load.forceLoad();
	}

	/**
	 * buttonUpdate opens the minor dialog with this fragment as listener. buttonUpdateMinor opens
	 * the major dialog as non-cancelable with no listener.
	 */
	@Override public void onClick(View view) {

		switch (view.getId()){
			case R.id.buttonUpdate: //선택업데이트
				FraDialogConfirmMinor
						.showDialogProgress(getActivity().getSupportFragmentManager(),
											getString(R.string.text_alert_update_miner) )
				.setFraDialogEventListener(this);
				break;
			case R.id.buttonUpdateMinor:
				FraDialogConfirmMajor
						.showDialogProgress(getActivity().getSupportFragmentManager(),
											getString(R.string.text_alert_update_major)	)
						.setCancelable(false);
				break;
		}
	}

	@Override public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {
		Log.log(getClass(), "APPOnReceivePacketjson " + jsonString);
	}
	@Override public void APPOnHandlerEvent(Message msg) {}

	/**
	 * Goes on to login only when a device phone number is available, and the login fragment is
	 * tagged with its class name. Without a number an alert is shown whose button closes the
	 * activity.
	 */
	private void doGoLoginFragment( ) {

		String phoneNo = UTILString.getDeviceCDMANumber(getActivity());
		if(phoneNo != null && !StringUtils.isEmpty(phoneNo))
		{
			getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.container, FragmentLogin.newInstance(), FragmentLogin.class.getName())
					.commitAllowingStateLoss();
		} else {
			if(getActivity() == null) return;
			UI.showAlert(	getActivity(),
							"",
							getString(R.string.text_alert_phone_numberempty),
							null,
							new View.OnClickListener() {
								@Override public void onClick(View view) {
									getActivity().finish();
								}
							}
			);
		}
	}

	boolean bNetwork = true;

	/**
	 * Each resume calls exeCheckVersion, which returns at once after its first run, so coming back
	 * to this screen does not repeat the request.
	 */
	@Override public void onResume() {
		super.onResume();

		if( bNetwork == true)
			exeCheckVersion();
	}

	private int versionCheckCount = 0;

	private void exeCheckVersion() {

		// the version check runs only once
		if( versionCheckCount > 0 ) return;
		versionCheckCount++;

		UI.bindText(getView(), R.id.textIntroUpdate, "Checking Version...");

		MyVolley.init(getActivity());
		RequestQueue queue = MyVolley.getRequestQueue();

		String verCheckUrl = "https://api.cabservice.example/jvregdriververinfo_4.jsp";

		Log.w("FragmentIntro", "verCheckUrl: " + verCheckUrl);
		// The POST form fields come from getParams below. The reply is parsed into
		// ItemHttpVersion, whose version item supplies season, major and minor as strings for
		// Integer.parseInt.
		StringRequest strReq = new StringRequest(Request.Method.POST, verCheckUrl,
			new Response.Listener<String>() {
				@Override public void onResponse(String response) {

					UI.bindText(getView(), R.id.textIntroUpdate, "update...");
					Logging.TraceLog(getClass(), "jvregdriververinfo_4 response: " + response);

					try {

						ItemHttpVersion item = new Gson().fromJson(response, ItemHttpVersion.class);
						if(item != null && item.getVersion() != null){

							ItemVersion update = item.getVersion();

							PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(
									getActivity().getPackageName(), 0 /* basic infos only */);

							String version = packageInfo.versionName;

							Log.log(getClass(), " 시스템에서 인식한 버젼 "+packageInfo.versionName);
							Log.log(getClass(), " version "+version);

							String s[] = version.split(".");
							for(String t : s)
								Log.log(getClass(), " \t\t "+t);

							// StringUtils.split splits on the literal dot character, so "2.3.1"
							// gives "2", "3" and "1".
							if(s.length == 0)
								s = StringUtils.split(version, ".");

							// The version name must have at least three numeric parts, as in
							// "2.3.1"; otherwise this throws and the catch goes on to login.
							int installedSeason = Integer.parseInt(s[0] );
							int installedMajor = Integer.parseInt(s[1] );
							int installedMinor = Integer.parseInt(s[2] );

							// The server fields must also be integer strings. A null or
							// non-numeric one throws and ends in the catch, which goes to login.
							int serverSeason 	= Integer.parseInt(update.getSeason() );
							int serverMajor 	= Integer.parseInt(update.getMajor() );
							int serverMinor 	= Integer.parseInt(update.getMiner() );


							String strTel = UTILString.getDeviceCDMANumber(getActivity());
							Logging.TraceLog(getClass(), "========JavaTaxi(한지콜) Start Program===========" );
							Logging.TraceLog(getClass(), "*App Name:" + getResources().getText(R.string.app_name) );
							Logging.TraceLog(getClass(), "*Tel No:" + strTel );
							Logging.TraceLog(getClass(), "*App Version :" + getAppVersion(getActivity()) );
							Logging.TraceLog(getClass(), "*package Version :" + packageInfo.versionName);
							Log.w("Intro", "packageInfo.versionName: " + packageInfo.versionName);
							Logging.TraceLog(getClass(), "==============================" );

							// Stores the integer versionCode, not the version name, as a string in
							// UTILConfig.
							UTILConfig.setCALL_LARGE(String.valueOf(getAppVersion(getActivity())));

							MyApplication app = (MyApplication)getActivity().getApplicationContext();
							Log.w("Intro", "packageInfo.versionName: " + packageInfo.versionName);
							// Auto-login is turned off before the comparison, whichever outcome
							// follows.
							app.setflagAutoLogin(false);

							Log.w("Intro", "Season: " + installedSeason);
							Log.w("Intro", "uSeason: " + serverSeason);

							// The comparison runs season, then major, then minor, each consulted
							// only when those before are equal. Installed 2.3.1 against server
							// 2.4.0 has equal seasons and major 3 < 4, so the minor dialog opens.
							// Installed 1.9.9 against 2.0.0 has season 1 < 2, so the major dialog
							// opens. Installed 2.4.0 against 2.3.5 has major 4 > 3, so it goes to
							// login even though minor 0 < 5.
							if( installedSeason < serverSeason ){

								Log.log(getClass(), "..강제 업데이트...");

								// The major dialog gets no listener from this fragment, and login
								// is not reached on this path.
								doRunUpdateMajorDialog();
								return;
							} else if(installedSeason == serverSeason) {

								if(installedMajor < serverMajor ){

									doRunUpdateMinorDialog();
									return;

								} else if( installedMajor == serverMajor ) {

									if( installedMinor < serverMinor ) {

										doRunUpdateMinorDialog();
										return;
									}
								}

							}

							// Reached when the installed version is equal to or newer than the
							// server's.
							doGoLoginFragment();
						} else {
							// a reply without a version cannot be checked: on to login, as on a failed request
							doGoLoginFragment();
						}
					} catch (Exception e) {

						Log.log(getClass(), "...response: " + e.getMessage());
						// an unreadable reply or version name: on to login, as on a failed request
						doGoLoginFragment();
					}
				}
			}, new Response.ErrorListener() {
				@Override public void onErrorResponse(final VolleyError error) {

					// A detached fragment has no activity to show a toast or navigate with, so
					// nothing happens.
					if(getActivity() == null) return;

					getActivity().runOnUiThread( new Runnable() {
						@Override public void run() {
							Logging.TraceLog(getClass(), "exeCheckVersion ...error" + error.getMessage());
							Toast.makeText(getActivity(), "웹서버 접속", Toast.LENGTH_SHORT).show();
							// on a failed version check, continue to login
							doGoLoginFragment();
						}
					});

				}
			}
		) {

			// Every value except the encryption flag passes through LocalEncrypter. If encrypting
			// throws, the map holds only the entries added before the failure, and the request is
			// still sent with them.
			@Override protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();

				try {

					params.put("encryption", "2");
					params.put("nUs3Lu42ZxdJCkOkQwm9Rg", LocalEncrypter.returnEncryptURLCode(UTILString.getDeviceCDMANumber(getActivity())));
					params.put("os", LocalEncrypter.returnEncryptURLCode("11"));
					params.put("cenid", LocalEncrypter.returnEncryptURLCode("13"));

				} catch (Exception e) {
					e.printStackTrace();
				}

				Logging.TraceLog(getClass(), "https://api.cabservice.example/jvregdriververinfo_4.jsp"
										  + " params: " + params );
				return params;
			}
		};

		queue.add(strReq);
	}

	/**
	 * This fragment is the dialog's listener, so the dialog's button presses arrive in
	 * CrayonEventDialogFra.
	 */
	private void doRunUpdateMinorDialog() {

		FraDialogConfirmMinor
				.showDialogProgress(	getActivity().getSupportFragmentManager(),
										getString(R.string.text_alert_update_miner)	)
				.setFraDialogEventListener(this);
	}

	private void doRunUpdateMajorDialog() {

		FraDialogConfirmMajor
				.showDialogProgress(getActivity().getSupportFragmentManager(),
									getString(R.string.text_alert_update_major)	);

	}


	/**
	 * Opens the app's store page with an ACTION_VIEW intent. startActivity throws
	 * ActivityNotFoundException if nothing can handle it.
	 */
	private void doGoMarketForUpdate() {

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teltatra.javataxi.hanok"));

		startActivity(i);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Only events from the minor dialog are acted on: cancel goes to login and OK goes to the
	 * store. Any other sender or button id is ignored.
	 */
	@Override public void CrayonEventDialogFra(Fragment sender, View view, int intCallCmd, Object objOk) {

		if( sender == null ) return;

		Log.log(getClass(), "..fucker CrayonEventDialogFra "+sender);
		if ( sender instanceof FraDialogConfirmMinor) {

			if (intCallCmd == R.id.buttonConfirmCancel) {

				doGoLoginFragment();

			} else if ( intCallCmd == R.id.buttonConfirmOK) {

				//upgrade to new version in android market
				doGoMarketForUpdate();
			}
		}
	}

	/**
	 * Returns versionCode for the context's own package. NameNotFoundException is rethrown
	 * unchecked; in the version reply handler it lands in the catch, which goes to login.
	 */
	private static int getAppVersion (Context context){
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}



}
