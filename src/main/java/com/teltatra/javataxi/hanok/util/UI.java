package com.teltatra.javataxi.hanok.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teltatra.javataxi.hanok.R;

/**
 * View helpers: find a child by id and set its text, visibility, image, typeface or listener;
 * an id the layout does not hold is passed over (screens share their id lists). Also the app's
 * alert dialog (layout_alert_pop) and toasts (layout_toast_alert).
 */
public class UI {

    /**
     * The id must name a TextView or be absent; any other view type fails the cast.
     */
    public static TextView bindText(View parent, int id, CharSequence text) {
        return setText(parent.findViewById(id), text);
    }

    public static TextView bindText(FragmentActivity activity, int id, CharSequence text) {
        return setText(activity.findViewById(id), text);
    }

    private static TextView setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    public static void bindButtonText(View parent, int id, String text) {
        bindText(parent, id, text);
    }

    public static void bindViewVisibility(View parent, int id, int visibility) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void bindImageViewResId(View parent, int id, int resId) {
        ImageView imageView = parent.findViewById(id);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * The app ships no font of its own, so its typeface is the system default; the style the
     * layout gave (bold, italic) is kept. Views that are not TextViews are passed over.
     */
    public static void bindTypePaceArray(View parent, int... ids) {
        for (int id : ids) {
            View view = parent.findViewById(id);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // Reading the current style first keeps bold or italic from the layout.
                Typeface current = textView.getTypeface();
                // A null typeface is treated as the normal style.
                textView.setTypeface(Typeface.DEFAULT, current != null ? current.getStyle() : Typeface.NORMAL);
            }
        }
    }

    public static void bindTextViewUnderLine(View parent, int... ids) {
        for (int id : ids) {
            TextView textView = parent.findViewById(id);
            if (textView != null) {
                // ORs in the underline flag so the paint flags already set are kept.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    public static void bindOnClickEvent(View parent, int id, View.OnClickListener listener) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void bindIdsOnClickEvent(View parent, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            bindOnClickEvent(parent, id, listener);
        }
    }

    public static void bindIdsCheckedClickEvent(View parent, CompoundButton.OnCheckedChangeListener listener, int... ids) {
        for (int id : ids) {
            CompoundButton button = parent.findViewById(id);
            if (button != null) {
                // Any listener already on the button is replaced.
                button.setOnCheckedChangeListener(listener);
            }
        }
    }

    public static void showAlert(Context context, String title, String msg,
                                 View.OnClickListener cancel, View.OnClickListener ok) {
        // The default labels are the Korean for Cancel and OK.
        showAlert(context, title, msg, "취소", "확인", cancel, ok);
    }

    /**
     * Either button closes the dialog, then runs its listener; a button whose listener is null is
     * not shown (a message with only the OK button). An empty title hides the title line.
     */
    public static void showAlert(Context context, String title, String msg, String cancelLabel, String okLabel,
                                 View.OnClickListener cancel, View.OnClickListener ok) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_pop, null);
        dialog.setContentView(view);
        // Back and touches outside do nothing, so only a shown button closes the dialog.
        dialog.setCancelable(false);

        bindTitleAndMessage(view, title, msg);

        // button1 carries OK and button2 carries Cancel; both must exist in layout_alert_pop.
        bindAlertButton(dialog, view.findViewById(android.R.id.button1), okLabel, ok);
        bindAlertButton(dialog, view.findViewById(android.R.id.button2), cancelLabel, cancel);

        dialog.show();
    }

    /** Title (hidden when empty) and message of the alert and toast layouts. */
    private static void bindTitleAndMessage(View view, String title, CharSequence msg) {
        // Both layouts must hold textViewTitle and textViewMsg; neither lookup is null-checked.
        TextView textTitle = view.findViewById(R.id.textViewTitle);
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setText(title);
        }
        ((TextView) view.findViewById(R.id.textViewMsg)).setText(msg);
    }

    private static void bindAlertButton(final Dialog dialog, Button button, String label, final View.OnClickListener listener) {
        if (listener == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open another dialog without stacking it on
                // this one.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    public static void showToast(FragmentActivity activity, String msg) {
        // An empty title hides the title line.
        showToast(activity, "", msg, Toast.LENGTH_SHORT);
    }

    /** The app's toast: title (hidden when empty) over the message, in the middle of the screen. */
    public static void showToast(FragmentActivity activity, String title, CharSequence msg, int duration) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_toast_alert, null);
        bindTitleAndMessage(view, title, msg);

        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(duration);
        // Centres the toast; the offsets are 0.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void toast(FragmentActivity activity, String msg) {
        // This is the plain system toast, not layout_toast_alert.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
