/*
 * Inflates the backup screen, optionally attaches it to a parent, and binds three pairs, each an
 * option view and its list. Each of the six children is resolved by find, so a null result throws
 * NullPointerException during inflate.
 */
package com.torriria.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torriria.wallet.R;

/**
 * The backup screen: per kind of backup, the option that starts one and the list of those made.
 */
public final class ActivityWalletBackupBinding implements ViewBinding {
    public final ScrollView rootView;
    public final View deviceBackupView;
    public final RecyclerView deviceBackupList;
    public final View multiBackupView;
    public final RecyclerView backupList;
    public final View recoveryPhraseView;
    public final RecyclerView seedPhraseList;

    private ActivityWalletBackupBinding(ScrollView rootView, View deviceBackupView, RecyclerView deviceBackupList, View multiBackupView, RecyclerView backupList, View recoveryPhraseView, RecyclerView seedPhraseList) {
        this.rootView = rootView;
        this.deviceBackupView = deviceBackupView;
        this.deviceBackupList = deviceBackupList;
        this.multiBackupView = multiBackupView;
        this.backupList = backupList;
        this.recoveryPhraseView = recoveryPhraseView;
        this.seedPhraseList = seedPhraseList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. With true, addView is called on the
     * null parent and throws NullPointerException.
     */
    public static ActivityWalletBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply the root's layout
        // params while the return value stays this root. Passing true to inflate instead would
        // return the parent, which would break the ScrollView cast below.
        View root = inflater.inflate(R.layout.activity_wallet_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ScrollView, or the cast throws ClassCastException. The three option
        // fields are plain View, so any view type under those ids is accepted, while the lists
        // must be RecyclerView.
        return new ActivityWalletBackupBinding((ScrollView) root, find(root, R.id.device_backup_view), find(root, R.id.device_backup_list), find(root, R.id.multi_backup_view), find(root, R.id.backup_list), find(root, R.id.recovery_phrase_view), find(root, R.id.seed_phrase_list));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.a(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
