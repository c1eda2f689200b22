/*
 * Connects the item_zan_child layout to code, which has one required ImageView under a
 * LinearLayout root. inflate creates the views and passes them to bind, and bind finds the image
 * and builds the binding or throws if it is missing.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemZanChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImg;

    private ItemZanChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg) {
        this.rootView = rootView;
        this.itemImg = itemImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZanChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZanChildBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params and addView attaches the root, so attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_zan_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZanChildBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing it is reported by its id.
        int id;
        missingId: {
            id = R.id.item_img;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root has a different type fails
            // here.
            return new ItemZanChildBinding((LinearLayout) rootView, itemImg);
        }
        // This is reached only when the item_img lookup returned null, so the message always names
        // item_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
