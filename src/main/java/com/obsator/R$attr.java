/*
 * Integer IDs for custom view attributes. Several of these values reappear as entries of the
 * R$styleable arrays, which is how each view's attribute set links back to them.
 */
package com.obsator;

public final class R$attr {
	/**
	 * Same value as the single entry of R$styleable.BoostTimeSectionView.
	 */
	public static int boostAdsWatched = 2130968733;

	/**
	 * Same value as the single entry of R$styleable.BoostProgressNodeView.
	 */
	public static int boostMilestone = 2130968734;

	/**
	 * The four border_ attributes have consecutive values and, with radius, make up
	 * R$styleable.RoundRectLinearLayout in this order.
	 */
	public static int border_color = 2130968738;

	public static int border_dash_gap = 2130968739;

	public static int border_dash_width = 2130968740;

	public static int border_size = 2130968741;

	/**
	 * Equals entry 4 of R$styleable.RoundRectLinearLayout, which matches
	 * RoundRectLinearLayout_radius = 4.
	 */
	public static int radius = 2130969827;

	/**
	 * The fourteen rv_ attributes from here through rv_textPressColor have consecutive values and
	 * appear in the same order in R$styleable.RoundTextView.
	 */
	public static int rv_backgroundColor = 2130969856;

	public static int rv_backgroundPressColor = 2130969857;

	public static int rv_cornerRadius = 2130969858;

	public static int rv_cornerRadius_BL = 2130969859;

	public static int rv_cornerRadius_BR = 2130969860;

	public static int rv_cornerRadius_TL = 2130969861;

	public static int rv_cornerRadius_TR = 2130969862;

	public static int rv_isRadiusHalfHeight = 2130969863;

	public static int rv_isRippleEnable = 2130969864;

	public static int rv_isWidthHeightEqual = 2130969865;

	public static int rv_strokeColor = 2130969866;

	public static int rv_strokePressColor = 2130969867;

	public static int rv_strokeWidth = 2130969868;

	public static int rv_textPressColor = 2130969869;

	/**
	 * Same value as the single entry of R$styleable.VIPEntryCardView.
	 */
	public static int vipLargeCard = 2130970286;

	private R$attr() {
	}
}
