/*
 * Binds the dialog_room_input_avchat layout, whose root is a SmoothInputLayout, and exposes its
 * send button, text input, input row and top view as typed fields. The inflate overloads build the
 * tree and pass it to bind. bind resolves the four children by id in a fixed order and throws on
 * the first absent one, so a returned instance holds all five references. The root appears twice:
 * once as rootView behind getRoot and once as the public smoothInputLayout field, and both hold
 * the same object.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;
import com.elronor.wegoapp.utils.others.SmoothInputLayout;

public final class DialogRoomInputAvchatBinding implements ViewBinding {
  /**
   * Same object as smoothInputLayout; it is kept private and returned through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final SmoothInputLayout rootView;

  @NonNull
  public final TextView liveConversationSendBtn;

  @NonNull
  public final EditText liveConversationSendInput;

  @NonNull
  public final LinearLayout liveConversationSendLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View liveConversationTop;

  @NonNull
  public final SmoothInputLayout smoothInputLayout;

  private DialogRoomInputAvchatBinding(@NonNull SmoothInputLayout rootView,
      @NonNull TextView liveConversationSendBtn, @NonNull EditText liveConversationSendInput,
      @NonNull LinearLayout liveConversationSendLayout, @NonNull View liveConversationTop,
      @NonNull SmoothInputLayout smoothInputLayout) {
    this.rootView = rootView;
    this.liveConversationSendBtn = liveConversationSendBtn;
    this.liveConversationSendInput = liveConversationSendInput;
    this.liveConversationSendLayout = liveConversationSendLayout;
    this.liveConversationTop = liveConversationTop;
    this.smoothInputLayout = smoothInputLayout;
  }

  @Override
  @NonNull
  public SmoothInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInputAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInputAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the layout's own root. Attaching, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.dialog_room_input_avchat, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInputAvchatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported when several views are absent: the earliest
      // one in this sequence wins.
      id = R.id.live_conversation_send_btn;
      TextView liveConversationSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveConversationSendBtn == null) {
        break missingId;
      }

      id = R.id.live_conversation_send_input;
      EditText liveConversationSendInput = ViewBindings.findChildViewById(rootView, id);
      if (liveConversationSendInput == null) {
        break missingId;
      }

      id = R.id.live_conversation_send_layout;
      LinearLayout liveConversationSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveConversationSendLayout == null) {
        break missingId;
      }

      id = R.id.live_conversation_top;
      View liveConversationTop = ViewBindings.findChildViewById(rootView, id);
      if (liveConversationTop == null) {
        break missingId;
      }

      // The root itself fills the fifth field, so it is cast rather than searched for. A root of
      // another type fails here with ClassCastException before any instance is built.
      SmoothInputLayout smoothInputLayout = (SmoothInputLayout) rootView;

      return new DialogRoomInputAvchatBinding((SmoothInputLayout) rootView, liveConversationSendBtn,
          liveConversationSendInput, liveConversationSendLayout, liveConversationTop,
          smoothInputLayout);
    }
    // Example: if the send button exists but live_conversation_send_input does not, id still holds
    // that input's id, and the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
