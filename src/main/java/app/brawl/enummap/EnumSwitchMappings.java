package app.brawl.enummap;

import androidx.constraintlayout.core.d_2;

public abstract class EnumSwitchMappings {
	public static final int[] $EnumSwitchMapping$0;
	public static final int[] $EnumSwitchMapping$1;

	// Maps enum ordinals to the branch indices used by switch statements.
	static {
		int[] mapping = new int[d_2.c(17).length];
		// Ordinals not listed here stay 0, which matches no case branch.
		mapping[4] = 1;
		mapping[1] = 2;
		$EnumSwitchMapping$0 = mapping;
		int[] secondMapping = new int[d_2.c(6).length];
		// Each index must be below that enum's value count, or class loading fails.
		secondMapping[2] = 1;
		secondMapping[3] = 2;
		secondMapping[1] = 3;
		secondMapping[0] = 4;
		$EnumSwitchMapping$1 = secondMapping;
	}
}
