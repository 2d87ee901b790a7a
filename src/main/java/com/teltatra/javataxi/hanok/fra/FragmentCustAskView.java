/*
 * Shows one customer inquiry that has already been submitted. The JSON passed in at creation is
 * parsed into an inquiry item, and its text fills the form. The update button is shown or hidden
 * by the inquiry's category. A GET request fetches the complaint categories for the active driver.
 * The reply fills the adapter and labels the category view with the entry whose code matches the
 * inquiry's. Update reopens the same JSON in FragmentCustAskForm, and both close buttons pop the
 * parent's child back stack.
 */
package com.teltatra.javataxi.hanok.fra;

import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterCusAsk;
import com.teltatra.javataxi.hanok.item.http.ItemASK;
import com.teltatra.javataxi.hanok.item.http.ItemASKData;
import com.teltatra.javataxi.hanok.item.http.ItemASKGroup;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOUser;
import com.teltatra.javataxi.hanok.util.LocalEncrypter;
import com.teltatra.javataxi.hanok.util.MyVolley;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class FragmentCustAskView extends FragmentRoot implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;

	/**
	 * Only the first argument is set here, so mParam2 stays unset. mParam1 is later handed on
	 * unchanged to the edit form.
	 */
	public static FragmentCustAskView newInstance(String strParam) {
		FragmentCustAskView fragment = new FragmentCustAskView();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, strParam);
		fragment.setArguments(args);
		return fragment;
	}
	public FragmentCustAskView() {}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

			mParam1 = getArguments().getString(ARG_PARAM1);
			if(mParam1 != null && !TextUtils.isEmpty(mParam1)){

				Log.log(getClass(),  " 넘어온 인자 확인 "+mParam1);
				try {
					// A parse failure is only logged and leaves mItemASK null. The later checks
					// then treat the screen as having no inquiry: the form text is left empty, the
					// update button is visible, and a click on update does nothing.
					mItemASK =  new Gson().fromJson(mParam1, ItemASKData.class);
				} catch (Exception e) {
					Log.log(getClass(),  " 넘어온 인자 확인  err "+ e.getMessage());
				}
			}
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {return inflater.inflate(R.layout.fragment_cust_viewform, container, false);}
	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UI.bindTypePaceArray(getView(),
							 R.id.textViewTitle,
							 R.id.buttonPopClose,
							 R.id.buttonCallPhone,
							 R.id.buttonCusFaQ,
							 R.id.buttonCusBoard,
							 R.id.buttonPopClose,
							 R.id.textCallGuide,
							 R.id.textCallNumber,
							 R.id.textCusFaQKind,
							 R.id.buttonAskMyBoard,
							 R.id.buttonAskUpdate,
							 R.id.buttonAskClose,
							 R.id.editTextViewForm
		);
		UI.bindIdsOnClickEvent( getView(), this,
								R.id.buttonCallPhone,
								R.id.buttonCusFaQ,
								R.id.buttonCusBoard,
								R.id.buttonPopClose,
								R.id.textCusFaQKind,
								R.id.buttonAskMyBoard,
								R.id.buttonAskUpdate,
								R.id.buttonAskClose
		);

		mAdapter = new AdapterCusAsk(getActivity());

		MyVolley.init(getActivity());
		// The active user's driver id is the member id sent with the category request.
		DAOUser user = DAOUser.queryActivateUser(getActivity());
		String url = "";
		try {
			// The encrypted endpoint is tried first; if encryption throws, the plain endpoint is
			// used with the plain id.
			url = String.format("https://api.cabservice.example/jvregdrivercomplaintdiv_4.jsp?encryption=1&memidx=%s", LocalEncrypter.returnEncryptURLCode(user.getDriverId()));
		} catch (Exception e) {
			url = String.format("https://api.cabservice.example/jvregdrivercomplaintdiv.jsp?memidx=%d", user.getDriverId());
		}
		Log.log(getClass(), " url "+ url);
		// The request is asynchronous. The title, form text and button visibility set after it run
		// before the reply arrives, and the reply later overwrites textCusFaQKind.
		StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override public void onResponse(String response) {
				if(response == null){
					Log.log(getClass(),  "222 ...응답 .. null");
				}else{
					Log.log(getClass(),  "222 ...응답 .. "+response.length());
					response = StringUtils.trim(response);
				}

				// 응답 json 데이터 확인
				Log.log(getClass(),  "222 ...응답 .. "+response);
				try {
					// The adapter is cleared before parsing, so a reply that fails to parse leaves
					// it empty rather than holding an older list. For a null reply Gson returns
					// null, and the loop then throws into the catch.
					mAdapter.clear();
					ItemASKGroup item = new Gson().fromJson(response, ItemASKGroup.class);

					TextView view = UI.bindText(getView(), R.id.textCusFaQKind, getString(R.string.text_custype_category_need));

					// The tag carries the chosen category item. It is reset first so that, when no
					// code matches, the view keeps the placeholder text and a null tag.
					view.setTag(null);
					for(ItemASK ask : item.getCategory()){
						mAdapter.add(ask);
						Log.log(getClass(),  "...item "+ask.getContents());
						// A match needs a non-empty inquiry category code. If several entries
						// share the code the last one wins: for codes A, B, A and inquiry code A,
						// the third entry is tagged.
						if(mItemASK != null
							&& !TextUtils.isEmpty(mItemASK.getCategorycode())
							&& TextUtils.equals(mItemASK.getCategorycode(), ask.getCategorycode())){
							view.setTag(ask);
							UI.bindText(getView(), R.id.textCusFaQKind, ask.getContents() );
						}
					}

				} catch (Exception e) {
					Log.log(getClass(),  "...item e "+e.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override public void onErrorResponse(VolleyError error) {

				Log.log(getClass(),  "onActivityCreated ...응답 .error. "+error.getMessage());
			}
		});

		// Adding request to request queue
		MyVolley.getRequestQueue().add(strReq);

		/**
		 * 입력한 글정보 반영하기
		 */
		UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_cust_view_answer));
		if(mItemASK != null) {
			UI.bindText(getView(), R.id.editTextViewForm, mItemASK.getDetailcontents());
		}

		// The update rule keys on getCategory, not on the category code. Exactly "1" hides the
		// button, and any other value, null, or no inquiry at all shows it.
		if(mItemASK != null && TextUtils.equals("1", mItemASK.getCategory())){
			// 업데이트 버튼 숨기기
			UI.bindViewVisibility(getView(), R.id.buttonAskUpdate, View.GONE);
		} else {
			// 업데이트 버튼 보이기
			UI.bindViewVisibility(getView(), R.id.buttonAskUpdate, View.VISIBLE);
		}

		// 종료 버튼 보이기
		UI.bindViewVisibility(getView(), R.id.buttonAskClose, View.VISIBLE);

	}

	/**
	 * Repeats the category check, so with no inquiry or with category "1" the click is ignored.
	 */
	private void exeAskUpdateForm() {

		if(mItemASK != null){
			if(!TextUtils.equals("1", mItemASK.getCategory())){
				// 업데이트 가능하면

				getParentFragment()
						.getChildFragmentManager()
						.popBackStack();


				// The pop above is queued before this commit, so it runs first and takes this view
				// off the parent's child back stack. The form then replaces fragment_cus_root and
				// is pushed itself, and the raw mParam1 JSON lets it start from the same inquiry.
				getParentFragment()
						.getChildFragmentManager()
						.beginTransaction()
						.replace(R.id.fragment_cus_root, FragmentCustAskForm.newInstance(mParam1))
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
						.addToBackStack(null)
						.commitAllowingStateLoss();
			}
		}


	}

	@Override public void APPOnReceivePacket(byte cmdCode, byte[] responseData, String jsonString) {}
	@Override public void APPOnHandlerEvent(Message msg) {}
	@Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {}

	/**
	 * Only update and the two close buttons act. The other registered ids fall through the switch
	 * with no effect.
	 */
	@Override public void onClick(View view) {
		switch (view.getId()){
			case R.id.buttonAskUpdate:
				exeAskUpdateForm();
				break;
			case R.id.buttonAskClose:
			case R.id.buttonPopClose:
				// Closing pops the parent's child back stack, returning to the screen beneath this
				// view.
				getParentFragment()
						.getChildFragmentManager()
						.popBackStack();
				break;
		}
	}

	AdapterCusAsk mAdapter;
	/**
	 * Inquiry parsed from mParam1. It is null when no argument was given or parsing failed.
	 */
	ItemASKData mItemASK;
}
