/*
 * Shows a history of stored call records in a vertical list and lets the user filter, delete one
 * or delete all. reLoad runs LoadSqlCalls, and its completion listener turns each DAOCalls row
 * into an ItemMsgData by parsing its JSON body with Gson. It keeps only rows on or after the date
 * bound in time, capped at MAX_CNT when isCnt is set, then installs a new adapter. The filter
 * buttons change time and isCnt before reloading. Deletions go through ORMLite DeleteBuilder and
 * are followed by another reLoad.
 */
package com.teltatra.javataxi.hanok.fra;

import android.content.res.Configuration;
import android.log.Log;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.javataxi.hanok.R;
import com.teltatra.javataxi.hanok.adapter.AdapterRecycleMsgList;
import com.teltatra.javataxi.hanok.item.http.ItemMsgData;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDB8;
import com.teltatra.javataxi.hanok.loader.LoadSqlCalls;
import com.teltatra.javataxi.hanok.util.UI;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.UTILString;

public class FragmentCallLog extends FragmentRoot implements View.OnClickListener,
        AdapterRecycleMsgList.OnEventAdapterMsgListener {

	private RecyclerView recList;
	/**
	 * dayTime formats the lower date bound, and time holds that bound; both are created on the
	 * first onActivityCreated only.
	 */
	private SimpleDateFormat dayTime;
	private Calendar time;

	private AdapterRecycleMsgList adapterRecycleMsgList;

	/**
	 * Retaining the instance keeps time and isCnt across activity recreation, so the chosen filter
	 * survives a rotation.
	 */
	public static FragmentCallLog newInstance() {
		FragmentCallLog f = new FragmentCallLog();
		f.setRetainInstance(true);
		return f;
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.w("", "orientation: " + newConfig.orientation);
		ViewGroup viewGroup = (ViewGroup) getView();
		viewGroup.removeAllViewsInLayout();
		viewGroup.addView(this.onCreateView(getActivity().getLayoutInflater(), viewGroup, null));
		this.onActivityCreated(null);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cardlist, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		UI.bindTypePaceArray(getView(), R.id.textViewTitle, R.id.buttonPopClose);
		UI.bindIdsOnClickEvent(getView(), this, R.id.buttonPopClose, R.id.btn_delete, R.id.btn_weekday, R.id.btn_30cnt);
		UI.bindText(getView(), R.id.textViewTitle, getString(R.string.text_title_call_history));
		UI.bindText(getView(), R.id.btn_30cnt, "최근 30개");

		// The list is looked up through the activity rather than this fragment's view, so the id
		// must resolve in the activity's hierarchy.
		recList = (RecyclerView) getActivity().findViewById(R.id.cardLog_List);
		recList.setHasFixedSize(true);
		recList.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));

		// Set once: a rebuilt view or a retained instance keeps the filter chosen before.
		if (time == null) {
			// The pattern has fixed-width fields ordered from year down to second, so comparing
			// two such strings with compareTo orders them in time.
			dayTime = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
			time = Calendar.getInstance();
			// The default filter shows calls from the last 30 days.
			time.add(Calendar.DAY_OF_MONTH, -30);
		}

		reLoad();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * When isCnt is true, at most MAX_CNT rows pass the filter; when false, only the date bound
	 * applies.
	 */
	private final int MAX_CNT = 30;
	private boolean isCnt = false;

	/**
	 * Each call builds a new loader and starts it with forceLoad. The listener rebuilds the whole
	 * list from scratch, so the adapter always reflects the latest query and the current filter.
	 */
	private void reLoad() {
		LoadSqlCalls callLoader = new LoadSqlCalls(getActivity());
		callLoader.registerListener(0, new Loader.OnLoadCompleteListener<List<DAOCalls>>() {
			@Override
			public void onLoadComplete(@NonNull Loader<List<DAOCalls>> loader, List<DAOCalls> data) {
				try {
					// The bound is formatted once per load, so every row is compared against the
					// same string.
					String strDateBound = dayTime.format(time.getTime());
					List<ItemMsgData> list = new ArrayList<>();

					for (DAOCalls item : data) {
						ItemMsgData msg = new ItemMsgData();

						Log.log(getClass()," code== " + item.getCode() +"\t"+Integer.toHexString(item.getCode()));
						Log.log(getClass()," code:: "+0xB8+"\t"+Integer.toHexString(0xB8));

						// The int code is narrowed to a byte so it matches the byte case labels;
						// for example 0xB8 (184) becomes -72 on both sides. Codes other than 0xA4,
						// 0xB8 and 0xB9 add nothing to the list.
						switch ((byte) item.getCode()) {
							case (byte) 0xA4:
								// A row that fails to parse or format is logged and skipped
								// without aborting the rest of the list.
								try {
									Log.log(getClass(), "[0xA4] getCmdBody() " + item.getCmdBody());
									Gson gson = new Gson();
									PRCMDA4 prcmd = gson.fromJson(item.getString(), PRCMDA4.class);
									int allocindex = prcmd.getAllocindex();

									// Without a destination the text has two lines (start,
									// detail); with one, a third line adds the arrival place.
									String desc = prcmd.getDestinationdestination() == null
											? String.format(" 출발: %s \0\n %s"
											, UTILString.getStringEUCKx67x68x69(prcmd.getCallplace())
											, UTILString.getStringEUCKx67x68x69(prcmd.getPlaceDetail()))
											: String.format(" 출발: %s \0\n %s \0\n 도착: %s"
											, UTILString.getStringEUCKx67x68x69(prcmd.getCallplace())
											, UTILString.getStringEUCKx67x68x69(prcmd.getPlaceDetail())
											, UTILString.getStringEUCKx67x68x69(prcmd.getDestinationdestination()));

									// The stored call state is appended in parentheses after the
									// description.
									desc += " (" + item.getState() + ")";

									Log.log(getClass(), "[0xA4] desc:: " + desc);

									msg.setCategory(UTILString.getStringDateTime(item.getDate()));
									msg.setMessage(desc);
									msg.setIndex(String.valueOf(allocindex));

									Log.log(getClass(), "strDate: " + item.getDate());
									String daoDate = UTILString.getStringDateTime(item.getDate());
									int compDate = daoDate.compareTo(strDateBound);
									Log.log(getClass(), "strDate: " + strDateBound);
									Log.log(getClass(), "daoDate: " + daoDate);
									Log.log(getClass(), "compDate:  " + compDate);
									// A row is kept if its date string is not earlier than the
									// bound and, in count mode, the list is still under 30. The
									// 31st qualifying row, in the loader's order, is dropped.
									if (compDate >= 0 && (!isCnt || list.size() < MAX_CNT)) {
										list.add(msg);
										Log.log(getClass(), "111 getAllocindex:  " + prcmd.getAllocindex());
									}
								} catch (Exception err) {
									Log.log(getClass(), "...err " + err.getMessage());
								}
								break;

							// 0xB8 and 0xB9 are both rendered with the PRCMDB8 layout.
							case (byte) 0xB8:
							case (byte) 0xB9:
								try {
									Log.log(getClass(), "...item.getCmdBody() " + item.getCmdBody());
									Gson gson = new Gson();
									// This branch reads the JSON from getCmdBody. The target
									// address is optional and becomes an empty string when null.
									PRCMDB8 prcmd = gson.fromJson(item.getCmdBody(), PRCMDB8.class);
									int index = prcmd.getAllocindex();
									Log.log(getClass(), "index: " + index);

									String desc = String.format("승객위치:%s %s\t %s\n목적지:%s\n목적지주소:%s"
											, UTILString.getStringEUCKx67x68x69(prcmd.getCallplace())
											, UTILString.getStringEUCKx67x68x69(prcmd.getPlace())
											, UTILString.getStringEUCKx67x68x69(prcmd.getPlaceDetail())
											, UTILString.getStringEUCKx67x68x69(prcmd.getDestinationdestination())
											, prcmd.getTargetAddress() != null ? UTILString.getStringEUCKR(prcmd.getTargetAddress()) : "");


									msg.setCategory(UTILString.getStringDateTime(item.getDate()));
									msg.setMessage(desc);
									msg.setIndex(String.valueOf(index));

									Log.log(getClass(), "strDate: " + item.getDate());
									String daoDate = UTILString.getStringDateTime(item.getDate());
									int compDate = daoDate.compareTo(strDateBound);
									Log.log(getClass(), "strDate: " + strDateBound);
									Log.log(getClass(), "daoDate: " + daoDate);
									Log.log(getClass(), "compDate:  " + compDate);

									if (compDate >= 0 && (!isCnt || list.size() < MAX_CNT)) {
										list.add(msg);
										Log.log(getClass(), "111 getAllocindex:  " + prcmd.getAllocindex());
									}
								} catch (Exception err) {
									Log.log(getClass(), "...err " + err.getMessage());
								}
								break;
						}
					}

					// A new adapter is created per load, with this fragment as the receiver of
					// item click and long-click events.
					adapterRecycleMsgList = new AdapterRecycleMsgList(list, FragmentCallLog.this);
					recList.setAdapter(adapterRecycleMsgList);
					Log.log(this.getClass(), "...." + data);

					// The list layout or the no-data text is shown depending on whether the loader
					// returned any rows at all.
					if (data != null && data.size() > 0) {
						UI.bindViewVisibility(FragmentCallLog.this.getView(), R.id.LogData_layout, View.VISIBLE);
						UI.bindViewVisibility(FragmentCallLog.this.getView(), R.id.textViewNoData, View.GONE);
					} else {
						UI.bindViewVisibility(FragmentCallLog.this.getView(), R.id.LogData_layout, View.GONE);
						UI.bindViewVisibility(FragmentCallLog.this.getView(), R.id.textViewNoData, View.VISIBLE);
					}

				} catch (Exception err) {
					Log.log(this.getClass(), "...err  " + err.getMessage());
					// On any failure while building the list, the no-data text is made visible.
					UI.bindViewVisibility(FragmentCallLog.this.getView(), R.id.textViewNoData, View.VISIBLE);
				}
			}
		});
		callLoader.forceLoad();


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.buttonPopClose:
				getActivity().onBackPressed();
				break;

			case R.id.btn_delete:
				UI.showAlert(getContext(), null, getString(R.string.text_call_all_delete)
						, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									DatabaseHelper dbHelper = DatabaseHelper.getHelper(getContext());
									// A DeleteBuilder with no where clause removes every DAOCalls
									// row; the list is then reloaded.
									DeleteBuilder<DAOCalls, Integer> deleteBuilder = dbHelper.getDaoCall().deleteBuilder();
									deleteBuilder.delete();
									reLoad();
								} catch (SQLException e) {
									e.printStackTrace();
								}
							}
						});
				reLoad();
				break;

			case R.id.btn_weekday:
				// Shows the last 7 days with no count cap.
				isCnt = false;
				time = Calendar.getInstance();
				time.add(Calendar.DAY_OF_MONTH, -7);
				reLoad();
				break;
			case R.id.btn_30cnt:
				// Pushing the bound 100 years back makes the date test pass for practically every
				// row, so only the 30-row cap limits the list.
				isCnt = true;
				time = Calendar.getInstance();
				time.add(Calendar.YEAR, -100);
				reLoad();
				break;
		}
	}

	@Override
	public void OnEventAskClickItemListener(View v, ItemMsgData item) {
		Log.log(getClass(), "getIndex:  " + item.getIndex());
	}

	@Override
	public void OnEventAskLongClickItemListener(View v, ItemMsgData item) {
		Log.log(getClass(), "getIndex:  " + item.getIndex());
		Log.log(getClass(), "getMessage:  " + item.getMessage().length());
		String strMsg;

		// The prompt previews up to 12 characters of the message: a 20-character message shows its
		// first 12, and a 5-character one shows all 5.
		int previewLength = item.getMessage().length() <= 12 ? item.getMessage().length() : 12;
		strMsg = item.getMessage().substring(0, previewLength);

		UI.showAlert(getContext(), null, strMsg + getString(R.string.text_call_delete)
				, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							DatabaseHelper databaseHelper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
							Dao<DAOCalls, Integer> dao = databaseHelper.getDao(DAOCalls.class);

							// build our delete statement
							Log.log(getClass(), "getIndex:  " + item.getIndex());
							DeleteBuilder<DAOCalls, Integer> deleteBuilder = dao.deleteBuilder();
							// This removes every row whose allocIndex column equals the item's
							// index string, which was built from the parsed allocindex, then
							// reloads the list.
							deleteBuilder.where().eq("allocIndex", item.getIndex());
							deleteBuilder.delete();
							reLoad();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void APPOnHandlerEvent(Message msg) { }

	@Override
	public void APPOnReceivePacket(byte CMDCode, byte[] b, String strPacket) { }

}
