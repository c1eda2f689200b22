/*
 * Holds typed references to the fifteen child views of the fragment_wallet layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves every child id in a fixed order and builds the object only when all fifteen are
 * found; otherwise it throws. Every view field is assigned once in the private constructor and is
 * never reassigned, so a binding stays tied to the one view tree it was built from.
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

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final TextView myWalletBeans;

  @NonNull
  public final TextView myWalletCash;

  @NonNull
  public final TextView myWalletFund;

  @NonNull
  public final TextView myWalletProperty;

  @NonNull
  public final TextView myWalletWithdrawal;

  @NonNull
  public final TextView myWalletWithdrawal2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv9;

  /**
   * Typed only as View, so callers get no widget-specific methods here; bind accepts any view
   * class that carries this id.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final TextView walletConvertDesc;

  @NonNull
  public final ImageView walletDesc;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final RelativeLayout walletLayoutEmpty;

  /**
   * Private, so instances only come from bind; it stores each reference as given and checks
   * nothing, relying on bind to have rejected every missing view first.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ln1,
      @NonNull TextView myWalletBeans, @NonNull TextView myWalletCash,
      @NonNull TextView myWalletFund, @NonNull TextView myWalletProperty,
      @NonNull TextView myWalletWithdrawal, @NonNull TextView myWalletWithdrawal2,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv9, @NonNull View v1,
      @NonNull TextView walletConvertDesc, @NonNull ImageView walletDesc,
      @NonNull LinearLayout walletLayout, @NonNull RelativeLayout walletLayoutEmpty) {
    this.rootView = rootView;
    this.ln1 = ln1;
    this.myWalletBeans = myWalletBeans;
    this.myWalletCash = myWalletCash;
    this.myWalletFund = myWalletFund;
    this.myWalletProperty = myWalletProperty;
    this.myWalletWithdrawal = myWalletWithdrawal;
    this.myWalletWithdrawal2 = myWalletWithdrawal2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv9 = tv9;
    this.v1 = v1;
    this.walletConvertDesc = walletConvertDesc;
    this.walletDesc = walletDesc;
    this.walletLayout = walletLayout;
    this.walletLayoutEmpty = walletLayoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach: parent is still
    // used to build the root's layout params, the manual addView below does the attaching, and so
    // the returned view is the layout root rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // parent must be non-null whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Leaving this block by break skips the return and falls through to the error path, so
    // reaching the code after it means the lookup whose id is still in id returned null. Lookups
    // run in declaration order and stop at the first missing view, so only the first absent id is
    // reported even when several are absent.
    missingId: {
      id = R.id.ln1;
      // findChildViewById searches below rootView and yields null when the id is absent; the
      // assignment casts through its generic return type, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.my_wallet_beans;
      TextView myWalletBeans = ViewBindings.findChildViewById(rootView, id);
      if (myWalletBeans == null) {
        break missingId;
      }

      id = R.id.my_wallet_cash;
      TextView myWalletCash = ViewBindings.findChildViewById(rootView, id);
      if (myWalletCash == null) {
        break missingId;
      }

      id = R.id.my_wallet_fund;
      TextView myWalletFund = ViewBindings.findChildViewById(rootView, id);
      if (myWalletFund == null) {
        break missingId;
      }

      id = R.id.my_wallet_property;
      TextView myWalletProperty = ViewBindings.findChildViewById(rootView, id);
      if (myWalletProperty == null) {
        break missingId;
      }

      id = R.id.my_wallet_withdrawal;
      TextView myWalletWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (myWalletWithdrawal == null) {
        break missingId;
      }

      id = R.id.my_wallet_withdrawal2;
      TextView myWalletWithdrawal2 = ViewBindings.findChildViewById(rootView, id);
      if (myWalletWithdrawal2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.v1;
      // Unlike the other lookups, this one accepts any View subclass, since the field is typed as
      // plain View.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.wallet_convert_desc;
      TextView walletConvertDesc = ViewBindings.findChildViewById(rootView, id);
      if (walletConvertDesc == null) {
        break missingId;
      }

      id = R.id.wallet_desc;
      ImageView walletDesc = ViewBindings.findChildViewById(rootView, id);
      if (walletDesc == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout_empty;
      RelativeLayout walletLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutEmpty == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast here requires the root of
      // fragment_wallet to be a LinearLayout.
      return new FragmentWalletBinding((LinearLayout) rootView, ln1, myWalletBeans, myWalletCash,
          myWalletFund, myWalletProperty, myWalletWithdrawal, myWalletWithdrawal2, tv1, tv2, tv9,
          v1, walletConvertDesc, walletDesc, walletLayout, walletLayoutEmpty);
    }
    // Example: if ln1 is found but my_wallet_beans is not, id still holds R.id.my_wallet_beans,
    // and getResourceName turns it into its full package:id/my_wallet_beans name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so nothing in the signatures of bind or either inflate overload warns
    // callers that a layout lacking one of these ids ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
