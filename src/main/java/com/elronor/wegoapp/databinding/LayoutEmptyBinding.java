/*
 * Connects the layout_empty layout to code, with a LinearLayout as the root and the same three
 * child ids as layout_empty2: an image, a text view and the room_rank_empty RelativeLayout. Code
 * that works with both layouts has to use the matching binding class, because bind casts the root
 * to the type this class expects. inflate leads into bind, and bind either returns a complete
 * binding or throws.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView noContentImg;

    @NonNull
    public final TextView noContentText;

    @NonNull
    public final RelativeLayout roomRankEmpty;

    private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView noContentImg,
                               @NonNull TextView noContentText,
                               @NonNull RelativeLayout roomRankEmpty) {
        this.rootView = rootView;
        this.noContentImg = noContentImg;
        this.noContentText = noContentText;
        this.roomRankEmpty = roomRankEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params, so
        // the caller must set them when it attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent only for layout params keeps the returned root the layout's own view.
        // attachToParent set to true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // The ids are checked in the order img, text, room_rank_empty, and the first one not found
        // is the one reported.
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

            // If the root of layout_empty is not a LinearLayout, this cast throws
            // ClassCastException instead of the missing-view error.
            return new LayoutEmptyBinding((LinearLayout) rootView, noContentImg, noContentText,
                    roomRankEmpty);
        }
        // getResourceName gives the full resource name of the id that failed, and that name is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
