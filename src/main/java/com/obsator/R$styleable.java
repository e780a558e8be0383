/*
 * Attribute arrays for custom views, each paired with index fields that give a position in the
 * array. Each array lists attribute IDs equal to fields in R$attr, and each index field named
 * View_attr holds that attribute's position in the View array. For example,
 * RoundRectLinearLayout_radius = 4 points at 2130969827, the same value as R$attr.radius. Changing
 * an array's order without changing its indexes would make an index read a different attribute.
 */
package com.obsator;

public final class R$styleable {
	/**
	 * Index 0 into BoostProgressNodeView, whose only entry is 2130968734, the value of
	 * R$attr.boostMilestone.
	 */
	public static int BoostProgressNodeView_boostMilestone = 0;

	/**
	 * Index 0 into BoostTimeSectionView, whose only entry is 2130968733, the value of
	 * R$attr.boostAdsWatched.
	 */
	public static int BoostTimeSectionView_boostAdsWatched = 0;

	/**
	 * Indexes 0 to 4 for RoundRectLinearLayout follow the array order: border_color,
	 * border_dash_gap, border_dash_width, border_size, radius.
	 */
	public static int RoundRectLinearLayout_border_color = 0;

	public static int RoundRectLinearLayout_border_dash_gap = 1;

	public static int RoundRectLinearLayout_border_dash_width = 2;

	public static int RoundRectLinearLayout_border_size = 3;

	public static int RoundRectLinearLayout_radius = 4;

	/**
	 * Indexes 0 to 13 for RoundTextView line up with the fourteen rv_ attribute values in the
	 * array. For example, index 10, rv_strokeColor, holds 2130969866, which equals
	 * R$attr.rv_strokeColor.
	 */
	public static int RoundTextView_rv_backgroundColor = 0;

	public static int RoundTextView_rv_backgroundPressColor = 1;

	public static int RoundTextView_rv_cornerRadius = 2;

	public static int RoundTextView_rv_cornerRadius_BL = 3;

	public static int RoundTextView_rv_cornerRadius_BR = 4;

	public static int RoundTextView_rv_cornerRadius_TL = 5;

	public static int RoundTextView_rv_cornerRadius_TR = 6;

	public static int RoundTextView_rv_isRadiusHalfHeight = 7;

	public static int RoundTextView_rv_isRippleEnable = 8;

	public static int RoundTextView_rv_isWidthHeightEqual = 9;

	public static int RoundTextView_rv_strokeColor = 10;

	public static int RoundTextView_rv_strokePressColor = 11;

	public static int RoundTextView_rv_strokeWidth = 12;

	public static int RoundTextView_rv_textPressColor = 13;

	/**
	 * Index 0 into VIPEntryCardView, whose only entry is 2130970286, the value of
	 * R$attr.vipLargeCard.
	 */
	public static int VIPEntryCardView_vipLargeCard = 0;

	public static int[] BoostProgressNodeView = new int[] { 2130968734 };

	public static int[] BoostTimeSectionView = new int[] { 2130968733 };

	/**
	 * Five entries in ascending order. Positions 0 to 3 are the border_ attributes 2130968738 to
	 * 2130968741, and position 4 is radius.
	 */
	public static int[] RoundRectLinearLayout = new int[] { 2130968738, 2130968739, 2130968740, 2130968741, 2130969827 };

	/**
	 * Fourteen consecutive values from 2130969856 to 2130969869, so position n holds 2130969856
	 * plus n. For example, position 13 holds 2130969869, which is rv_textPressColor.
	 */
	public static int[] RoundTextView = new int[] { 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869 };

	public static int[] VIPEntryCardView = new int[] { 2130970286 };

	/**
	 * Private and never called, so the arrays and indexes are reached only statically.
	 */
	private R$styleable() {
	}
}
