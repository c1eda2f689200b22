/*
 * Gives typed access to the item_publish_child layout: a root LinearLayout and one TextView,
 * itemT, found once and then held in final fields. The inflate overloads create the views and pass
 * the root to bind, which throws if itemT is absent, so a built binding never has a null field.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemPublishChildBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView itemT;

  private ItemPublishChildBinding(@NonNull LinearLayout rootView, @NonNull TextView itemT) {
    this.rootView = rootView;
    this.itemT = itemT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root rather than the parent is
    // returned and goes to bind. The parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_publish_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishChildBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, the labeled block's sole job is to send the missing-ID case to the
    // throw below.
    missingId: {
      id = R.id.item_t;
      TextView itemT = ViewBindings.findChildViewById(rootView, id);
      if (itemT == null) {
        break missingId;
      }

      return new ItemPublishChildBinding((LinearLayout) rootView, itemT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
