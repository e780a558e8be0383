/*
 * Holds a flat table of named integer values that other code reads by static field access; there
 * are no methods to call and no state beyond the fields themselves. Names follow plain string
 * order rather than numeric order, so mtp_dp10 comes right after mtp_dp1, and mtp_dp1_half only
 * appears after mtp_dp199_half. Values climb by exactly one from each declaration to the next,
 * from 0x7f0704fe on the first field to 0x7f0707d0 on the last, so name order and value order
 * agree. Every field is static but not final, so each read fetches the field's current value at
 * run time instead of a constant folded into the reading class when it is compiled.
 */
package com.dallevex.mtp.dimens;

/**
 * The final modifier blocks subclassing, so the fields are reached only as R$dimen.name. The
 * dollar sign is an ordinary Java identifier character here, since this is a top-level class
 * declared in its own file.
 */
public final class R$dimen {

	/**
	 * The private constructor stops any instance being created from outside, which suits a class
	 * whose members are all static; code inside the class could still call it, but none does.
	 */
	private R$dimen() {}
	/**
	 * First entry and lowest value, 0x7f0704fe. Because the field is not final, its value is not a
	 * constant expression, so it cannot serve as a switch case label or an annotation element
	 * value, and assigning to it would change what every later reader sees.
	 */
	public static int mtp_dp0 = 0x7f0704fe;
	/**
	 * One past the line above: 0x7f0704fe + 1 = 0x7f0704ff. mtp_dp0 sorts before mtp_dp0_half
	 * because, after the shared prefix mtp_dp0, the shorter string comes first.
	 */
	public static int mtp_dp0_half = 0x7f0704ff;
	/**
	 * The increment carries across a byte here: 0x7f0704ff + 1 = 0x7f070500. Both the lowest byte
	 * and the byte above it change, so comparing entries by their low byte alone would give wrong
	 * results.
	 */
	public static int mtp_dp1 = 0x7f070500;
	/**
	 * mtp_dp10 follows mtp_dp1 directly, ahead of mtp_dp1_half, because at the first differing
	 * character '0' (code 48) is lower than '_' (code 95). The same rule puts every name that
	 * extends mtp_dp1 with a digit ahead of mtp_dp1_half.
	 */
	public static int mtp_dp10 = 0x7f070501;
	/**
	 * mtp_dp100 follows mtp_dp10 because mtp_dp10 is a prefix of it, and a prefix sorts first; its
	 * value is 0x7f070502.
	 */
	public static int mtp_dp100 = 0x7f070502;
	/**
	 * mtp_dp100_half comes before mtp_dp101: after mtp_dp10 the next characters are '0' and '1',
	 * and '0' is lower, so the whole 100 pair sorts ahead of 101.
	 */
	public static int mtp_dp100_half = 0x7f070503;
	public static int mtp_dp101 = 0x7f070504;
	public static int mtp_dp101_half = 0x7f070505;
	public static int mtp_dp102 = 0x7f070506;
	public static int mtp_dp102_half = 0x7f070507;
	public static int mtp_dp103 = 0x7f070508;
	public static int mtp_dp103_half = 0x7f070509;
	public static int mtp_dp104 = 0x7f07050a;
	public static int mtp_dp104_half = 0x7f07050b;
	public static int mtp_dp105 = 0x7f07050c;
	public static int mtp_dp105_half = 0x7f07050d;
	public static int mtp_dp106 = 0x7f07050e;
	public static int mtp_dp106_half = 0x7f07050f;
	public static int mtp_dp107 = 0x7f070510;
	public static int mtp_dp107_half = 0x7f070511;
	public static int mtp_dp108 = 0x7f070512;
	public static int mtp_dp108_half = 0x7f070513;
	public static int mtp_dp109 = 0x7f070514;
	public static int mtp_dp109_half = 0x7f070515;
	/**
	 * mtp_dp10_half lands after mtp_dp109_half, at 0x7f070516. Comparing the two names at the
	 * character after mtp_dp10 sets '_' (95) against '9' (57), and the digit sorts first. Each run
	 * that starts with a two-digit name therefore ends with that name's _half entry.
	 */
	public static int mtp_dp10_half = 0x7f070516;
	/**
	 * mtp_dp11 opens the next run at 0x7f070517, one past 0x7f070516 above; mtp_dp110 to mtp_dp119
	 * and their _half entries come before mtp_dp11_half.
	 */
	public static int mtp_dp11 = 0x7f070517;
	public static int mtp_dp110 = 0x7f070518;
	public static int mtp_dp110_half = 0x7f070519;
	public static int mtp_dp111 = 0x7f07051a;
	public static int mtp_dp111_half = 0x7f07051b;
	public static int mtp_dp112 = 0x7f07051c;
	public static int mtp_dp112_half = 0x7f07051d;
	public static int mtp_dp113 = 0x7f07051e;
	public static int mtp_dp113_half = 0x7f07051f;
	public static int mtp_dp114 = 0x7f070520;
	public static int mtp_dp114_half = 0x7f070521;
	public static int mtp_dp115 = 0x7f070522;
	public static int mtp_dp115_half = 0x7f070523;
	public static int mtp_dp116 = 0x7f070524;
	public static int mtp_dp116_half = 0x7f070525;
	public static int mtp_dp117 = 0x7f070526;
	public static int mtp_dp117_half = 0x7f070527;
	public static int mtp_dp118 = 0x7f070528;
	public static int mtp_dp118_half = 0x7f070529;
	public static int mtp_dp119 = 0x7f07052a;
	public static int mtp_dp119_half = 0x7f07052b;
	/**
	 * Closing entry of the mtp_dp11 run, at 0x7f07052c: that is 0x15, or 21 steps, past
	 * 0x7f070517, across 22 declarations.
	 */
	public static int mtp_dp11_half = 0x7f07052c;
	/**
	 * A run for a two-digit name spans 22 declarations: the name itself, its ten three-digit
	 * extensions each followed by a _half entry, and its own _half entry. Here that covers
	 * 0x7f07052d to 0x7f070542.
	 */
	public static int mtp_dp12 = 0x7f07052d;
	public static int mtp_dp120 = 0x7f07052e;
	public static int mtp_dp120_half = 0x7f07052f;
	public static int mtp_dp121 = 0x7f070530;
	public static int mtp_dp121_half = 0x7f070531;
	public static int mtp_dp122 = 0x7f070532;
	public static int mtp_dp122_half = 0x7f070533;
	public static int mtp_dp123 = 0x7f070534;
	public static int mtp_dp123_half = 0x7f070535;
	public static int mtp_dp124 = 0x7f070536;
	public static int mtp_dp124_half = 0x7f070537;
	public static int mtp_dp125 = 0x7f070538;
	public static int mtp_dp125_half = 0x7f070539;
	public static int mtp_dp126 = 0x7f07053a;
	public static int mtp_dp126_half = 0x7f07053b;
	public static int mtp_dp127 = 0x7f07053c;
	public static int mtp_dp127_half = 0x7f07053d;
	public static int mtp_dp128 = 0x7f07053e;
	public static int mtp_dp128_half = 0x7f07053f;
	public static int mtp_dp129 = 0x7f070540;
	public static int mtp_dp129_half = 0x7f070541;
	/**
	 * 0x7f07052d + 0x15 = 0x7f070542, matching the 22-declaration run length worked out at the
	 * start of this run.
	 */
	public static int mtp_dp12_half = 0x7f070542;
	public static int mtp_dp13 = 0x7f070543;
	public static int mtp_dp130 = 0x7f070544;
	public static int mtp_dp130_half = 0x7f070545;
	public static int mtp_dp131 = 0x7f070546;
	public static int mtp_dp131_half = 0x7f070547;
	public static int mtp_dp132 = 0x7f070548;
	public static int mtp_dp132_half = 0x7f070549;
	public static int mtp_dp133 = 0x7f07054a;
	public static int mtp_dp133_half = 0x7f07054b;
	public static int mtp_dp134 = 0x7f07054c;
	public static int mtp_dp134_half = 0x7f07054d;
	public static int mtp_dp135 = 0x7f07054e;
	public static int mtp_dp135_half = 0x7f07054f;
	public static int mtp_dp136 = 0x7f070550;
	public static int mtp_dp136_half = 0x7f070551;
	public static int mtp_dp137 = 0x7f070552;
	public static int mtp_dp137_half = 0x7f070553;
	public static int mtp_dp138 = 0x7f070554;
	public static int mtp_dp138_half = 0x7f070555;
	public static int mtp_dp139 = 0x7f070556;
	public static int mtp_dp139_half = 0x7f070557;
	public static int mtp_dp13_half = 0x7f070558;
	/**
	 * Within a run, a three-digit name can be located from its run's start. For the run that
	 * begins here at 0x7f070559, the first extension, mtp_dp140, is 0x7f07055a.
	 */
	public static int mtp_dp14 = 0x7f070559;
	public static int mtp_dp140 = 0x7f07055a;
	public static int mtp_dp140_half = 0x7f07055b;
	public static int mtp_dp141 = 0x7f07055c;
	public static int mtp_dp141_half = 0x7f07055d;
	public static int mtp_dp142 = 0x7f07055e;
	public static int mtp_dp142_half = 0x7f07055f;
	public static int mtp_dp143 = 0x7f070560;
	public static int mtp_dp143_half = 0x7f070561;
	public static int mtp_dp144 = 0x7f070562;
	public static int mtp_dp144_half = 0x7f070563;
	public static int mtp_dp145 = 0x7f070564;
	public static int mtp_dp145_half = 0x7f070565;
	public static int mtp_dp146 = 0x7f070566;
	public static int mtp_dp146_half = 0x7f070567;
	/**
	 * Worked example of that rule: mtp_dp147 = 0x7f07055a + 2 × 7 = 0x7f070568, since each earlier
	 * extension in the run uses two values, one for the name and one for its _half entry.
	 */
	public static int mtp_dp147 = 0x7f070568;
	public static int mtp_dp147_half = 0x7f070569;
	public static int mtp_dp148 = 0x7f07056a;
	public static int mtp_dp148_half = 0x7f07056b;
	public static int mtp_dp149 = 0x7f07056c;
	public static int mtp_dp149_half = 0x7f07056d;
	/**
	 * 0x7f070559 + 0x15 = 0x7f07056e closes the mtp_dp14 run.
	 */
	public static int mtp_dp14_half = 0x7f07056e;
	public static int mtp_dp15 = 0x7f07056f;
	public static int mtp_dp150 = 0x7f070570;
	public static int mtp_dp150_half = 0x7f070571;
	public static int mtp_dp151 = 0x7f070572;
	public static int mtp_dp151_half = 0x7f070573;
	public static int mtp_dp152 = 0x7f070574;
	public static int mtp_dp152_half = 0x7f070575;
	public static int mtp_dp153 = 0x7f070576;
	public static int mtp_dp153_half = 0x7f070577;
	public static int mtp_dp154 = 0x7f070578;
	public static int mtp_dp154_half = 0x7f070579;
	public static int mtp_dp155 = 0x7f07057a;
	public static int mtp_dp155_half = 0x7f07057b;
	public static int mtp_dp156 = 0x7f07057c;
	public static int mtp_dp156_half = 0x7f07057d;
	public static int mtp_dp157 = 0x7f07057e;
	public static int mtp_dp157_half = 0x7f07057f;
	public static int mtp_dp158 = 0x7f070580;
	public static int mtp_dp158_half = 0x7f070581;
	public static int mtp_dp159 = 0x7f070582;
	public static int mtp_dp159_half = 0x7f070583;
	public static int mtp_dp15_half = 0x7f070584;
	/**
	 * mtp_dp16 at 0x7f070585 is one past mtp_dp15_half at 0x7f070584, so consecutive runs leave no
	 * gaps between them.
	 */
	public static int mtp_dp16 = 0x7f070585;
	public static int mtp_dp160 = 0x7f070586;
	public static int mtp_dp160_half = 0x7f070587;
	public static int mtp_dp161 = 0x7f070588;
	public static int mtp_dp161_half = 0x7f070589;
	public static int mtp_dp162 = 0x7f07058a;
	public static int mtp_dp162_half = 0x7f07058b;
	public static int mtp_dp163 = 0x7f07058c;
	public static int mtp_dp163_half = 0x7f07058d;
	public static int mtp_dp164 = 0x7f07058e;
	public static int mtp_dp164_half = 0x7f07058f;
	public static int mtp_dp165 = 0x7f070590;
	public static int mtp_dp165_half = 0x7f070591;
	public static int mtp_dp166 = 0x7f070592;
	public static int mtp_dp166_half = 0x7f070593;
	public static int mtp_dp167 = 0x7f070594;
	public static int mtp_dp167_half = 0x7f070595;
	public static int mtp_dp168 = 0x7f070596;
	public static int mtp_dp168_half = 0x7f070597;
	public static int mtp_dp169 = 0x7f070598;
	public static int mtp_dp169_half = 0x7f070599;
	public static int mtp_dp16_half = 0x7f07059a;
	public static int mtp_dp17 = 0x7f07059b;
	public static int mtp_dp170 = 0x7f07059c;
	public static int mtp_dp170_half = 0x7f07059d;
	public static int mtp_dp171 = 0x7f07059e;
	public static int mtp_dp171_half = 0x7f07059f;
	public static int mtp_dp172 = 0x7f0705a0;
	public static int mtp_dp172_half = 0x7f0705a1;
	public static int mtp_dp173 = 0x7f0705a2;
	public static int mtp_dp173_half = 0x7f0705a3;
	public static int mtp_dp174 = 0x7f0705a4;
	public static int mtp_dp174_half = 0x7f0705a5;
	public static int mtp_dp175 = 0x7f0705a6;
	public static int mtp_dp175_half = 0x7f0705a7;
	public static int mtp_dp176 = 0x7f0705a8;
	public static int mtp_dp176_half = 0x7f0705a9;
	public static int mtp_dp177 = 0x7f0705aa;
	public static int mtp_dp177_half = 0x7f0705ab;
	public static int mtp_dp178 = 0x7f0705ac;
	public static int mtp_dp178_half = 0x7f0705ad;
	public static int mtp_dp179 = 0x7f0705ae;
	public static int mtp_dp179_half = 0x7f0705af;
	public static int mtp_dp17_half = 0x7f0705b0;
	public static int mtp_dp18 = 0x7f0705b1;
	public static int mtp_dp180 = 0x7f0705b2;
	public static int mtp_dp180_half = 0x7f0705b3;
	public static int mtp_dp181 = 0x7f0705b4;
	public static int mtp_dp181_half = 0x7f0705b5;
	public static int mtp_dp182 = 0x7f0705b6;
	public static int mtp_dp182_half = 0x7f0705b7;
	public static int mtp_dp183 = 0x7f0705b8;
	public static int mtp_dp183_half = 0x7f0705b9;
	public static int mtp_dp184 = 0x7f0705ba;
	public static int mtp_dp184_half = 0x7f0705bb;
	public static int mtp_dp185 = 0x7f0705bc;
	public static int mtp_dp185_half = 0x7f0705bd;
	public static int mtp_dp186 = 0x7f0705be;
	public static int mtp_dp186_half = 0x7f0705bf;
	public static int mtp_dp187 = 0x7f0705c0;
	public static int mtp_dp187_half = 0x7f0705c1;
	public static int mtp_dp188 = 0x7f0705c2;
	public static int mtp_dp188_half = 0x7f0705c3;
	public static int mtp_dp189 = 0x7f0705c4;
	public static int mtp_dp189_half = 0x7f0705c5;
	public static int mtp_dp18_half = 0x7f0705c6;
	/**
	 * mtp_dp19 at 0x7f0705c7 opens the last run whose names begin with 1 followed by another
	 * digit.
	 */
	public static int mtp_dp19 = 0x7f0705c7;
	public static int mtp_dp190 = 0x7f0705c8;
	public static int mtp_dp190_half = 0x7f0705c9;
	public static int mtp_dp191 = 0x7f0705ca;
	public static int mtp_dp191_half = 0x7f0705cb;
	public static int mtp_dp192 = 0x7f0705cc;
	public static int mtp_dp192_half = 0x7f0705cd;
	public static int mtp_dp193 = 0x7f0705ce;
	public static int mtp_dp193_half = 0x7f0705cf;
	public static int mtp_dp194 = 0x7f0705d0;
	public static int mtp_dp194_half = 0x7f0705d1;
	public static int mtp_dp195 = 0x7f0705d2;
	public static int mtp_dp195_half = 0x7f0705d3;
	public static int mtp_dp196 = 0x7f0705d4;
	public static int mtp_dp196_half = 0x7f0705d5;
	public static int mtp_dp197 = 0x7f0705d6;
	public static int mtp_dp197_half = 0x7f0705d7;
	public static int mtp_dp198 = 0x7f0705d8;
	public static int mtp_dp198_half = 0x7f0705d9;
	public static int mtp_dp199 = 0x7f0705da;
	public static int mtp_dp199_half = 0x7f0705db;
	/**
	 * mtp_dp19_half at 0x7f0705dc is the last name made of mtp_dp1 plus a further digit, so
	 * mtp_dp1_half comes next.
	 */
	public static int mtp_dp19_half = 0x7f0705dc;
	/**
	 * mtp_dp1_half sits far from mtp_dp1 (0x7f070500). It takes 0x7f0705dd, 0xdd or 221 steps
	 * later, because the 220 entries for mtp_dp10 to mtp_dp199_half all sort before it; a name and
	 * its _half entry are not adjacent in value here.
	 */
	public static int mtp_dp1_half = 0x7f0705dd;
	/**
	 * mtp_dp2 at 0x7f0705de opens the block of names whose first digit is 2; this block runs in
	 * the same pattern as the block for 1, ending at mtp_dp2_half.
	 */
	public static int mtp_dp2 = 0x7f0705de;
	/**
	 * mtp_dp20 follows mtp_dp2 because mtp_dp2 is a prefix of mtp_dp20, which is in turn a prefix
	 * of mtp_dp200 on the next line.
	 */
	public static int mtp_dp20 = 0x7f0705df;
	public static int mtp_dp200 = 0x7f0705e0;
	public static int mtp_dp200_half = 0x7f0705e1;
	public static int mtp_dp201 = 0x7f0705e2;
	public static int mtp_dp201_half = 0x7f0705e3;
	public static int mtp_dp202 = 0x7f0705e4;
	public static int mtp_dp202_half = 0x7f0705e5;
	public static int mtp_dp203 = 0x7f0705e6;
	public static int mtp_dp203_half = 0x7f0705e7;
	public static int mtp_dp204 = 0x7f0705e8;
	public static int mtp_dp204_half = 0x7f0705e9;
	public static int mtp_dp205 = 0x7f0705ea;
	public static int mtp_dp205_half = 0x7f0705eb;
	public static int mtp_dp206 = 0x7f0705ec;
	public static int mtp_dp206_half = 0x7f0705ed;
	public static int mtp_dp207 = 0x7f0705ee;
	public static int mtp_dp207_half = 0x7f0705ef;
	public static int mtp_dp208 = 0x7f0705f0;
	public static int mtp_dp208_half = 0x7f0705f1;
	public static int mtp_dp209 = 0x7f0705f2;
	public static int mtp_dp209_half = 0x7f0705f3;
	public static int mtp_dp20_half = 0x7f0705f4;
	public static int mtp_dp21 = 0x7f0705f5;
	public static int mtp_dp210 = 0x7f0705f6;
	public static int mtp_dp210_half = 0x7f0705f7;
	public static int mtp_dp211 = 0x7f0705f8;
	public static int mtp_dp211_half = 0x7f0705f9;
	public static int mtp_dp212 = 0x7f0705fa;
	public static int mtp_dp212_half = 0x7f0705fb;
	public static int mtp_dp213 = 0x7f0705fc;
	public static int mtp_dp213_half = 0x7f0705fd;
	public static int mtp_dp214 = 0x7f0705fe;
	/**
	 * Last value before the next carry: 0x7f0705ff.
	 */
	public static int mtp_dp214_half = 0x7f0705ff;
	/**
	 * 0x7f0705ff + 1 = 0x7f070600 for mtp_dp215, a second carry into the third hex digit from the
	 * right. The top two bytes stay 0x7f07 on every field in this class, because the range ends at
	 * 0x7f0707d0.
	 */
	public static int mtp_dp215 = 0x7f070600;
	public static int mtp_dp215_half = 0x7f070601;
	public static int mtp_dp216 = 0x7f070602;
	public static int mtp_dp216_half = 0x7f070603;
	public static int mtp_dp217 = 0x7f070604;
	public static int mtp_dp217_half = 0x7f070605;
	public static int mtp_dp218 = 0x7f070606;
	public static int mtp_dp218_half = 0x7f070607;
	public static int mtp_dp219 = 0x7f070608;
	public static int mtp_dp219_half = 0x7f070609;
	public static int mtp_dp21_half = 0x7f07060a;
	public static int mtp_dp22 = 0x7f07060b;
	public static int mtp_dp220 = 0x7f07060c;
	public static int mtp_dp220_half = 0x7f07060d;
	public static int mtp_dp221 = 0x7f07060e;
	public static int mtp_dp221_half = 0x7f07060f;
	public static int mtp_dp222 = 0x7f070610;
	public static int mtp_dp222_half = 0x7f070611;
	public static int mtp_dp223 = 0x7f070612;
	public static int mtp_dp223_half = 0x7f070613;
	public static int mtp_dp224 = 0x7f070614;
	public static int mtp_dp224_half = 0x7f070615;
	public static int mtp_dp225 = 0x7f070616;
	public static int mtp_dp225_half = 0x7f070617;
	public static int mtp_dp226 = 0x7f070618;
	public static int mtp_dp226_half = 0x7f070619;
	public static int mtp_dp227 = 0x7f07061a;
	public static int mtp_dp227_half = 0x7f07061b;
	public static int mtp_dp228 = 0x7f07061c;
	public static int mtp_dp228_half = 0x7f07061d;
	public static int mtp_dp229 = 0x7f07061e;
	public static int mtp_dp229_half = 0x7f07061f;
	public static int mtp_dp22_half = 0x7f070620;
	public static int mtp_dp23 = 0x7f070621;
	public static int mtp_dp230 = 0x7f070622;
	public static int mtp_dp230_half = 0x7f070623;
	public static int mtp_dp231 = 0x7f070624;
	public static int mtp_dp231_half = 0x7f070625;
	public static int mtp_dp232 = 0x7f070626;
	public static int mtp_dp232_half = 0x7f070627;
	public static int mtp_dp233 = 0x7f070628;
	public static int mtp_dp233_half = 0x7f070629;
	public static int mtp_dp234 = 0x7f07062a;
	public static int mtp_dp234_half = 0x7f07062b;
	public static int mtp_dp235 = 0x7f07062c;
	public static int mtp_dp235_half = 0x7f07062d;
	public static int mtp_dp236 = 0x7f07062e;
	public static int mtp_dp236_half = 0x7f07062f;
	public static int mtp_dp237 = 0x7f070630;
	public static int mtp_dp237_half = 0x7f070631;
	public static int mtp_dp238 = 0x7f070632;
	public static int mtp_dp238_half = 0x7f070633;
	public static int mtp_dp239 = 0x7f070634;
	public static int mtp_dp239_half = 0x7f070635;
	public static int mtp_dp23_half = 0x7f070636;
	public static int mtp_dp24 = 0x7f070637;
	public static int mtp_dp240 = 0x7f070638;
	public static int mtp_dp240_half = 0x7f070639;
	public static int mtp_dp241 = 0x7f07063a;
	public static int mtp_dp241_half = 0x7f07063b;
	public static int mtp_dp242 = 0x7f07063c;
	public static int mtp_dp242_half = 0x7f07063d;
	public static int mtp_dp243 = 0x7f07063e;
	public static int mtp_dp243_half = 0x7f07063f;
	public static int mtp_dp244 = 0x7f070640;
	public static int mtp_dp244_half = 0x7f070641;
	public static int mtp_dp245 = 0x7f070642;
	public static int mtp_dp245_half = 0x7f070643;
	public static int mtp_dp246 = 0x7f070644;
	public static int mtp_dp246_half = 0x7f070645;
	public static int mtp_dp247 = 0x7f070646;
	public static int mtp_dp247_half = 0x7f070647;
	public static int mtp_dp248 = 0x7f070648;
	public static int mtp_dp248_half = 0x7f070649;
	public static int mtp_dp249 = 0x7f07064a;
	public static int mtp_dp249_half = 0x7f07064b;
	public static int mtp_dp24_half = 0x7f07064c;
	/**
	 * mtp_dp25 at 0x7f07064d equals mtp_dp2 at 0x7f0705de plus 1, plus five earlier runs of 22:
	 * 0x7f0705de + 1 + 110 = 0x7f07064d.
	 */
	public static int mtp_dp25 = 0x7f07064d;
	public static int mtp_dp250 = 0x7f07064e;
	public static int mtp_dp250_half = 0x7f07064f;
	public static int mtp_dp251 = 0x7f070650;
	public static int mtp_dp251_half = 0x7f070651;
	public static int mtp_dp252 = 0x7f070652;
	public static int mtp_dp252_half = 0x7f070653;
	public static int mtp_dp253 = 0x7f070654;
	public static int mtp_dp253_half = 0x7f070655;
	public static int mtp_dp254 = 0x7f070656;
	public static int mtp_dp254_half = 0x7f070657;
	public static int mtp_dp255 = 0x7f070658;
	public static int mtp_dp255_half = 0x7f070659;
	public static int mtp_dp256 = 0x7f07065a;
	public static int mtp_dp256_half = 0x7f07065b;
	public static int mtp_dp257 = 0x7f07065c;
	public static int mtp_dp257_half = 0x7f07065d;
	public static int mtp_dp258 = 0x7f07065e;
	public static int mtp_dp258_half = 0x7f07065f;
	public static int mtp_dp259 = 0x7f070660;
	public static int mtp_dp259_half = 0x7f070661;
	public static int mtp_dp25_half = 0x7f070662;
	public static int mtp_dp26 = 0x7f070663;
	public static int mtp_dp260 = 0x7f070664;
	public static int mtp_dp260_half = 0x7f070665;
	public static int mtp_dp261 = 0x7f070666;
	public static int mtp_dp261_half = 0x7f070667;
	public static int mtp_dp262 = 0x7f070668;
	public static int mtp_dp262_half = 0x7f070669;
	public static int mtp_dp263 = 0x7f07066a;
	public static int mtp_dp263_half = 0x7f07066b;
	public static int mtp_dp264 = 0x7f07066c;
	public static int mtp_dp264_half = 0x7f07066d;
	public static int mtp_dp265 = 0x7f07066e;
	public static int mtp_dp265_half = 0x7f07066f;
	public static int mtp_dp266 = 0x7f070670;
	public static int mtp_dp266_half = 0x7f070671;
	public static int mtp_dp267 = 0x7f070672;
	public static int mtp_dp267_half = 0x7f070673;
	public static int mtp_dp268 = 0x7f070674;
	public static int mtp_dp268_half = 0x7f070675;
	public static int mtp_dp269 = 0x7f070676;
	public static int mtp_dp269_half = 0x7f070677;
	public static int mtp_dp26_half = 0x7f070678;
	public static int mtp_dp27 = 0x7f070679;
	public static int mtp_dp270 = 0x7f07067a;
	public static int mtp_dp270_half = 0x7f07067b;
	public static int mtp_dp271 = 0x7f07067c;
	public static int mtp_dp271_half = 0x7f07067d;
	public static int mtp_dp272 = 0x7f07067e;
	public static int mtp_dp272_half = 0x7f07067f;
	public static int mtp_dp273 = 0x7f070680;
	public static int mtp_dp273_half = 0x7f070681;
	public static int mtp_dp274 = 0x7f070682;
	public static int mtp_dp274_half = 0x7f070683;
	public static int mtp_dp275 = 0x7f070684;
	public static int mtp_dp275_half = 0x7f070685;
	public static int mtp_dp276 = 0x7f070686;
	public static int mtp_dp276_half = 0x7f070687;
	public static int mtp_dp277 = 0x7f070688;
	public static int mtp_dp277_half = 0x7f070689;
	public static int mtp_dp278 = 0x7f07068a;
	public static int mtp_dp278_half = 0x7f07068b;
	public static int mtp_dp279 = 0x7f07068c;
	public static int mtp_dp279_half = 0x7f07068d;
	public static int mtp_dp27_half = 0x7f07068e;
	public static int mtp_dp28 = 0x7f07068f;
	public static int mtp_dp280 = 0x7f070690;
	public static int mtp_dp280_half = 0x7f070691;
	public static int mtp_dp281 = 0x7f070692;
	public static int mtp_dp281_half = 0x7f070693;
	public static int mtp_dp282 = 0x7f070694;
	public static int mtp_dp282_half = 0x7f070695;
	public static int mtp_dp283 = 0x7f070696;
	public static int mtp_dp283_half = 0x7f070697;
	public static int mtp_dp284 = 0x7f070698;
	public static int mtp_dp284_half = 0x7f070699;
	public static int mtp_dp285 = 0x7f07069a;
	public static int mtp_dp285_half = 0x7f07069b;
	public static int mtp_dp286 = 0x7f07069c;
	public static int mtp_dp286_half = 0x7f07069d;
	public static int mtp_dp287 = 0x7f07069e;
	public static int mtp_dp287_half = 0x7f07069f;
	public static int mtp_dp288 = 0x7f0706a0;
	public static int mtp_dp288_half = 0x7f0706a1;
	public static int mtp_dp289 = 0x7f0706a2;
	public static int mtp_dp289_half = 0x7f0706a3;
	public static int mtp_dp28_half = 0x7f0706a4;
	public static int mtp_dp29 = 0x7f0706a5;
	public static int mtp_dp290 = 0x7f0706a6;
	public static int mtp_dp290_half = 0x7f0706a7;
	public static int mtp_dp291 = 0x7f0706a8;
	public static int mtp_dp291_half = 0x7f0706a9;
	public static int mtp_dp292 = 0x7f0706aa;
	public static int mtp_dp292_half = 0x7f0706ab;
	public static int mtp_dp293 = 0x7f0706ac;
	public static int mtp_dp293_half = 0x7f0706ad;
	public static int mtp_dp294 = 0x7f0706ae;
	public static int mtp_dp294_half = 0x7f0706af;
	public static int mtp_dp295 = 0x7f0706b0;
	public static int mtp_dp295_half = 0x7f0706b1;
	public static int mtp_dp296 = 0x7f0706b2;
	public static int mtp_dp296_half = 0x7f0706b3;
	public static int mtp_dp297 = 0x7f0706b4;
	public static int mtp_dp297_half = 0x7f0706b5;
	public static int mtp_dp298 = 0x7f0706b6;
	public static int mtp_dp298_half = 0x7f0706b7;
	public static int mtp_dp299 = 0x7f0706b8;
	public static int mtp_dp299_half = 0x7f0706b9;
	public static int mtp_dp29_half = 0x7f0706ba;
	/**
	 * mtp_dp2_half at 0x7f0706bb is 0xdd, or 221 steps, after mtp_dp2 at 0x7f0705de. This is the
	 * same gap as between mtp_dp1 and mtp_dp1_half, since both blocks hold ten runs of 22 entries
	 * between their first name and their own _half entry.
	 */
	public static int mtp_dp2_half = 0x7f0706bb;
	/**
	 * mtp_dp3 at 0x7f0706bc opens the block for 3, whose three-digit names stop at mtp_dp360.
	 */
	public static int mtp_dp3 = 0x7f0706bc;
	/**
	 * mtp_dp30 at 0x7f0706bd follows the prefix rule: mtp_dp3, then mtp_dp30, then mtp_dp300.
	 */
	public static int mtp_dp30 = 0x7f0706bd;
	public static int mtp_dp300 = 0x7f0706be;
	public static int mtp_dp300_half = 0x7f0706bf;
	public static int mtp_dp301 = 0x7f0706c0;
	public static int mtp_dp301_half = 0x7f0706c1;
	public static int mtp_dp302 = 0x7f0706c2;
	public static int mtp_dp302_half = 0x7f0706c3;
	public static int mtp_dp303 = 0x7f0706c4;
	public static int mtp_dp303_half = 0x7f0706c5;
	public static int mtp_dp304 = 0x7f0706c6;
	public static int mtp_dp304_half = 0x7f0706c7;
	public static int mtp_dp305 = 0x7f0706c8;
	public static int mtp_dp305_half = 0x7f0706c9;
	public static int mtp_dp306 = 0x7f0706ca;
	public static int mtp_dp306_half = 0x7f0706cb;
	public static int mtp_dp307 = 0x7f0706cc;
	public static int mtp_dp307_half = 0x7f0706cd;
	public static int mtp_dp308 = 0x7f0706ce;
	public static int mtp_dp308_half = 0x7f0706cf;
	public static int mtp_dp309 = 0x7f0706d0;
	public static int mtp_dp309_half = 0x7f0706d1;
	public static int mtp_dp30_half = 0x7f0706d2;
	public static int mtp_dp31 = 0x7f0706d3;
	public static int mtp_dp310 = 0x7f0706d4;
	public static int mtp_dp310_half = 0x7f0706d5;
	public static int mtp_dp311 = 0x7f0706d6;
	public static int mtp_dp311_half = 0x7f0706d7;
	public static int mtp_dp312 = 0x7f0706d8;
	public static int mtp_dp312_half = 0x7f0706d9;
	public static int mtp_dp313 = 0x7f0706da;
	public static int mtp_dp313_half = 0x7f0706db;
	public static int mtp_dp314 = 0x7f0706dc;
	public static int mtp_dp314_half = 0x7f0706dd;
	public static int mtp_dp315 = 0x7f0706de;
	public static int mtp_dp315_half = 0x7f0706df;
	public static int mtp_dp316 = 0x7f0706e0;
	public static int mtp_dp316_half = 0x7f0706e1;
	public static int mtp_dp317 = 0x7f0706e2;
	public static int mtp_dp317_half = 0x7f0706e3;
	public static int mtp_dp318 = 0x7f0706e4;
	public static int mtp_dp318_half = 0x7f0706e5;
	public static int mtp_dp319 = 0x7f0706e6;
	public static int mtp_dp319_half = 0x7f0706e7;
	public static int mtp_dp31_half = 0x7f0706e8;
	public static int mtp_dp32 = 0x7f0706e9;
	public static int mtp_dp320 = 0x7f0706ea;
	public static int mtp_dp320_half = 0x7f0706eb;
	public static int mtp_dp321 = 0x7f0706ec;
	public static int mtp_dp321_half = 0x7f0706ed;
	public static int mtp_dp322 = 0x7f0706ee;
	public static int mtp_dp322_half = 0x7f0706ef;
	public static int mtp_dp323 = 0x7f0706f0;
	public static int mtp_dp323_half = 0x7f0706f1;
	public static int mtp_dp324 = 0x7f0706f2;
	public static int mtp_dp324_half = 0x7f0706f3;
	public static int mtp_dp325 = 0x7f0706f4;
	public static int mtp_dp325_half = 0x7f0706f5;
	public static int mtp_dp326 = 0x7f0706f6;
	public static int mtp_dp326_half = 0x7f0706f7;
	public static int mtp_dp327 = 0x7f0706f8;
	public static int mtp_dp327_half = 0x7f0706f9;
	public static int mtp_dp328 = 0x7f0706fa;
	public static int mtp_dp328_half = 0x7f0706fb;
	public static int mtp_dp329 = 0x7f0706fc;
	public static int mtp_dp329_half = 0x7f0706fd;
	public static int mtp_dp32_half = 0x7f0706fe;
	/**
	 * Last value before the third carry: 0x7f0706ff for mtp_dp33.
	 */
	public static int mtp_dp33 = 0x7f0706ff;
	/**
	 * 0x7f0706ff + 1 = 0x7f070700 for mtp_dp330, the third carry into the third hex digit from the
	 * right.
	 */
	public static int mtp_dp330 = 0x7f070700;
	public static int mtp_dp330_half = 0x7f070701;
	public static int mtp_dp331 = 0x7f070702;
	public static int mtp_dp331_half = 0x7f070703;
	public static int mtp_dp332 = 0x7f070704;
	public static int mtp_dp332_half = 0x7f070705;
	public static int mtp_dp333 = 0x7f070706;
	public static int mtp_dp333_half = 0x7f070707;
	public static int mtp_dp334 = 0x7f070708;
	public static int mtp_dp334_half = 0x7f070709;
	public static int mtp_dp335 = 0x7f07070a;
	public static int mtp_dp335_half = 0x7f07070b;
	public static int mtp_dp336 = 0x7f07070c;
	public static int mtp_dp336_half = 0x7f07070d;
	public static int mtp_dp337 = 0x7f07070e;
	public static int mtp_dp337_half = 0x7f07070f;
	public static int mtp_dp338 = 0x7f070710;
	public static int mtp_dp338_half = 0x7f070711;
	public static int mtp_dp339 = 0x7f070712;
	public static int mtp_dp339_half = 0x7f070713;
	public static int mtp_dp33_half = 0x7f070714;
	public static int mtp_dp34 = 0x7f070715;
	public static int mtp_dp340 = 0x7f070716;
	public static int mtp_dp340_half = 0x7f070717;
	public static int mtp_dp341 = 0x7f070718;
	public static int mtp_dp341_half = 0x7f070719;
	public static int mtp_dp342 = 0x7f07071a;
	public static int mtp_dp342_half = 0x7f07071b;
	public static int mtp_dp343 = 0x7f07071c;
	public static int mtp_dp343_half = 0x7f07071d;
	public static int mtp_dp344 = 0x7f07071e;
	public static int mtp_dp344_half = 0x7f07071f;
	public static int mtp_dp345 = 0x7f070720;
	public static int mtp_dp345_half = 0x7f070721;
	public static int mtp_dp346 = 0x7f070722;
	public static int mtp_dp346_half = 0x7f070723;
	public static int mtp_dp347 = 0x7f070724;
	public static int mtp_dp347_half = 0x7f070725;
	public static int mtp_dp348 = 0x7f070726;
	public static int mtp_dp348_half = 0x7f070727;
	public static int mtp_dp349 = 0x7f070728;
	public static int mtp_dp349_half = 0x7f070729;
	public static int mtp_dp34_half = 0x7f07072a;
	/**
	 * mtp_dp35 at 0x7f07072b opens the last full 22-entry run in the table; it closes at
	 * 0x7f070740.
	 */
	public static int mtp_dp35 = 0x7f07072b;
	public static int mtp_dp350 = 0x7f07072c;
	public static int mtp_dp350_half = 0x7f07072d;
	public static int mtp_dp351 = 0x7f07072e;
	public static int mtp_dp351_half = 0x7f07072f;
	public static int mtp_dp352 = 0x7f070730;
	public static int mtp_dp352_half = 0x7f070731;
	public static int mtp_dp353 = 0x7f070732;
	public static int mtp_dp353_half = 0x7f070733;
	public static int mtp_dp354 = 0x7f070734;
	public static int mtp_dp354_half = 0x7f070735;
	public static int mtp_dp355 = 0x7f070736;
	public static int mtp_dp355_half = 0x7f070737;
	public static int mtp_dp356 = 0x7f070738;
	public static int mtp_dp356_half = 0x7f070739;
	public static int mtp_dp357 = 0x7f07073a;
	public static int mtp_dp357_half = 0x7f07073b;
	public static int mtp_dp358 = 0x7f07073c;
	public static int mtp_dp358_half = 0x7f07073d;
	public static int mtp_dp359 = 0x7f07073e;
	public static int mtp_dp359_half = 0x7f07073f;
	public static int mtp_dp35_half = 0x7f070740;
	/**
	 * mtp_dp36 at 0x7f070741 opens a shorter run, because only one three-digit name starts with
	 * 36.
	 */
	public static int mtp_dp36 = 0x7f070741;
	/**
	 * mtp_dp360 carries the highest number of any name here. As the only three-digit name starting
	 * with 36, it sits alone between mtp_dp36 and mtp_dp36_half.
	 */
	public static int mtp_dp360 = 0x7f070742;
	/**
	 * mtp_dp36_half at 0x7f070743 is just two steps after mtp_dp36 at 0x7f070741, because only
	 * mtp_dp360 lies between them.
	 */
	public static int mtp_dp36_half = 0x7f070743;
	/**
	 * From mtp_dp37 on, no three-digit names start with 3, so each two-digit name is followed
	 * directly by its own _half entry.
	 */
	public static int mtp_dp37 = 0x7f070744;
	public static int mtp_dp37_half = 0x7f070745;
	public static int mtp_dp38 = 0x7f070746;
	public static int mtp_dp38_half = 0x7f070747;
	public static int mtp_dp39 = 0x7f070748;
	public static int mtp_dp39_half = 0x7f070749;
	/**
	 * mtp_dp3_half at 0x7f07074a is 0x8e, or 142 steps, after mtp_dp3 at 0x7f0706bc. The 141
	 * entries in between are 20 for mtp_dp30 to mtp_dp39_half, 120 for mtp_dp300 to
	 * mtp_dp359_half, and mtp_dp360.
	 */
	public static int mtp_dp3_half = 0x7f07074a;
	/**
	 * mtp_dp4 at 0x7f07074b. From here on only one- and two-digit names appear, so each block for
	 * a leading digit from 4 to 9 holds the single-digit name, ten two-digit names each with a
	 * _half entry, and the single-digit _half entry.
	 */
	public static int mtp_dp4 = 0x7f07074b;
	/**
	 * mtp_dp40 follows mtp_dp4 directly by the prefix rule, with no three-digit mtp_dp40x names
	 * between them.
	 */
	public static int mtp_dp40 = 0x7f07074c;
	public static int mtp_dp40_half = 0x7f07074d;
	public static int mtp_dp41 = 0x7f07074e;
	public static int mtp_dp41_half = 0x7f07074f;
	public static int mtp_dp42 = 0x7f070750;
	public static int mtp_dp42_half = 0x7f070751;
	public static int mtp_dp43 = 0x7f070752;
	public static int mtp_dp43_half = 0x7f070753;
	public static int mtp_dp44 = 0x7f070754;
	public static int mtp_dp44_half = 0x7f070755;
	public static int mtp_dp45 = 0x7f070756;
	public static int mtp_dp45_half = 0x7f070757;
	public static int mtp_dp46 = 0x7f070758;
	public static int mtp_dp46_half = 0x7f070759;
	public static int mtp_dp47 = 0x7f07075a;
	public static int mtp_dp47_half = 0x7f07075b;
	public static int mtp_dp48 = 0x7f07075c;
	public static int mtp_dp48_half = 0x7f07075d;
	public static int mtp_dp49 = 0x7f07075e;
	public static int mtp_dp49_half = 0x7f07075f;
	/**
	 * mtp_dp4_half at 0x7f070760 is 0x15, or 21 steps, after mtp_dp4; the 20 entries from mtp_dp40
	 * to mtp_dp49_half sit between them.
	 */
	public static int mtp_dp4_half = 0x7f070760;
	/**
	 * mtp_dp5 at 0x7f070761 is one past mtp_dp4_half, so the next 22-entry block starts without a
	 * gap.
	 */
	public static int mtp_dp5 = 0x7f070761;
	public static int mtp_dp50 = 0x7f070762;
	public static int mtp_dp50_half = 0x7f070763;
	public static int mtp_dp51 = 0x7f070764;
	public static int mtp_dp51_half = 0x7f070765;
	public static int mtp_dp52 = 0x7f070766;
	public static int mtp_dp52_half = 0x7f070767;
	public static int mtp_dp53 = 0x7f070768;
	public static int mtp_dp53_half = 0x7f070769;
	public static int mtp_dp54 = 0x7f07076a;
	public static int mtp_dp54_half = 0x7f07076b;
	public static int mtp_dp55 = 0x7f07076c;
	public static int mtp_dp55_half = 0x7f07076d;
	public static int mtp_dp56 = 0x7f07076e;
	public static int mtp_dp56_half = 0x7f07076f;
	public static int mtp_dp57 = 0x7f070770;
	public static int mtp_dp57_half = 0x7f070771;
	public static int mtp_dp58 = 0x7f070772;
	public static int mtp_dp58_half = 0x7f070773;
	public static int mtp_dp59 = 0x7f070774;
	public static int mtp_dp59_half = 0x7f070775;
	/**
	 * 0x7f070761 + 0x15 = 0x7f070776 closes the block for 5.
	 */
	public static int mtp_dp5_half = 0x7f070776;
	public static int mtp_dp6 = 0x7f070777;
	public static int mtp_dp60 = 0x7f070778;
	public static int mtp_dp60_half = 0x7f070779;
	public static int mtp_dp61 = 0x7f07077a;
	public static int mtp_dp61_half = 0x7f07077b;
	public static int mtp_dp62 = 0x7f07077c;
	public static int mtp_dp62_half = 0x7f07077d;
	public static int mtp_dp63 = 0x7f07077e;
	public static int mtp_dp63_half = 0x7f07077f;
	public static int mtp_dp64 = 0x7f070780;
	public static int mtp_dp64_half = 0x7f070781;
	public static int mtp_dp65 = 0x7f070782;
	public static int mtp_dp65_half = 0x7f070783;
	public static int mtp_dp66 = 0x7f070784;
	public static int mtp_dp66_half = 0x7f070785;
	public static int mtp_dp67 = 0x7f070786;
	public static int mtp_dp67_half = 0x7f070787;
	public static int mtp_dp68 = 0x7f070788;
	public static int mtp_dp68_half = 0x7f070789;
	public static int mtp_dp69 = 0x7f07078a;
	public static int mtp_dp69_half = 0x7f07078b;
	/**
	 * 0x7f070777 + 0x15 = 0x7f07078c closes the block for 6.
	 */
	public static int mtp_dp6_half = 0x7f07078c;
	public static int mtp_dp7 = 0x7f07078d;
	public static int mtp_dp70 = 0x7f07078e;
	public static int mtp_dp70_half = 0x7f07078f;
	public static int mtp_dp71 = 0x7f070790;
	public static int mtp_dp71_half = 0x7f070791;
	public static int mtp_dp72 = 0x7f070792;
	public static int mtp_dp72_half = 0x7f070793;
	public static int mtp_dp73 = 0x7f070794;
	public static int mtp_dp73_half = 0x7f070795;
	public static int mtp_dp74 = 0x7f070796;
	public static int mtp_dp74_half = 0x7f070797;
	public static int mtp_dp75 = 0x7f070798;
	public static int mtp_dp75_half = 0x7f070799;
	public static int mtp_dp76 = 0x7f07079a;
	public static int mtp_dp76_half = 0x7f07079b;
	public static int mtp_dp77 = 0x7f07079c;
	public static int mtp_dp77_half = 0x7f07079d;
	public static int mtp_dp78 = 0x7f07079e;
	public static int mtp_dp78_half = 0x7f07079f;
	public static int mtp_dp79 = 0x7f0707a0;
	public static int mtp_dp79_half = 0x7f0707a1;
	/**
	 * 0x7f07078d + 0x15 = 0x7f0707a2 closes the block for 7.
	 */
	public static int mtp_dp7_half = 0x7f0707a2;
	public static int mtp_dp8 = 0x7f0707a3;
	public static int mtp_dp80 = 0x7f0707a4;
	public static int mtp_dp80_half = 0x7f0707a5;
	public static int mtp_dp81 = 0x7f0707a6;
	public static int mtp_dp81_half = 0x7f0707a7;
	public static int mtp_dp82 = 0x7f0707a8;
	public static int mtp_dp82_half = 0x7f0707a9;
	public static int mtp_dp83 = 0x7f0707aa;
	public static int mtp_dp83_half = 0x7f0707ab;
	public static int mtp_dp84 = 0x7f0707ac;
	public static int mtp_dp84_half = 0x7f0707ad;
	public static int mtp_dp85 = 0x7f0707ae;
	public static int mtp_dp85_half = 0x7f0707af;
	public static int mtp_dp86 = 0x7f0707b0;
	public static int mtp_dp86_half = 0x7f0707b1;
	public static int mtp_dp87 = 0x7f0707b2;
	public static int mtp_dp87_half = 0x7f0707b3;
	public static int mtp_dp88 = 0x7f0707b4;
	public static int mtp_dp88_half = 0x7f0707b5;
	public static int mtp_dp89 = 0x7f0707b6;
	public static int mtp_dp89_half = 0x7f0707b7;
	/**
	 * 0x7f0707a3 + 0x15 = 0x7f0707b8 closes the block for 8.
	 */
	public static int mtp_dp8_half = 0x7f0707b8;
	public static int mtp_dp9 = 0x7f0707b9;
	public static int mtp_dp90 = 0x7f0707ba;
	public static int mtp_dp90_half = 0x7f0707bb;
	public static int mtp_dp91 = 0x7f0707bc;
	public static int mtp_dp91_half = 0x7f0707bd;
	public static int mtp_dp92 = 0x7f0707be;
	public static int mtp_dp92_half = 0x7f0707bf;
	public static int mtp_dp93 = 0x7f0707c0;
	public static int mtp_dp93_half = 0x7f0707c1;
	public static int mtp_dp94 = 0x7f0707c2;
	public static int mtp_dp94_half = 0x7f0707c3;
	public static int mtp_dp95 = 0x7f0707c4;
	public static int mtp_dp95_half = 0x7f0707c5;
	public static int mtp_dp96 = 0x7f0707c6;
	public static int mtp_dp96_half = 0x7f0707c7;
	public static int mtp_dp97 = 0x7f0707c8;
	public static int mtp_dp97_half = 0x7f0707c9;
	public static int mtp_dp98 = 0x7f0707ca;
	public static int mtp_dp98_half = 0x7f0707cb;
	public static int mtp_dp99 = 0x7f0707cc;
	public static int mtp_dp99_half = 0x7f0707cd;
	/**
	 * 0x7f0707b9 + 0x15 = 0x7f0707ce closes the block for 9, the last of the mtp_dp names.
	 */
	public static int mtp_dp9_half = 0x7f0707ce;
	/**
	 * mtp_n_dp14 sorts after every mtp_dp name because at the fifth character 'n' (110) is higher
	 * than 'd' (100); its value, 0x7f0707cf, is one past mtp_dp9_half.
	 */
	public static int mtp_n_dp14 = 0x7f0707cf;
	/**
	 * Last field and highest value. 0x7f0707d0 minus 0x7f0704fe is 0x2d2, or 722, so the 723
	 * declarations hold 723 distinct consecutive values.
	 */
	public static int mtp_n_dp15 = 0x7f0707d0;
}
