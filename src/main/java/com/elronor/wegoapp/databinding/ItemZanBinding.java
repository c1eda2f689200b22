/*
 * Connects the item_zan layout to code by finding five required children, three TextViews and two
 * ImageViews, under a LinearLayout root. Both inflate overloads run the layout through bind, and
 * bind is the only caller of the private constructor, so a binding exists only when every child
 * was found. The public final fields let callers reach each child directly without repeated id
 * lookups.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemZanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final ImageView itemImg;

    @NonNull
    public final ImageView itemImgContent;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemTime;

    private ItemZanBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
                           @NonNull ImageView itemImg, @NonNull ImageView itemImgContent,
                           @NonNull TextView itemName, @NonNull TextView itemTime) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemImg = itemImg;
        this.itemImgContent = itemImgContent;
        this.itemName = itemName;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is nothing to build layout params from, so the caller supplies
        // them when it later adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent only informs the layout params, and attaching is done separately by
        // addView, so the returned root is always the layout's own view.
        View root = inflater.inflate(R.layout.item_zan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZanBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // The lookups run in a fixed order: content, img, img_content, name, time. Whichever fails
        // first sets the id that is reported, even if later ones are also absent.
        missingId: {
            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_img;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_img_content;
            ImageView itemImgContent = ViewBindings.findChildViewById(rootView, id);
            if (itemImgContent == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException, not the missing-view error.
            return new ItemZanBinding((LinearLayout) rootView, itemContent, itemImg, itemImgContent,
                    itemName, itemTime);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the view by its resource name, such as the item_time entry, rather than by a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
