/*
 * Collects typed references to the views under a CoordinatorLayout root: a SendButton, seven
 * TextViews, four LinearLayoutCompats, an ImageFilterView, a LinearLayout, an ImageView and a
 * ConstraintLayout. The static bind method runs a fixed series of seventeen lookups by resource id
 * against the given root, each nested inside the previous non-null check. Only when all of them
 * succeed does it cast the root and call the constructor. The first null instead ends the series
 * with a NullPointerException naming that id. The constructor only stores its arguments.
 */
package com.torriria.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torriria.wallet.widgets.SendButton;

public final class DialogFclAuthzBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast at the very end; a root of another type raises
   * ClassCastException only after every lookup has succeeded.
   */
  public final CoordinatorLayout root;

  public final SendButton approve;

  public final TextView authzTitleText;

  public final LinearLayoutCompat container1;

  public final TextView dappName;

  public final ImageFilterView icon;

  public final TextView origin;

  public final TextView pollingAddress;

  public final LinearLayout pollingRoot;

  public final ImageView pollingToggle;

  public final LinearLayoutCompat txtDialogContent1;

  public final LinearLayoutCompat txtDialogContent2;

  public final TextView txtDialogContentTitle1;

  public final ConstraintLayout txtDialogContentTitleRoot1;

  public final TextView txtDialogContentTitleText2;

  public final TextView txtDialogContentTitleText3;

  public final LinearLayoutCompat txtDialogContentTitleTextRoot3;

  /**
   * Stores each argument unchanged and checks nothing, so direct callers must pass the views that
   * bind would otherwise have verified.
   */
  public DialogFclAuthzBinding(CoordinatorLayout root,
      SendButton approve, TextView authzTitleText,
      LinearLayoutCompat container1, TextView dappName, ImageFilterView icon,
      TextView origin, TextView pollingAddress, LinearLayout pollingRoot,
      ImageView pollingToggle, LinearLayoutCompat txtDialogContent1,
      LinearLayoutCompat txtDialogContent2, TextView txtDialogContentTitle1,
      ConstraintLayout txtDialogContentTitleRoot1,
      TextView txtDialogContentTitleText2, TextView txtDialogContentTitleText3,
      LinearLayoutCompat txtDialogContentTitleTextRoot3) {
    this.root = root;
    this.approve = approve;
    this.authzTitleText = authzTitleText;
    this.container1 = container1;
    this.dappName = dappName;
    this.icon = icon;
    this.origin = origin;
    this.pollingAddress = pollingAddress;
    this.pollingRoot = pollingRoot;
    this.pollingToggle = pollingToggle;
    this.txtDialogContent1 = txtDialogContent1;
    this.txtDialogContent2 = txtDialogContent2;
    this.txtDialogContentTitle1 = txtDialogContentTitle1;
    this.txtDialogContentTitleRoot1 = txtDialogContentTitleRoot1;
    this.txtDialogContentTitleText2 = txtDialogContentTitleText2;
    this.txtDialogContentTitleText3 = txtDialogContentTitleText3;
    this.txtDialogContentTitleTextRoot3 = txtDialogContentTitleTextRoot3;
  }

  public static DialogFclAuthzBinding bind(View rootView) {
    // Overwritten before every lookup so that on failure it holds the id of the step that returned
    // null, which the error message then names.
    int id;
    id = 2131361875;
    // Each later lookup depends on this and every earlier result being non-null, so a missing view
    // here means no other id is tried.
    SendButton approve = (SendButton) ViewBindings.a(id, rootView);
    if (approve != null) {
      id = 2131361960;
      TextView authzTitleText = (TextView) ViewBindings.a(id, rootView);
      if (authzTitleText != null) {
        id = 2131361961;
        LinearLayoutCompat container1 = (LinearLayoutCompat) ViewBindings.a(id, rootView);
        if (container1 != null) {
          id = 2131362447;
          TextView dappName = (TextView) ViewBindings.a(id, rootView);
          if (dappName != null) {
            id = 2131362663;
            ImageFilterView icon = (ImageFilterView) ViewBindings.a(id, rootView);
            if (icon != null) {
              id = 2131363099;
              TextView origin = (TextView) ViewBindings.a(id, rootView);
              if (origin != null) {
                id = 2131363251;
                TextView pollingAddress = (TextView) ViewBindings.a(id, rootView);
                if (pollingAddress != null) {
                  id = 2131363328;
                  LinearLayout pollingRoot = (LinearLayout) ViewBindings.a(id, rootView);
                  if (pollingRoot != null) {
                    id = 2131363360;
                    ImageView pollingToggle = (ImageView) ViewBindings.a(id, rootView);
                    if (pollingToggle != null) {
                      id = 2131363361;
                      LinearLayoutCompat txtDialogContent1 = (LinearLayoutCompat) ViewBindings.a(id, rootView);
                      if (txtDialogContent1 != null) {
                        id = 2131363362;
                        LinearLayoutCompat txtDialogContent2 = (LinearLayoutCompat) ViewBindings.a(id, rootView);
                        if (txtDialogContent2 != null) {
                          id = 2131363363;
                          TextView txtDialogContentTitle1 = (TextView) ViewBindings.a(id, rootView);
                          if (txtDialogContentTitle1 != null) {
                            id = 2131363364;
                            ConstraintLayout txtDialogContentTitleRoot1 = (ConstraintLayout) ViewBindings.a(id, rootView);
                            if (txtDialogContentTitleRoot1 != null) {
                              id = 2131363385;
                              TextView txtDialogContentTitleText2 = (TextView) ViewBindings.a(id, rootView);
                              if (txtDialogContentTitleText2 != null) {
                                id = 2131363386;
                                TextView txtDialogContentTitleText3 = (TextView) ViewBindings.a(id, rootView);
                                if (txtDialogContentTitleText3 != null) {
                                  id = 2131363387;
                                  LinearLayoutCompat txtDialogContentTitleTextRoot3 = (LinearLayoutCompat) ViewBindings.a(id, rootView);
                                  if (txtDialogContentTitleTextRoot3 != null) {
                                    id = 2131363601;
                                    // The seventeenth and final lookup; bind returns a binding
                                    // only if this result is non-null as well.
                                    TextView txtDialogContentTitleTextTips1 = (TextView) ViewBindings.a(id, rootView);
                                    if (txtDialogContentTitleTextTips1 != null) {
                                      // The seven TextView arguments and the four
                                      // LinearLayoutCompat arguments share types, so their order
                                      // must match the constructor's parameter order exactly or
                                      // fields would silently point at the wrong views.
                                      return new DialogFclAuthzBinding((CoordinatorLayout) rootView, approve, authzTitleText, container1, dappName, icon, origin, pollingAddress, pollingRoot, pollingToggle, txtDialogContent1, txtDialogContent2, txtDialogContentTitle1, txtDialogContentTitleRoot1, txtDialogContentTitleText2, txtDialogContentTitleText3, txtDialogContentTitleTextRoot3);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached after any null result. For example, if the origin lookup fails, id still holds the
    // value assigned just before it, and getResourceName turns that into the reported name; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind need no throws clause or catch to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
