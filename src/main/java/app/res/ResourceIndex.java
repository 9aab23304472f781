/*
 * Holds two groups of fixed values and no behaviour: 290 small int constants, all between 0 and
 * 64, and 130 int arrays of larger id values. Nothing in the class links a given constant to a
 * given array, so any pairing of an index with an array is made by the code that reads them. The
 * ints are compile-time constants, and callers get copies of them built into their own compiled
 * code. The arrays are built once, when the class is initialised, and every reader shares those
 * same array objects.
 */
package app.res;

/**
 * Final, so it cannot be subclassed. Every member is static, so an instance would carry no state.
 * No constructor is declared, so Java supplies a public no-argument one; creating an instance does
 * nothing useful.
 */
public final class ResourceIndex {

	/**
	 * Attribute index constants.
	 */
	public final static int slotValue001 = 17;
	/**
	 * Same value, 19, as slotValue012. The names are different but the values are not unique, so
	 * an int cannot be mapped back to one name. Using both as labels in the same switch would fail
	 * to compile as a duplicate case label.
	 */
	public final static int slotValue002 = 19;
	public final static int slotValue003 = 2;
	public final static int slotValue004 = 5;
	/**
	 * Value 10. Later constants reuse 10 too: slotValue052, slotValue092, slotValue132,
	 * slotValue140, slotValue181, slotValue251 and slotValue252.
	 */
	public final static int slotValue005 = 10;
	/**
	 * First of a run that rises by one at roughly every fifth or sixth constant: 46 here, then 47,
	 * 48, 49, 50, 51, 52, 53 and finally 54 at slotValue049.
	 */
	public final static int slotValue006 = 46;
	public final static int slotValue007 = 18;
	public final static int slotValue008 = 20;
	public final static int slotValue009 = 6;
	public final static int slotValue010 = 12;
	public final static int slotValue011 = 47;
	public final static int slotValue012 = 19;
	/**
	 * First constant that holds 0. Index 0 is valid for any non-empty array, but it still throws
	 * ArrayIndexOutOfBoundsException on attrList004, which has length 0.
	 */
	public final static int slotValue013 = 0;
	public final static int slotValue014 = 7;
	public final static int slotValue015 = 14;
	public final static int slotValue016 = 48;
	public final static int slotValue017 = 0;
	public final static int slotValue018 = 20;
	public final static int slotValue019 = 1;
	public final static int slotValue020 = 0;
	public final static int slotValue021 = 0;
	public final static int slotValue022 = 49;
	public final static int slotValue023 = 1;
	public final static int slotValue024 = 21;
	public final static int slotValue025 = 1;
	public final static int slotValue026 = 1;
	public final static int slotValue027 = 0;
	public final static int slotValue028 = 50;
	public final static int slotValue029 = 2;
	public final static int slotValue030 = 22;
	public final static int slotValue031 = 2;
	public final static int slotValue032 = 2;
	public final static int slotValue033 = 51;
	public final static int slotValue034 = 3;
	public final static int slotValue035 = 23;
	public final static int slotValue036 = 0;
	public final static int slotValue037 = 0;
	public final static int slotValue038 = 52;
	public final static int slotValue039 = 4;
	public final static int slotValue040 = 24;
	public final static int slotValue041 = 1;
	public final static int slotValue042 = 1;
	public final static int slotValue043 = 53;
	public final static int slotValue044 = 5;
	public final static int slotValue045 = 25;
	public final static int slotValue046 = 9;
	public final static int slotValue047 = 2;
	public final static int slotValue048 = 2;
	public final static int slotValue049 = 54;
	public final static int slotValue050 = 6;
	public final static int slotValue051 = 26;
	public final static int slotValue052 = 10;
	public final static int slotValue053 = 3;
	public final static int slotValue054 = 3;
	/**
	 * After 54, this run picks up again at 57 and goes on through 58, 59, 60, 61, 62 and 63,
	 * ending at 64 in slotValue093.
	 */
	public final static int slotValue055 = 57;
	public final static int slotValue056 = 27;
	public final static int slotValue057 = 4;
	public final static int slotValue058 = 4;
	public final static int slotValue059 = 58;
	public final static int slotValue060 = 28;
	public final static int slotValue061 = 6;
	public final static int slotValue062 = 0;
	public final static int slotValue063 = 5;
	public final static int slotValue064 = 59;
	public final static int slotValue065 = 29;
	public final static int slotValue066 = 7;
	public final static int slotValue067 = 1;
	public final static int slotValue068 = 6;
	public final static int slotValue069 = 60;
	public final static int slotValue070 = 30;
	public final static int slotValue071 = 0;
	public final static int slotValue072 = 8;
	public final static int slotValue073 = 2;
	public final static int slotValue074 = 7;
	public final static int slotValue075 = 61;
	public final static int slotValue076 = 0;
	public final static int slotValue077 = 31;
	public final static int slotValue078 = 1;
	public final static int slotValue079 = 9;
	public final static int slotValue080 = 8;
	public final static int slotValue081 = 62;
	public final static int slotValue082 = 1;
	public final static int slotValue083 = 32;
	public final static int slotValue084 = 2;
	public final static int slotValue085 = 0;
	public final static int slotValue086 = 9;
	public final static int slotValue087 = 63;
	public final static int slotValue088 = 2;
	public final static int slotValue089 = 33;
	public final static int slotValue090 = 0;
	public final static int slotValue091 = 1;
	public final static int slotValue092 = 10;
	/**
	 * 64 is the largest value of any constant here, and every constant is at least 0, so none can
	 * cause a negative-index error. An array indexed by this constant needs a length of at least
	 * 65. attrList001 has 29 elements, so indexing it with 64 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int slotValue093 = 64;
	public final static int slotValue094 = 3;
	public final static int slotValue095 = 34;
	public final static int slotValue096 = 1;
	public final static int slotValue097 = 2;
	public final static int slotValue098 = 11;
	public final static int slotValue099 = 4;
	/**
	 * Start of a second rising run: 35 here, 36 at slotValue106, 37 at slotValue112, then 39 at
	 * slotValue118, 40 at slotValue123 and 41 at slotValue128.
	 */
	public final static int slotValue100 = 35;
	public final static int slotValue101 = 2;
	public final static int slotValue102 = 3;
	public final static int slotValue103 = 12;
	public final static int slotValue104 = 0;
	public final static int slotValue105 = 5;
	public final static int slotValue106 = 36;
	public final static int slotValue107 = 3;
	public final static int slotValue108 = 4;
	public final static int slotValue109 = 13;
	public final static int slotValue110 = 1;
	public final static int slotValue111 = 6;
	public final static int slotValue112 = 37;
	public final static int slotValue113 = 4;
	public final static int slotValue114 = 5;
	public final static int slotValue115 = 14;
	public final static int slotValue116 = 2;
	public final static int slotValue117 = 7;
	public final static int slotValue118 = 39;
	public final static int slotValue119 = 5;
	public final static int slotValue120 = 6;
	public final static int slotValue121 = 15;
	public final static int slotValue122 = 8;
	public final static int slotValue123 = 40;
	public final static int slotValue124 = 6;
	public final static int slotValue125 = 7;
	public final static int slotValue126 = 16;
	public final static int slotValue127 = 9;
	public final static int slotValue128 = 41;
	public final static int slotValue129 = 7;
	public final static int slotValue130 = 8;
	public final static int slotValue131 = 17;
	public final static int slotValue132 = 10;
	/**
	 * 8 here, then 0 at slotValue134 and 9 at slotValue135. Small values step up and reset again
	 * and again through this stretch, so the order of the constants says nothing about the order
	 * of their values.
	 */
	public final static int slotValue133 = 8;
	public final static int slotValue134 = 0;
	public final static int slotValue135 = 9;
	public final static int slotValue136 = 18;
	public final static int slotValue137 = 11;
	public final static int slotValue138 = 0;
	public final static int slotValue139 = 9;
	public final static int slotValue140 = 10;
	public final static int slotValue141 = 19;
	public final static int slotValue142 = 12;
	public final static int slotValue143 = 1;
	public final static int slotValue144 = 11;
	public final static int slotValue145 = 20;
	public final static int slotValue146 = 13;
	public final static int slotValue147 = 2;
	public final static int slotValue148 = 0;
	public final static int slotValue149 = 12;
	public final static int slotValue150 = 21;
	public final static int slotValue151 = 14;
	public final static int slotValue152 = 3;
	public final static int slotValue153 = 1;
	public final static int slotValue154 = 13;
	public final static int slotValue155 = 22;
	public final static int slotValue156 = 15;
	public final static int slotValue157 = 4;
	public final static int slotValue158 = 2;
	public final static int slotValue159 = 14;
	public final static int slotValue160 = 23;
	public final static int slotValue161 = 16;
	public final static int slotValue162 = 5;
	public final static int slotValue163 = 3;
	public final static int slotValue164 = 0;
	public final static int slotValue165 = 15;
	public final static int slotValue166 = 24;
	public final static int slotValue167 = 6;
	public final static int slotValue168 = 4;
	public final static int slotValue169 = 16;
	/**
	 * Part of a rising sequence that goes 25, 26, 27, 28 and so on at irregular gaps, up to 45 in
	 * slotValue290, the last constant.
	 */
	public final static int slotValue170 = 25;
	public final static int slotValue171 = 5;
	public final static int slotValue172 = 17;
	public final static int slotValue173 = 26;
	public final static int slotValue174 = 3;
	public final static int slotValue175 = 0;
	public final static int slotValue176 = 6;
	public final static int slotValue177 = 0;
	public final static int slotValue178 = 18;
	public final static int slotValue179 = 27;
	public final static int slotValue180 = 0;
	public final static int slotValue181 = 10;
	public final static int slotValue182 = 1;
	public final static int slotValue183 = 19;
	public final static int slotValue184 = 28;
	public final static int slotValue185 = 0;
	public final static int slotValue186 = 1;
	public final static int slotValue187 = 0;
	public final static int slotValue188 = 11;
	public final static int slotValue189 = 2;
	public final static int slotValue190 = 20;
	public final static int slotValue191 = 29;
	public final static int slotValue192 = 1;
	public final static int slotValue193 = 1;
	public final static int slotValue194 = 3;
	public final static int slotValue195 = 21;
	public final static int slotValue196 = 30;
	public final static int slotValue197 = 0;
	public final static int slotValue198 = 2;
	/**
	 * slotValue199, slotValue201 and slotValue197 all hold 0. Code that tells cases apart by
	 * comparing these values alone cannot tell these names apart.
	 */
	public final static int slotValue199 = 0;
	public final static int slotValue200 = 2;
	public final static int slotValue201 = 0;
	public final static int slotValue202 = 4;
	public final static int slotValue203 = 22;
	public final static int slotValue204 = 31;
	public final static int slotValue205 = 1;
	public final static int slotValue206 = 3;
	public final static int slotValue207 = 1;
	public final static int slotValue208 = 3;
	public final static int slotValue209 = 1;
	public final static int slotValue210 = 5;
	public final static int slotValue211 = 23;
	public final static int slotValue212 = 32;
	public final static int slotValue213 = 2;
	public final static int slotValue214 = 4;
	public final static int slotValue215 = 2;
	public final static int slotValue216 = 4;
	public final static int slotValue217 = 6;
	public final static int slotValue218 = 24;
	public final static int slotValue219 = 33;
	public final static int slotValue220 = 3;
	public final static int slotValue221 = 5;
	public final static int slotValue222 = 5;
	public final static int slotValue223 = 0;
	public final static int slotValue224 = 7;
	public final static int slotValue225 = 25;
	public final static int slotValue226 = 34;
	public final static int slotValue227 = 4;
	public final static int slotValue228 = 6;
	public final static int slotValue229 = 6;
	public final static int slotValue230 = 1;
	public final static int slotValue231 = 8;
	public final static int slotValue232 = 35;
	public final static int slotValue233 = 5;
	public final static int slotValue234 = 7;
	public final static int slotValue235 = 7;
	public final static int slotValue236 = 9;
	public final static int slotValue237 = 0;
	public final static int slotValue238 = 36;
	public final static int slotValue239 = 6;
	public final static int slotValue240 = 8;
	public final static int slotValue241 = 8;
	public final static int slotValue242 = 0;
	public final static int slotValue243 = 1;
	public final static int slotValue244 = 37;
	public final static int slotValue245 = 7;
	public final static int slotValue246 = 9;
	public final static int slotValue247 = 9;
	public final static int slotValue248 = 1;
	public final static int slotValue249 = 2;
	public final static int slotValue250 = 38;
	public final static int slotValue251 = 10;
	public final static int slotValue252 = 10;
	public final static int slotValue253 = 3;
	public final static int slotValue254 = 39;
	public final static int slotValue255 = 11;
	public final static int slotValue256 = 11;
	public final static int slotValue257 = 0;
	public final static int slotValue258 = 4;
	public final static int slotValue259 = 40;
	public final static int slotValue260 = 0;
	public final static int slotValue261 = 12;
	public final static int slotValue262 = 12;
	public final static int slotValue263 = 1;
	public final static int slotValue264 = 0;
	public final static int slotValue265 = 5;
	public final static int slotValue266 = 41;
	public final static int slotValue267 = 1;
	public final static int slotValue268 = 13;
	public final static int slotValue269 = 13;
	public final static int slotValue270 = 2;
	public final static int slotValue271 = 1;
	public final static int slotValue272 = 6;
	public final static int slotValue273 = 42;
	public final static int slotValue274 = 14;
	public final static int slotValue275 = 14;
	public final static int slotValue276 = 2;
	public final static int slotValue277 = 7;
	public final static int slotValue278 = 43;
	public final static int slotValue279 = 15;
	public final static int slotValue280 = 15;
	public final static int slotValue281 = 0;
	public final static int slotValue282 = 3;
	public final static int slotValue283 = 8;
	public final static int slotValue284 = 44;
	public final static int slotValue285 = 16;
	public final static int slotValue286 = 16;
	public final static int slotValue287 = 1;
	public final static int slotValue288 = 4;
	public final static int slotValue289 = 9;
	/**
	 * Last of the 290 index constants, numbered 001 to 290 with no gaps in the names. Its value is
	 * 45.
	 */
	public final static int slotValue290 = 45;
	
