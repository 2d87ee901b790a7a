/*
 * Settings screen whose checkboxes are bound to boolean entries in the app's private shared
 * preferences. onCreate opens the preferences into static fields that both the screen and the
 * static OnConfigCheck readers use, so a FragmentConfig must have been created before those
 * readers are called. onActivityCreated sets each checkbox from its stored value. onCheckedChanged
 * commits each toggle at once, so the save and close buttons only navigate back.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatra.javataxi.hanok.MyApplication;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.util.UI;

import util.UTILString;

public class FragmentConfig extends FragmentRoot implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private static final String TAG = "FragmentConfig";
	/**
	 * These are static and so shared by every instance and by the static readers; each onCreate
	 * replaces them.
	 */
	private static SharedPreferences preference;
	private static SharedPreferences.Editor editor;
	private static final String BOX_TTS = "checkBoxtts";
	private static final String CALL_TYPE = "checkpCallType";
	private static final String LARGE = "checkBoxCall_Large";
	private static final String BACK_KEY = "checkBack_Key";
	private static final String NAVI_TYPE = "checkNaviType";
	private static final String CALL_PUSH = "CheckCallPush";

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ViewGroup viewGroup = (ViewGroup) getView();
		viewGroup.removeAllViewsInLayout();
		viewGroup.addView(this.onCreateView(getActivity().getLayoutInflater(), viewGroup, null));
		this.onActivityCreated(null);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_config, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The file name is the package name plus "_preferences", the same name Android uses for an
		// app's default shared preferences.
		preference = getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
		editor = preference.edit();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UI.bindTypePaceArray(getView()
				, R.id.textViewTitle, R.id.buttonPopClose
				, R.id.textConfigRecogSound
				, R.id.buttonConfigSave
				, R.id.textConfigVersion
				, R.id.textCall_Large, R.id.textConfigCall_LargeDesc
				, R.id.textCallPush, R.id.textCallPushDesc

				, R.id.textCall_BackKey, R.id.textConfigCall_BackKey
				, R.id.textCall_NaviType, R.id.textConfigCall_NaviType
		);

		// The back-key and navigation checkboxes also get click events, but onClick has no case
		// for them, so only their checked-change path stores anything.
		UI.bindIdsOnClickEvent(getView(), this
				, R.id.buttonPopClose
				, R.id.buttonConfigSave
				, R.id.checkBoxCall_BackKey
				, R.id.checkBoxCall_NaviType
		);

		// Portrait shows the system-settings title with the sound-recognition text; other
		// orientations use the sound-recognition title and hide that text.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_title_system_config));
			UI.bindViewVisibility(getView(), R.id.textConfigRecogSound, View.VISIBLE);
		} else {
			UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_config_sound_recognize));
			UI.bindViewVisibility(getView(), R.id.textConfigRecogSound, View.GONE);
		}

		UI.bindIdsCheckedClickEvent(getView(), this
				, R.id.checkBoxCall_Large
				, R.id.checkBoxCall_BackKey
				, R.id.checkBoxCall_NaviType
				, R.id.checkBoxCallPush
		);


		// Each description string is shown with the given phrase colored red.
		doUpdateRedSpanner((TextView) getView().findViewById(R.id.textConfigCall_LargeDesc), R.string.text_system_call_large_desc, "주소 영역");
		doUpdateRedSpanner((TextView) getView().findViewById(R.id.textConfigCall_BackKey), R.string.text_system_call_backkey_desc, "운행 종료");
		doUpdateRedSpanner((TextView) getView().findViewById(R.id.textConfigCall_NaviType), R.string.text_system_call_navitype_desc, "내비게이션 종류");
		doUpdateRedSpanner((TextView) getView().findViewById(R.id.textCallPushDesc), R.string.text_system_call_push_desc, "자동");


		CheckBox checkBoxCall_Large = (CheckBox) getView().findViewById(R.id.checkBoxCall_Large);
		CheckBox checkBox_Back_Key = (CheckBox) getView().findViewById(R.id.checkBoxCall_BackKey);
		CheckBox checkNaviType = (CheckBox) getView().findViewById(R.id.checkBoxCall_NaviType);
		CheckBox checkBoxCallPush = (CheckBox) getView().findViewById(R.id.checkBoxCallPush);


		// Each box reflects its stored value, falling back to the defaults in the readers when
		// nothing has been saved yet.
		checkBoxCall_Large.setChecked(OnConfigCheckBoxLarge(getActivity()));
		checkBox_Back_Key.setChecked(OnConfigCheckBack_Key(getActivity()));
		checkNaviType.setChecked(OnConfigCheckNaviType(getActivity()));
		checkBoxCallPush.setChecked(OnConfigCheckCallPush(getActivity()));

		UI.bindText(getView(), R.id.textConfigVersion, String.format("VER %s", MyApplication.getAppVersionName(getContext())));

	}

	private void doUpdateRedSpanner(TextView textView, int resId, String update) {
		UTILString.doUpdateTextColorSpanner(textView, resId, update, Color.RED);
	}

	/**
	 * Each reader returns its key's stored value or a fixed default; BACK_KEY defaults to false
	 * and every other key defaults to true.
	 */
	public static boolean OnConfigCheckBoxTTS(Context context) {
		return preference.getBoolean(BOX_TTS, true);
	}

	public static boolean OnConfigCheckpCallType(Context context) {
		return preference.getBoolean(CALL_TYPE, true);
	}

	public static boolean OnConfigCheckBoxLarge(Context context) {
		return preference.getBoolean(LARGE, true);
	}

	public static boolean OnConfigCheckBack_Key(Context context) {
		return preference.getBoolean(BACK_KEY, false);
	}

	public static boolean OnConfigCheckNaviType(Context context) {
		return preference.getBoolean(NAVI_TYPE, true);
	}

	public static boolean OnConfigCheckCallPush(Context context) {
		return preference.getBoolean(CALL_PUSH, true);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each case writes one key and commits synchronously; any other view id changes nothing.
		switch (buttonView.getId()) {
			case R.id.checkBoxCall_BackKey:
				editor.putBoolean(BACK_KEY, isChecked);
				editor.commit();
				break;

			case R.id.checkBoxCall_Large:
				editor.putBoolean(LARGE, isChecked);
				editor.commit();
				break;

			case R.id.checkBoxCall_NaviType:
				editor.putBoolean(NAVI_TYPE, isChecked);
				editor.commit();
				break;

			case R.id.checkBoxCallPush:
				editor.putBoolean(CALL_PUSH, isChecked);
				editor.commit();
				break;
		}

	}

	@Override
	public void onClick(View v) {
		// Both buttons just leave the screen.
		switch (v.getId()) {
			case R.id.buttonPopClose:
			case R.id.buttonConfigSave: // each setting is stored as it changes
				getActivity().onBackPressed();
				break;

		}
	}

	@Override
	public void APPOnHandlerEvent(Message msg) {

	}

	@Override
	public void APPOnReceivePacket(byte CMDCode, byte[] b, String strPacket) {

	}
}
