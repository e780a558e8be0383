/*
 * Integer IDs for style and theme resources, one static field each. The Theme_ names group the
 * themes, but each field is a separate ID and is not final, so its value is read from this class
 * at run time.
 */
package com.obsator;

public final class R$style {
	public static int ActivityTranslucent = 2132017152;

	/**
	 * BoostMilestoneReqLabelDone and BoostMilestoneReqLabelTodo are two styles with consecutive
	 * IDs. Showing one state or the other means choosing between these two fields.
	 */
	public static int BoostMilestoneReqLabelDone = 2132017466;

	public static int BoostMilestoneReqLabelTodo = 2132017467;

	public static int BoostTopRewardLabel = 2132017468;

	/**
	 * The bottom dialog and bottom sheet styles come as animation and theme pairs, four
	 * consecutive IDs from 2132017469 to 2132017472.
	 */
	public static int BottomDialogAnimation = 2132017469;

	public static int BottomDialogTheme = 2132017470;

	public static int BottomSheetAnimation = 2132017471;

	public static int BottomSheetDialogTheme = 2132017472;

	public static int CustomDialogTheme = 2132017476;

	public static int DialogAnimation = 2132017484;

	public static int DialogTranslucentNoTitle = 2132017485;

	public static int MainToolbarTitleStyle = 2132017525;

	public static int SwitchCompatStyle = 2132017754;

	public static int TabTextStyle = 2132017755;

	public static int Theme_Hellosudandroid = 2132017939;

	public static int Theme_Main = 2132017945;

	public static int Theme_MiniGameLaunchLoading = 2132018110;

	public static int Theme_MiniGameShortcutEntry = 2132018112;

	/**
	 * Theme_PZTheme and its AppBarOverlay, NoActionBar and PopupOverlay variants are four
	 * consecutive IDs. Each variant is its own style and is selected by its own field.
	 */
	public static int Theme_PZTheme = 2132018113;

	public static int Theme_PZTheme_AppBarOverlay = 2132018114;

	public static int Theme_PZTheme_NoActionBar = 2132018115;

	public static int Theme_PZTheme_PopupOverlay = 2132018116;

	public static int Theme_VpnGuideDialog = 2132018119;

	/**
	 * ToolbarTitleErrorStyle and ToolbarTitleStyle are adjacent IDs, separate from
	 * MainToolbarTitleStyle.
	 */
	public static int ToolbarTitleErrorStyle = 2132018283;

	public static int ToolbarTitleStyle = 2132018284;

	public static int Yes_Splash = 2132018795;

	/**
	 * Private and never called, so the class is only a holder of static fields.
	 */
	private R$style() {
	}
}
