/*
 * Binds the full message list layout: a LinearLayout root with three Buttons, a LinearLayout
 * button container, a RecyclerView of cards and a no-data TextView. Four more views,
 * LogDataLayout, butonReload and two SeekBars, are looked up with no null check, so they are null
 * whenever the inflated tree lacks them. Inflating always goes through bind, which sets every
 * field once. Callers therefore need to null-check only the four @Nullable fields.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class FragmentMsgListallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated view has no LogData_layout child; bind does not treat that as an error.
   */
  @Nullable
  public final LinearLayout LogDataLayout;

  @NonNull
  public final Button btn30cnt;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout btnLayoutSerch;

  @NonNull
  public final Button btnWeekday;

  @Nullable
  public final Button butonReload;

  @NonNull
  public final RecyclerView cardList;

  /**
   * Both SeekBar fields follow the same rule: bind stores whatever the lookup returns, including
   * null, so check them before attaching listeners or reading progress.
   */
  @Nullable
  public final SeekBar cardviewElevationSeekbar;

  @Nullable
  public final SeekBar cardviewRadiusSeekbar;

  @NonNull
  public final TextView textViewNoData;

  private FragmentMsgListallBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout LogDataLayout, @NonNull Button btn30cnt, @NonNull Button btnDelete,
      @NonNull LinearLayout btnLayoutSerch, @NonNull Button btnWeekday, @Nullable Button butonReload,
      @NonNull RecyclerView cardList, @Nullable SeekBar cardviewElevationSeekbar,
      @Nullable SeekBar cardviewRadiusSeekbar, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.LogDataLayout = LogDataLayout;
    this.btn30cnt = btn30cnt;
    this.btnDelete = btnDelete;
    this.btnLayoutSerch = btnLayoutSerch;
    this.btnWeekday = btnWeekday;
    this.butonReload = butonReload;
    this.cardList = cardList;
    this.cardviewElevationSeekbar = cardviewElevationSeekbar;
    this.cardviewRadiusSeekbar = cardviewRadiusSeekbar;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgListallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgListallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg_listall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgListallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This lookup is optional: a null result falls through to the next step. id is overwritten
      // right away, so an error message can never name this view.
      id = R.id.LogData_layout;
      LinearLayout LogDataLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_30cnt;
      Button btn30cnt = ViewBindings.findChildViewById(rootView, id);
      if (btn30cnt == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_layout_serch;
      LinearLayout btnLayoutSerch = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutSerch == null) {
        break missingId;
      }

      id = R.id.btn_weekday;
      Button btnWeekday = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekday == null) {
        break missingId;
      }

      // butonReload is optional like LogData_layout, while the required lookups before and after
      // it still abort on null.
      id = R.id.butonReload;
      Button butonReload = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // Both SeekBar lookups are optional. The break for a missing cardList happens before them,
      // with id equal to R.id.cardList.
      id = R.id.cardview_elevation_seekbar;
      SeekBar cardviewElevationSeekbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardview_radius_seekbar;
      SeekBar cardviewRadiusSeekbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // The cast requires the root of fragment_msg_listall to be a LinearLayout.
      return new FragmentMsgListallBinding((LinearLayout) rootView, LogDataLayout, btn30cnt,
          btnDelete, btnLayoutSerch, btnWeekday, butonReload, cardList, cardviewElevationSeekbar,
          cardviewRadiusSeekbar, textViewNoData);
    }
    // Only a required view can lead here. For example, with btn_weekday missing, id equals
    // R.id.btn_weekday at the break and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
