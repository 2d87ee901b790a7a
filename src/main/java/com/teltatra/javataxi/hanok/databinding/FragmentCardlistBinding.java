/*
 * Exposes the views of the fragment_cardlist layout as typed final fields, all nine of which are
 * required. The inflate overloads inflate the layout and pass the root to bind, which can also be
 * called on an existing tree. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Once built, an instance only hands out
 * the references it captured.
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

public final class FragmentCardlistBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. bind casts to LinearLayout, so a root of a different type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type at R.id.LogData_layout is accepted. Its
   * capitalised name follows that id.
   */
  @NonNull
  public final View LogDataLayout;

  @NonNull
  public final Button btn30cnt;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout btnLayoutSerch;

  @NonNull
  public final Button btnWeekday;

  @NonNull
  public final Button butonReload;

  @NonNull
  public final RecyclerView cardLogList;

  @NonNull
  public final SeekBar cardviewRadiusSeekbar;

  @NonNull
  public final TextView textViewNoData;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private FragmentCardlistBinding(@NonNull LinearLayout rootView,
      @NonNull View LogDataLayout, @NonNull Button btn30cnt, @NonNull Button btnDelete,
      @NonNull LinearLayout btnLayoutSerch, @NonNull Button btnWeekday,
      @NonNull Button butonReload, @NonNull RecyclerView cardLogList,
      @NonNull SeekBar cardviewRadiusSeekbar, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.LogDataLayout = LogDataLayout;
    this.btn30cnt = btn30cnt;
    this.btnDelete = btnDelete;
    this.btnLayoutSerch = btnLayoutSerch;
    this.btnWeekday = btnWeekday;
    this.butonReload = butonReload;
    this.cardLogList = cardLogList;
    this.cardviewRadiusSeekbar = cardviewRadiusSeekbar;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching is left to the addView call, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cardlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each required lookup, so the message after a break names the view
      // that was actually missing.
      id = R.id.LogData_layout;
      View LogDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (LogDataLayout == null) {
        break missingId;
      }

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

      id = R.id.butonReload;
      Button butonReload = ViewBindings.findChildViewById(rootView, id);
      if (butonReload == null) {
        break missingId;
      }

      // If the view at R.id.cardLog_List exists but is not a RecyclerView, the assignment throws
      // ClassCastException rather than taking the break path. The same holds for the SeekBar
      // lookup below.
      id = R.id.cardLog_List;
      RecyclerView cardLogList = ViewBindings.findChildViewById(rootView, id);
      if (cardLogList == null) {
        break missingId;
      }

      id = R.id.cardview_radius_seekbar;
      SeekBar cardviewRadiusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRadiusSeekbar == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. For example, if only textViewNoData is
      // absent, the block exits with id set to R.id.textViewNoData and this line is skipped.
      return new FragmentCardlistBinding((LinearLayout) rootView, LogDataLayout, btn30cnt,
          btnDelete, btnLayoutSerch, btnWeekday, butonReload, cardLogList, cardviewRadiusSeekbar,
          textViewNoData);
    }
    // This runs only after a break. The resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
