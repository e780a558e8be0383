package app.dialog;

import app.brawl.tagdialog.TagDialogHolder;

/**
 * The change-tag dialog's holder under the name SearchBoxClickListener uses: its static dialog and
 * logger are TagDialogHolder's own (inherited), so both names reach the one open dialog.
 */
public abstract class DialogHolder extends TagDialogHolder {
}
