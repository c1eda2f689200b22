/*
 * Connects the layout_empty2 layout to code, with a RelativeLayout as the root. It finds an image,
 * a text view and a nested RelativeLayout, room_rank_empty, which is looked up as a child and is a
 * separate view from the root. inflate creates the views and bind checks them, and bind is the
 * only way to build an instance, so every instance has all three children.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class LayoutEmpty2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView noContentImg;

    @NonNull
    public final TextView noContentText;

    @NonNull
    public final RelativeLayout roomRankEmpty;

    private LayoutEmpty2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView noContentImg,
                                @NonNull TextView noContentText,
                                @NonNull RelativeLayout roomRankEmpty) {
        this.rootView = rootView;
        this.noContentImg = noContentImg;
        this.noContentText = noContentText;
        this.roomRankEmpty = roomRankEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root, and the
        // optional addView below attaches it to the parent.
        View root = inflater.inflate(R.layout.layout_empty2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmpty2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // The first null lookup jumps past the constructor call, and id keeps the id of the view
        // that could not be found.
        missingId: {
            id = R.id.no_content_img;
            ImageView noContentImg = ViewBindings.findChildViewById(rootView, id);
            if (noContentImg == null) {
                break missingId;
            }

            id = R.id.no_content_text;
            TextView noContentText = ViewBindings.findChildViewById(rootView, id);
            if (noContentText == null) {
                break missingId;
            }

            id = R.id.room_rank_empty;
            RelativeLayout roomRankEmpty = ViewBindings.findChildViewById(rootView, id);
            if (roomRankEmpty == null) {
                break missingId;
            }

            // This cast needs a RelativeLayout root. A layout whose root is a LinearLayout belongs
            // to LayoutEmptyBinding instead.
            return new LayoutEmpty2Binding((RelativeLayout) rootView, noContentImg, noContentText,
                    roomRankEmpty);
        }
        // For example, if the image and the text are present but room_rank_empty is absent, id is
        // R.id.room_rank_empty and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
