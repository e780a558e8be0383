package app.brawl.tagdialog;

import android.app.Dialog;

import androidx.annotation.Nullable;

import app.booster2.ActionDispatcher;

import app.log.VerificationLogger;

public abstract class TagDialogHolder {
	public static final VerificationLogger logger = new VerificationLogger("BrawlStarsChangeTagDialLog");
	/**
	 * May be null until assigned, so check it before each use.
	 */
	@Nullable
	public static ActionDispatcher helper;
	public static Dialog dialog;
	/** The open change-tag dialog's confirm listener (tool id, tag); cleared when the dialog closes. */
	public static kotlin.jvm.functions.Function2<String, String, kotlin.Unit> listener;
}
