/*
 * Connects the layout_recyclerview_picsel layout to code, which has a single required RecyclerView
 * under a LinearLayout root. inflate creates the views and passes the root to bind, and bind finds
 * the list and returns the binding or throws if it is missing.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class LayoutRecyclerviewPicselBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private LayoutRecyclerviewPicselBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerviewPicselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewPicselBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params, and addView attaches the root separately, so the
        // method always returns this layout's own root view.
        View root = inflater.inflate(R.layout.layout_recyclerview_picsel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewPicselBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing it is reported by its id.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws ClassCastException
            // here.
            return new LayoutRecyclerviewPicselBinding((LinearLayout) rootView, rv);
        }
        // This is reached only after a failed rv lookup, so the message always names the rv
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
