/*
 * Checks the app's view-binding classes. Each binding is built either by its inflate method or by
 * bind on a view inflated without a parent. Every public view field must then be set, and bind
 * must fail with a message that names a view missing from the layout. assertAllViewsSet checks the
 * fields by reflection, so a layout change that drops a referenced view is caught without listing
 * the fields here.
 */
package com.torriria.wallet.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torriria.wallet.R;
import com.torriria.wallet.page.main.MainActivity;
import com.torriria.wallet.widgets.TransactionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    private LayoutInflater inflater;

    @Before
    public void startApp() {
        // Only the started activity's inflater is kept, so layouts inflate with its context and
        // theme.
        inflater = Robolectric.buildActivity(MainActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void sendConfirmDialogInflatesWithEveryView() throws Exception {
        DialogSendConfirmBinding binding = DialogSendConfirmBinding.inflate(inflater);
        // The confirm button must be the app's own TransactionButton, not a plain view.
        assertTrue(binding.confirmButton instanceof TransactionButton);
        assertSame(binding.receiverEmoji, binding.rootView.findViewById(2131363611));
        assertAllViewsSet(binding);
    }

    @Test
    public void everyBindingWithLookupsFindsItsViews() throws Exception {
        // Some bindings come from their own inflate method and the rest from bind on a view
        // already inflated, and all of them get the same field check.
        Object[] inflated = {
                ActivityBackupRecoveryPhraseBinding.inflate(inflater), DialogFclSignMessageBinding.inflate(inflater),
                DialogRecentHistoryBinding.inflate(inflater), DialogSelectTokenBinding.inflate(inflater),
                DialogWalletConfirmationBinding.inflate(inflater), FragmentRestoreErrorBinding.inflate(inflater),
                FragmentRestorePinCodeBinding.inflate(inflater),
                ActivitySwapBinding.bind(inflate(R.layout.activity_swap)),
                DialogFclAuthzBinding.bind(inflate(R.layout.dialog_fcl_authz)),
                DialogLinkAccountBinding.bind(inflate(R.layout.dialog_link_account)),
                ItemAccountListDialogBinding.bind(inflate(R.layout.item_account_list_dialog)),
                ItemAddressBookPersonBinding.bind(inflate(R.layout.item_address_book_person)),
                ItemDappCategoryBinding.bind(inflate(R.layout.item_dapp_category)),
                ItemNftListCollectionTitleBinding.bind(inflate(R.layout.item_nft_list_collection_title)),
                ItemTokenListBinding.bind(inflate(R.layout.item_token_list)),
                ItemWalletConnectSessionBinding.bind(inflate(R.layout.item_wallet_connect_session)),
                LayoutSendAddressSelectBinding.bind(inflate(R.layout.layout_send_address_select)),
                LayoutStakingDetailStateBinding.bind(inflate(R.layout.layout_staking_detail_state)),
                LayoutWalletAccountItemBinding.bind(inflate(R.layout.layout_wallet_account_item)),
                LayoutWalletCoordinatorHeaderBinding.bind(inflate(R.layout.layout_wallet_coordinator_header)),
        };
        for (Object binding : inflated) {
            assertAllViewsSet(binding);
        }
    }

    @Test
    public void aMissingViewIsNamedById() {
        ViewGroup root = (ViewGroup) inflate(R.layout.item_token_list);
        // The view is removed from the root itself, so bind must miss it and throw; the message
        // names the view by its full resource name, not its number.
        root.removeView(root.findViewById(2131363393));
        try {
            ItemTokenListBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.torriria.wallet:id/badge_view", e.getMessage());
        }
        ViewGroup card = (ViewGroup) inflate(R.layout.item_dapp_category);
        // removeView drops only a direct child, so title_text has to sit directly in the card's
        // first child for this to remove it; otherwise bind succeeds and fail() ends the test.
        // Only the end of the message is checked.
        ViewGroup column = (ViewGroup) card.getChildAt(0);
        column.removeView(column.findViewById(R.id.title_text));
        try {
            ItemDappCategoryBinding.bind(card);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/title_text"));
        }
    }

    private View inflate(int layoutId) {
        // With no parent and attachToRoot false, the view comes back on its own, as bind expects.
        return inflater.inflate(layoutId, null, false);
    }

    private static void assertAllViewsSet(Object binding) throws IllegalAccessException {
        // getFields lists public fields, inherited ones included. Only non-static fields of a View
        // type are checked, so fields of other types pass unchecked; a null one fails with its
        // class and field name.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }
}
