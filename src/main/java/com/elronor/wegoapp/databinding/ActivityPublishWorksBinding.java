/*
 * Binds the activity_publish_works layout to eight typed view fields, using several of the same
 * ids as the publish-info binding but none of the promotion or day views. inflate creates the tree
 * and delegates to bind. bind resolves each id in a fixed order and either returns a complete
 * binding or throws. Every public field is therefore non-null once an instance exists.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityPublishWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by an unchecked generic lookup, so a layout that declares another view class under
   * publish_bt makes bind throw ClassCastException.
   */
  @NonNull
  public final FancyButton publishBt;

  @NonNull
  public final EditText publishEt;

  @NonNull
  public final RecyclerView publishRv;

  @NonNull
  public final LinearLayout publishType;

  @NonNull
  public final RecyclerView publishTypeRv;

  @NonNull
  public final TextView publishTypeT;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityPublishWorksBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton publishBt, @NonNull EditText publishEt, @NonNull RecyclerView publishRv,
      @NonNull LinearLayout publishType, @NonNull RecyclerView publishTypeRv,
      @NonNull TextView publishTypeT, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.publishBt = publishBt;
    this.publishEt = publishEt;
    this.publishRv = publishRv;
    this.publishType = publishType;
    this.publishTypeRv = publishTypeRv;
    this.publishTypeT = publishTypeT;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives the root a container for its layout params nor attaches
    // it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_publish_works, parent, false);
    // Attaching needs a non-null parent; the root becomes its last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishWorksBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so with several ids missing the error names only the earliest
      // one.
      id = R.id.publish_bt;
      FancyButton publishBt = ViewBindings.findChildViewById(rootView, id);
      if (publishBt == null) {
        break missingId;
      }

      id = R.id.publish_et;
      EditText publishEt = ViewBindings.findChildViewById(rootView, id);
      if (publishEt == null) {
        break missingId;
      }

      id = R.id.publish_rv;
      RecyclerView publishRv = ViewBindings.findChildViewById(rootView, id);
      if (publishRv == null) {
        break missingId;
      }

      id = R.id.publish_type;
      LinearLayout publishType = ViewBindings.findChildViewById(rootView, id);
      if (publishType == null) {
        break missingId;
      }

      id = R.id.publish_type_rv;
      RecyclerView publishTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (publishTypeRv == null) {
        break missingId;
      }

      id = R.id.publish_type_t;
      TextView publishTypeT = ViewBindings.findChildViewById(rootView, id);
      if (publishTypeT == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type yields ClassCastException only after
      // all eight children were found.
      return new ActivityPublishWorksBinding((LinearLayout) rootView, publishBt, publishEt,
          publishRv, publishType, publishTypeRv, publishTypeT, topBack, viewPlaceholder);
    }
    // Example: if publish_rv is absent, publish_bt and publish_et were found, and the message
    // carries the resource name of publish_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name attached, so the missing id is visible
    // in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
