/*
 * Gives typed access to the item_switch layout: a ConstraintLayout root holding a SwitchCompat and
 * three text views. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each required child by id and builds the binding only when all four are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView titleTv;

  private ItemSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView subTitleTv, @NonNull SwitchCompat switchControl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.subTitleTv = subTitleTv;
    this.switchControl = switchControl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // add happens afterwards and only on request, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is set
    // before each lookup so that, after a jump, it still names the view that was missing. For
    // example, if action_tv and sub_title_tv are found but switch_control is not, the message
    // reports switch_control.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.switch_control;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSwitchBinding((ConstraintLayout) rootView, actionTv, subTitleTv,
              switchControl, titleTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
