/*
 * Binds activity_permission, whose RelativeLayout root holds one required text view,
 * textIntroTAXI. inflate builds the layout and passes the root to bind. bind looks the text view
 * up by id and returns a binding with both views, or throws a NullPointerException naming the id
 * when it is absent.
 */
package com.teltatra.javataxi.hanok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatra.javataxi.hanok.R;

public final class ActivityPermissionBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textIntroTAXI;

    private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView textIntroTAXI) {
        this.rootView = rootView;
        this.textIntroTAXI = textIntroTAXI;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout root; attaching, when asked, happens next.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup breaks here on failure, and success returns from inside the block.
        missingId:
        {
            id = R.id.textIntroTAXI;
            TextView textIntroTAXI = ViewBindings.findChildViewById(rootView, id);
            if (textIntroTAXI == null) {
                break missingId;
            }

            // The root cast follows the lookup, so a missing text view is reported before a wrong
            // root type would be.
            return new ActivityPermissionBinding((RelativeLayout) rootView, textIntroTAXI);
        }
        // Built from id, which holds R.id.textIntroTAXI whenever this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
