/*
 * Connects the item_works_img layout to code by inflating it, or taking a root that is already
 * inflated, and then finding its three required children by id. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds four
 * non-null views. If a child is missing, bind throws instead of returning a partial binding.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemWorksImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImg;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView itemSel;

    private ItemWorksImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
                                @NonNull RelativeLayout itemLayout, @NonNull ImageView itemSel) {
        this.rootView = rootView;
        this.itemImg = itemImg;
        this.itemLayout = itemLayout;
        this.itemSel = itemSel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorksImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorksImgBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the real parent so it can build layout params that suit it, but
        // attachToRoot stays false so the layout's own root is returned rather than the parent.
        // When attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_works_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorksImgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was not found, so reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.item_img;
            ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.item_sel;
            ImageView itemSel = ViewBindings.findChildViewById(rootView, id);
            if (itemSel == null) {
                break missingId;
            }

            return new ItemWorksImgBinding((LinearLayout) rootView, itemImg, itemLayout, itemSel);
        }
        // For example, if item_img and item_layout are found but item_sel is not, id is
        // R.id.item_sel and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