	/**
	 * Styleable attribute id arrays.
	 */
	public final static int[] attrList001 = new int[]{2130968648, 2130968655, 2130968656, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968921, 2130968938, 2130968939, 2130968967, 2130969088, 2130969095, 2130969132, 2130969133, 2130969136, 2130969153, 2130969187, 2130969334, 2130969470, 2130969529, 2130969552, 2130969553, 2130969879, 2130969883, 2130970028, 2130970040};
	/**
	 * A single element. Only index 0 is valid, so an index constant larger than 0 used here
	 * throws. The same value, 16842931, is also the first element of attrList040 and attrList062.
	 */
	public final static int[] attrList002 = new int[]{16842931};
	/**
	 * Also a single element. Its value, 16843071, also appears in attrList025, attrList035,
	 * attrList036, attrList038, attrList120 and attrList123.
	 */
	public final static int[] attrList003 = new int[]{16843071};
	/**
	 * An empty array, not null. Its length is 0, a for-each loop over it runs zero times, and
	 * indexing it at any position, even 0, throws ArrayIndexOutOfBoundsException.
	 */
	public final static int[] attrList004 = new int[]{};
	/**
	 * Six elements in ascending order. Its first two values and its last value also appear in
	 * attrList001. Worked example: slotValue004 is 5, so attrList005[slotValue004] is the last
	 * element, 2130970040. slotValue006 is 46, so attrList005[slotValue006] would throw.
	 */
	public final static int[] attrList005 = new int[]{2130968648, 2130968655, 2130968831, 2130969088, 2130969883, 2130970040};
	public final static int[] attrList006 = new int[]{2130968995, 2130969163};
	/**
	 * Eight elements in ascending order. The first is the only one in the shorter, eight-digit
	 * range; the other seven share the ten-digit range used by attrList001.
	 */
	public final static int[] attrList007 = new int[]{16842994, 2130968732, 2130968733, 2130969309, 2130969310, 2130969466, 2130969672, 2130969674};
	/**
	 * Same six values in the same order as attrList111, but the two are separate objects. ==
	 * between them is false and java.util.Arrays.equals is true. Writing into one leaves the other
	 * unchanged.
	 */
	public final static int[] attrList008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Its second value, 16843161, also makes up all of attrList112 and is the first element of
	 * attrList010.
	 */
	public final static int[] attrList009 = new int[]{16842960, 16843161};
	public final static int[] attrList010 = new int[]{16843161, 16843849, 16843850, 16843851};
	public final static int[] attrList011 = new int[]{16842964, 16843919, 16844096, 2130968967, 2130968997, 2130969298, 2130969299, 2130969869};
	public final static int[] attrList012 = new int[]{2130969863, 2130969864, 2130969866, 2130969867};
	public final static int[] attrList013 = new int[]{2130969293, 2130969294};
	public final static int[] attrList014 = new int[]{16843033, 2130969821, 2130970026, 2130970027};
	public final static int[] attrList015 = new int[]{16843074, 2130970011, 2130970012, 2130970013};
	public final static int[] attrList016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public final static int[] attrList017 = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130968958, 2130968959, 2130969023, 2130969062, 2130969071, 2130969213, 2130969302, 2130969950, 2130969985};
	/**
	 * One of the longest arrays here. Its first two values are in the shorter range and the rest
	 * in the ten-digit range. Code that walks it by index must stay below attrList018.length.
	 */
	public final static int[] attrList018 = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968641, 2130968706, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968734, 2130968735, 2130968779, 2130968788, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968859, 2130968860, 2130968866, 2130968892, 2130968935, 2130968936, 2130968937, 2130968943, 2130968945, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130969132, 2130969147, 2130969305, 2130969306, 2130969307, 2130969308, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969506, 2130969507, 2130969508, 2130969528, 2130969530, 2130969592, 2130969594, 2130969595, 2130969596, 2130969636, 2130969637, 2130969638, 2130969639, 2130969811, 2130969812, 2130969909, 2130969961, 2130969963, 2130969964, 2130969965, 2130969967, 2130969968, 2130969969, 2130969970, 2130969979, 2130969980, 2130970042, 2130970043, 2130970044, 2130970045, 2130970098, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129};
	public final static int[] attrList019 = new int[]{2130968649, 2130968660, 2130968662, 2130969134, 2130969386, 2130969484, 2130970097};
	public final static int[] attrList020 = new int[]{16843065, 2130969093, 2130969154, 2130969399, 2130969660, 2130969662, 2130970055, 2130970058, 2130970060};
	public final static int[] attrList021 = new int[]{2130968657, 2130968967, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969096, 2130969498, 2130969500, 2130969501};
	public final static int[] attrList022 = new int[]{2130969182};
	public final static int[] attrList023 = new int[]{16843039, 16843840, 2130968657, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130969081, 2130969498, 2130969500, 2130969501, 2130969504, 2130969654, 2130969657};
	public final static int[] attrList024 = new int[]{2130968625};
	public final static int[] attrList025 = new int[]{16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968883, 2130968884, 2130968886, 2130968887, 2130968889};
	public final static int[] attrList026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968782, 2130968783, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968982, 2130969094, 2130969137, 2130969141, 2130969612, 2130969654, 2130969657, 2130969669, 2130969981, 2130969991};
	public final static int[] attrList027 = new int[]{2130968781, 2130968800, 2130968801, 2130968802, 2130969640, 2130969675, 2130969676};
	public final static int[] attrList028 = new int[]{2130969155, 2130969158, 2130969159};
	public final static int[] attrList029 = new int[]{2130968820, 2130968823};
	public final static int[] attrList030 = new int[]{2130968821, 2130969377, 2130969641};
	public final static int[] attrList031 = new int[]{2130968842, 2130968843, 2130968890, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969008, 2130969073, 2130969390, 2130969630, 2130969632, 2130969870, 2130970028, 2130970030, 2130970031, 2130970041};
	public final static int[] attrList032 = new int[]{2130969223, 2130969224};
	public final static int[] attrList033 = new int[]{16843173, 16843551, 2130968626};
	public final static int[] attrList034 = new int[]{16843015, 2130968730, 2130968736, 2130968737};
	/**
	 * attrList035, attrList036 and attrList038 share a long run of the same ten-digit values
	 * starting at 2130969225. They still differ in other elements, so they cannot be swapped for
	 * one another.
	 */
	public final static int[] attrList035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968684, 2130968685, 2130968686, 2130968778, 2130968872, 2130968873, 2130968950, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969084, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969297, 2130969446, 2130969447, 2130969514, 2130969521, 2130969526, 2130969586, 2130969587, 2130969588, 2130970063, 2130970065, 2130970067, 2130970103};
	public final static int[] attrList036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968778, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968869, 2130968872, 2130968873, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969084, 2130969216, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969291, 2130969297};
	public final static int[] attrList037 = new int[]{2130968875, 2130969525};
	public final static int[] attrList038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968684, 2130968685, 2130968686, 2130968778, 2130968868, 2130968872, 2130968873, 2130968934, 2130968950, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969084, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969297, 2130969446, 2130969447, 2130969514, 2130969521, 2130969526, 2130969588, 2130970065, 2130970067};
	public final static int[] attrList039 = new int[]{2130969209, 2130969868};
	public final static int[] attrList040 = new int[]{16842931, 2130969220, 2130969221, 2130969222, 2130969271, 2130969284, 2130969285};
	public final static int[] attrList041 = new int[]{2130968639, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130969397};
	public final static int[] attrList042 = new int[]{2130968636, 2130968637, 2130968683, 2130968845, 2130968955, 2130969080, 2130969810, 2130969998};
	public final static int[] attrList043 = new int[]{2130968841, 2130968967, 2130969006, 2130969094, 2130969669, 2130969673};
	public final static int[] attrList044 = new int[]{2130968687, 2130968688};
	/**
	 * Starts with 16842766, which is also the first element of attrList080, attrList106 and
	 * attrList120 and the second of attrList081.
	 */
	public final static int[] attrList045 = new int[]{16842766, 2130968657, 2130968658, 2130968702, 2130968967, 2130968982, 2130969014, 2130969015, 2130969094, 2130969135, 2130969388, 2130969550, 2130969612, 2130969654, 2130969657, 2130969669, 2130970092};
	public final static int[] attrList046 = new int[]{2130968687};
	public final static int[] attrList047 = new int[]{16842927, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969196, 2130969303};
	public final static int[] attrList048 = new int[]{2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069};
	public final static int[] attrList049 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969061, 2130969070, 2130969071, 2130969072, 2130970072};
	public final static int[] attrList050 = new int[]{16843017, 16843264, 2130969074};
	public final static int[] attrList051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public final static int[] attrList052 = new int[]{16843173, 16844052};
	public final static int[] attrList053 = new int[]{2130968628, 2130968699, 2130968724, 2130968891, 2130968911, 2130969148, 2130969149, 2130969150, 2130969151, 2130969496, 2130969626, 2130969627, 2130969628, 2130970105};
	public final static int[] attrList054 = new int[]{2130969498, 2130969500, 2130969501, 2130969504};
	public final static int[] attrList055 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969076, 2130969446, 2130969448, 2130970063, 2130970065, 2130970067};
	public final static int[] attrList056 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969076, 2130969446, 2130969448, 2130970065, 2130970067, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111};
	public final static int[] attrList057 = new int[]{2130968914, 2130968950, 2130969076, 2130969207, 2130969448, 2130969514, 2130969516, 2130969517, 2130969518, 2130969519, 2130969677, 2130970065};
	public final static int[] attrList058 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969076, 2130969446, 2130969448, 2130970065, 2130970067, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110};
	public final static int[] attrList059 = new int[]{2130969076, 2130969448, 2130969449, 2130969450, 2130969487, 2130969489, 2130969490, 2130970069, 2130970070, 2130970071, 2130970100, 2130970101, 2130970102};
	public final static int[] attrList060 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968778, 2130968872, 2130968873, 2130969084, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969297, 2130969387, 2130969392, 2130969398, 2130969402};
	public final static int[] attrList061 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968939, 2130968944, 2130969394, 2130969666};
	public final static int[] attrList062 = new int[]{16842931, 16842996, 16842997, 16843137};
	public final static int[] attrList063 = new int[]{2130969152, 2130969156};
	public final static int[] attrList064 = new int[]{16843436, 16843437};
	public final static int[] attrList065 = new int[]{2130968650, 2130968651, 2130968652, 2130968653};
	public final static int[] attrList066 = new int[]{2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
	public final static int[] attrList067 = new int[]{16843296};
	public final static int[] attrList068 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968899, 2130968967, 2130969136, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969612, 2130969654, 2130969657, 2130969871, 2130969872};
	public final static int[] attrList069 = new int[]{2130968780, 2130969640, 2130969676};
	public final static int[] attrList070 = new int[]{16843277, 2130968925, 2130968926, 2130968927, 2130968928, 2130969474, 2130969593, 2130970134, 2130970135, 2130970136};
	/**
	 * Same two values in the same order as attrList074 on the next line, each its own object.
	 * 2130970093 on its own also makes up attrList115.
	 */
	public final static int[] attrList071 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969180, 2130969189, 2130969190, 2130969197, 2130969198, 2130969202};
	public final static int[] attrList072 = new int[]{16843237, 2130968762, 2130968782, 2130968784, 2130968785, 2130968786, 2130969612, 2130969654, 2130969657, 2130969865, 2130969871, 2130969872};
	public final static int[] attrList073 = new int[]{2130968736, 2130970093};
	public final static int[] attrList074 = new int[]{2130968736, 2130970093};
	/**
	 * This pair, 2130969654 followed by 2130969657, also appears side by side inside attrList023,
	 * attrList026, attrList045, attrList068, attrList072, attrList091, attrList105 and
	 * attrList120.
	 */
	public final static int[] attrList075 = new int[]{2130969654, 2130969657};
	/**
	 * Differs from attrList077 only in the first element: 16843958 here and 16842804 there. The
	 * last two values, 16844159 and 2130969302, are the same in both.
	 */
	public final static int[] attrList076 = new int[]{16843958, 16844159, 2130969302};
	public final static int[] attrList077 = new int[]{16842804, 16844159, 2130969302};
	public final static int[] attrList078 = new int[]{2130968822, 2130969208};
	public final static int[] attrList079 = new int[]{2130969469, 2130969880, 2130970029};
	public final static int[] attrList080 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	/**
	 * 23 elements: 13 in the shorter range followed by 10 in the ten-digit range. Indices 0 to 22
	 * are valid.
	 */
	public final static int[] attrList081 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968627, 2130968876, 2130969142, 2130969143, 2130969486, 2130969661, 2130970047};
	public final static int[] attrList082 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969549, 2130969877};
	public final static int[] attrList083 = new int[]{2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422};
	public final static int[] attrList084 = new int[]{2130968629, 2130968630, 2130968950, 2130969445, 2130969447, 2130969514, 2130969586, 2130969587, 2130969588, 2130970065};
	public final static int[] attrList085 = new int[]{2130969488, 2130969491};
	public final static int[] attrList086 = new int[]{2130968633, 2130968913, 2130969216, 2130969423, 2130969446, 2130969670};
	public final static int[] attrList087 = new int[]{2130968929, 2130969217};
	public final static int[] attrList088 = new int[]{2130969946, 2130969947, 2130969948};
	public final static int[] attrList089 = new int[]{2130968657, 2130968967, 2130969179, 2130969184, 2130969185, 2130969188, 2130969200, 2130969201, 2130969202, 2130969212, 2130969395};
	public final static int[] attrList090 = new int[]{2130969087, 2130969396};
	public final static int[] attrList091 = new int[]{16842964, 16842973, 16843039, 2130968967, 2130969087, 2130969179, 2130969181, 2130969183, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969199, 2130969202, 2130969395, 2130969654, 2130969657};
	public final static int[] attrList092 = new int[]{2130968817, 2130969945};
	public final static int[] attrList093 = new int[]{2130968640, 2130968946, 2130968947, 2130968948, 2130969300, 2130969383, 2130969391, 2130969451, 2130969473, 2130969493, 2130969625, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130970051, 2130970052, 2130970053};
	public final static int[] attrList094 = new int[]{16843126, 16843465, 2130969495};
	/**
	 * A single value, 2130969862. Only index 0 is valid.
	 */
	public final static int[] attrList095 = new int[]{2130969862};
	public final static int[] attrList096 = new int[]{16842972, 16843551, 2130969259, 2130969446, 2130970103};
	public final static int[] attrList097 = new int[]{2130969377};
	public final static int[] attrList098 = new int[]{2130969400, 2130970096};
	public final static int[] attrList099 = new int[]{2130969497, 2130969503};
	public final static int[] attrList100 = new int[]{16842948, 16842987, 16842993, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969218, 2130969611, 2130969809, 2130969855};
	public final static int[] attrList101 = new int[]{2130969164};
	public final static int[] attrList102 = new int[]{2130968694};
	public final static int[] attrList103 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968824, 2130968867, 2130968930, 2130969083, 2130969144, 2130969215, 2130969589, 2130969590, 2130969634, 2130969635, 2130969878, 2130969905, 2130970104};
	public final static int[] attrList104 = new int[]{2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904};
	public final static int[] attrList105 = new int[]{2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130969654, 2130969657, 2130969871, 2130969872};
	public final static int[] attrList106 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969085, 2130969086, 2130969210, 2130969211, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970008, 2130970009, 2130970010, 2130970014, 2130970055, 2130970056, 2130970057, 2130970059};
	public final static int[] attrList107 = new int[]{2130969679, 2130969680, 2130969681};
	public final static int[] attrList108 = new int[]{16843039, 2130968616, 2130968631, 2130968654, 2130968657, 2130968658, 2130968967, 2130969384};
	public final static int[] attrList109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969529};
	public final static int[] attrList110 = new int[]{16842960, 2130968874};
	/**
	 * Equal in content to attrList008, but a separate object. Changing an element of either does
	 * not change the other.
	 */
	public final static int[] attrList111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * A single value that is also the second element of attrList009 and the first of attrList010.
	 */
	public final static int[] attrList112 = new int[]{16843161};
	public final static int[] attrList113 = new int[]{2130968931};
	public final static int[] attrList114 = new int[]{16843044, 16843045, 16843074, 2130969671, 2130969814, 2130969907, 2130969908, 2130969910, 2130970004, 2130970005, 2130970006, 2130970054, 2130970061, 2130970062};
	/**
	 * A single value, 2130970093, which is also the second element of both attrList073 and
	 * attrList074.
	 */
	public final static int[] attrList115 = new int[]{2130970093};
	public final static int[] attrList116 = new int[]{16842754, 16842994, 16843087};
	/**
	 * 26 ascending values that are close together but not contiguous: 2130969935 and 2130969940
	 * are skipped. An element's value cannot be worked out from its index. For example, index 19
	 * holds 2130969936, not 2130969935.
	 */
	public final static int[] attrList117 = new int[]{2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969936, 2130969937, 2130969938, 2130969939, 2130969941, 2130969942, 2130969943};
	public final static int[] attrList118 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969062, 2130969071, 2130969950, 2130969985};
	public final static int[] attrList119 = new int[]{2130969983};
	/**
	 * Another long array: five values in the shorter range, then many in the ten-digit range, with
	 * 2130969654 and 2130969657 adjacent in the middle.
	 */
	public final static int[] attrList120 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968998, 2130969089, 2130969090, 2130969091, 2130969092, 2130969097, 2130969098, 2130969099, 2130969100, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969522, 2130969523, 2130969524, 2130969546, 2130969547, 2130969548, 2130969654, 2130969657, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969901, 2130969902, 2130969903};
	public final static int[] attrList121 = new int[]{16842804, 2130968980, 2130968981};
	public final static int[] attrList122 = new int[]{16842927, 16843072, 2130968731, 2130968838, 2130968840, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130969334, 2130969335, 2130969385, 2130969395, 2130969467, 2130969468, 2130969529, 2130969879, 2130969881, 2130969882, 2130970028, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039};
	public final static int[] attrList123 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
	public final static int[] attrList124 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970063};
	public final static int[] attrList125 = new int[]{16842960, 2130968647, 2130968870, 2130968871, 2130968963, 2130969217, 2130969443, 2130969514, 2130969856, 2130970064, 2130970066};
	public final static int[] attrList126 = new int[]{2130968874, 2130969607, 2130969608, 2130969609, 2130969610};
	public final static int[] attrList127 = new int[]{16842752, 16842970, 2130969499, 2130969502, 2130969996};
	public final static int[] attrList128 = new int[]{16842964, 2130968657, 2130968658};
	/**
	 * A single value, 16842948. It is also the first element of attrList035, attrList036,
	 * attrList038, attrList060 and attrList100.
	 */
	public final static int[] attrList129 = new int[]{16842948};
	/**
	 * Last of the 130 arrays, numbered 001 to 130. Three elements, so only indices 0, 1 and 2 are
	 * valid.
	 */
	public final static int[] attrList130 = new int[]{16842960, 16842994, 16842995};
	
	
}
