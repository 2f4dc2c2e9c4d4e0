/*
 * Runs setup when a dialog appears, chosen by caseId. With 0 it hands the bottom sheet and the
 * typed-data dialog to EVMSignTypedDataDialog.onDialogShow. Any other value colours the positive
 * and negative buttons of an Instabug alert, and when AccessibilityUtils.a() holds, it also sets
 * their descriptions and the title's accessibility.
 */
package com.torriria.wallet.widgets.webview.evm.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.library.util.AccessibilityUtils;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int caseId;
    /**
     * Holds a BottomSheetDialog for case 0 and an InstabugAlertDialog.Builder otherwise, so the
     * caller must pair it with caseId.
     */
    public final Object sourceObject;
    /**
     * Holds an EVMSignTypedDataDialog for case 0 and an AlertDialog otherwise, since a mismatch
     * throws ClassCastException in onShow.
     */
    public final Object targetObject;

    public DialogShowListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.sourceObject = obj;
        this.targetObject = obj2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.caseId) {
            case 0:
                EVMSignTypedDataDialog.onDialogShow((BottomSheetDialog) this.sourceObject, (EVMSignTypedDataDialog) this.targetObject, dialogInterface);
                return;
            default:
                InstabugAlertDialog.Builder builder = (InstabugAlertDialog.Builder) this.sourceObject;
                AlertDialog alertDialog = (AlertDialog) this.targetObject;
                // A null builder throws NullPointerException here, before any button changes.
                builder.getClass();
                // -1 and -2 are the positive and negative button ids, and both get the same
                // colour.
                alertDialog.getButton(-1).setTextColor(InstabugCore.k());
                alertDialog.getButton(-2).setTextColor(InstabugCore.k());
                if (AccessibilityUtils.a()) {
                    alertDialog.getButton(-1).setContentDescription(builder.positiveButtonContentDescription);
                    alertDialog.getButton(-2).setContentDescription(builder.negativeButtonContentDescription);
                    TextView textView = (TextView) alertDialog.findViewById(R.id.alertTitle);
                    // The title may be missing from the layout, and these steps run only on API
                    // level 28 or newer.
                    if (textView != null && Build.VERSION.SDK_INT >= 28) {
                        // 1 marks the title as important for accessibility.
                        textView.setImportantForAccessibility(1);
                        com.google.android.exoplayer2.util.b.i(textView);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
