package com.teltatra.javataxi.hanok.fra;

import androidx.fragment.app.DialogFragment;

/**
 * Loading dialog FragmentKtMap closes when the 0x77 callback reply arrives.
 */
public class FraDialogLoadingMSG extends DialogFragment {
}
