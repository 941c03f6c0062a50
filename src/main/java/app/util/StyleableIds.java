/*
 * Holds only fixed int arrays of attribute identifiers, one public constant per group, with no
 * methods and no other state. Within each array the entries rise strictly in value, so none
 * repeats inside an array, though several values are shared between arrays.
 */
package app.util;

/**
 * Attribute id arrays for styled attribute lookups.
 */
public final class StyleableIds {

    /**
     * The field is final, yet its 29 elements can still be changed by any caller, and every holder
     * of the reference would see the change. Among other overlaps, sliderAttrs and sheetAttrs
     * repeat many of these values.
     */
    public static final int[] themeAttrs = new int[] {
            2130968654,
            2130968661,
            2130968662,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968842,
            2130968843,
            2130968885,
            2130968914,
            2130968915,
            2130968945,
            2130969041,
            2130969049,
            2130969057,
            2130969058,
            2130969061,
            2130969081,
            2130969116,
            2130969253,
            2130969343,
            2130969403,
            2130969420,
            2130969421,
            2130969577,
            2130969581,
            2130969695,
            2130969707
    };

    /**
     * A single entry; it appears in no other array here.
     */
    public static final int[] windowAttrs = new int[] {
            16842931
    };

    /**
     * A single entry, found only here; sheetAttrs holds the next value up but not this one.
     */
    public static final int[] transitionAttrs = new int[] {
            16843071
    };

    /**
     * Six entries; every one except 2130968796 also appears in themeAttrs.
     */
    public static final int[] sliderAttrs = new int[] {
            2130968654,
            2130968661,
            2130968796,
            2130969041,
            2130969581,
            2130969707
    };

    /**
     * Eight entries; the first value is also in footerAttrs.
     */
    public static final int[] chipAttrs = new int[] {
            16842994,
            2130968715,
            2130968716,
            2130969242,
            2130969243,
            2130969339,
            2130969523,
            2130969535
    };

    /**
     * Four entries, none shared with another array.
     */
    public static final int[] cardAttrs = new int[] {
            16843033,
            2130969555,
            2130969693,
            2130969694
    };

    /**
     * Four entries; the first value is also in menuAttrs.
     */
    public static final int[] buttonAttrs = new int[] {
            16843074,
            2130969688,
            2130969689,
            2130969690
    };

    /**
     * Seven entries; its first value also opens editTextAttrs.
     */
    public static final int[] textAttrs = new int[] {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    /**
     * Twenty-two entries; 2130969020, 2130969029, 2130969630 and 2130969664 are repeated in
     * searchAttrs.
     */
    public static final int[] editTextAttrs = new int[] {
            16842804,
            2130968646,
            2130968647,
            2130968648,
            2130968649,
            2130968650,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968932,
            2130968933,
            2130968934,
            2130968935,
            2130968948,
            2130968996,
            2130969020,
            2130969029,
            2130969142,
            2130969235,
            2130969630,
            2130969664
    };

    /**
     * The longest array, 127 entries; its second value is also in spinnerAttrs and 2130969057 is
     * also in themeAttrs.
     */
    public static final int[] toolbarAttrs = new int[] {
            16842839,
            16842926,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968615,
            2130968619,
            2130968620,
            2130968621,
            2130968622,
            2130968645,
            2130968689,
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968718,
            2130968719,
            2130968745,
            2130968754,
            2130968804,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130968809,
            2130968810,
            2130968817,
            2130968818,
            2130968825,
            2130968854,
            2130968905,
            2130968910,
            2130968911,
            2130968919,
            2130968921,
            2130968937,
            2130968938,
            2130968941,
            2130968942,
            2130968944,
            2130969057,
            2130969075,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969373,
            2130969374,
            2130969375,
            2130969402,
            2130969404,
            2130969428,
            2130969430,
            2130969431,
            2130969432,
            2130969468,
            2130969476,
            2130969478,
            2130969479,
            2130969547,
            2130969548,
            2130969595,
            2130969641,
            2130969643,
            2130969644,
            2130969645,
            2130969647,
            2130969648,
            2130969649,
            2130969650,
            2130969658,
            2130969659,
            2130969710,
            2130969711,
            2130969712,
            2130969713,
            2130969758,
            2130969773,
            2130969774,
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779,
            2130969780,
            2130969781,
            2130969782
    };

    /**
     * A single entry, found in no other array.
     */
    public static final int[] badgeAttrs = new int[] {
            2130968630
    };

    /**
     * Four entries, none shared with another array.
     */
    public static final int[] dialogAttrs = new int[] {
            16843016,
            2130968742,
            2130968743,
            2130968744
    };

    /**
     * Four entries, none shared with another array.
     */
    public static final int[] fabAttrs = new int[] {
            16843015,
            2130968713,
            2130968720,
            2130968721
    };

    /**
     * Nine entries; the first value recurs in sheetAttrs and 2130968915 in themeAttrs.
     */
    public static final int[] imageAttrs = new int[] {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968915,
            2130968920,
            2130969294,
            2130969518
    };

    /**
     * Two consecutive values, both unique to this array.
     */
    public static final int[] layoutAttrs = new int[] {
            16843436,
            16843437
    };

    /**
     * Six entries; all but the last also appear in recyclerAttrs, and 16842960 in footerAttrs as
     * well.
     */
    public static final int[] listAttrs = new int[] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    /**
     * Twenty-three entries, among them five of listAttrs' six values.
     */
    public static final int[] recyclerAttrs = new int[] {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968591,
            2130968611,
            2130968613,
            2130968632,
            2130968837,
            2130969068,
            2130969069,
            2130969352,
            2130969513,
            2130969715
    };

    /**
     * Nine entries; its first value is also in toolbarAttrs.
     */
    public static final int[] spinnerAttrs = new int[] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969418,
            2130969574
    };

    /**
     * Three entries; the first is shared with progressAttrs.
     */
    public static final int[] switchAttrs = new int[] {
            16843126,
            16843465,
            2130969363
    };

    /**
     * Two entries, neither shared.
     */
    public static final int[] tabAttrs = new int[] {
            2130969365,
            2130969371
    };

    /**
     * Seventeen entries; the first value is also in rangeAttrs.
     */
    public static final int[] navigationAttrs = new int[] {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968789,
            2130968828,
            2130968897,
            2130969037,
            2130969070,
            2130969143,
            2130969425,
            2130969426,
            2130969465,
            2130969466,
            2130969575,
            2130969585,
            2130969764
    };

    /**
     * Five entries; 16843126 is shared with switchAttrs, and the last value with themeAttrs and
     * sheetAttrs.
     */
    public static final int[] progressAttrs = new int[] {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969403
    };

    /**
     * Fourteen entries; 16843074 is shared with buttonAttrs.
     */
    public static final int[] menuAttrs = new int[] {
            16843044,
            16843045,
            16843074,
            2130969522,
            2130969549,
            2130969591,
            2130969592,
            2130969596,
            2130969682,
            2130969683,
            2130969684,
            2130969721,
            2130969728,
            2130969729
    };

    /**
     * Sixteen entries; the last four also appear in editTextAttrs.
     */
    public static final int[] searchAttrs = new int[] {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969020,
            2130969029,
            2130969630,
            2130969664
    };

    /**
     * Thirty entries; it repeats the run 2130968838 to 2130968843 from themeAttrs, plus other
     * theme values such as 2130969253 and 2130969695.
     */
    public static final int[] sheetAttrs = new int[] {
            16842927,
            16843072,
            2130968714,
            2130968797,
            2130968798,
            2130968838,
            2130968839,
            2130968840,
            2130968841,
            2130968842,
            2130968843,
            2130969253,
            2130969254,
            2130969285,
            2130969295,
            2130969340,
            2130969341,
            2130969403,
            2130969577,
            2130969579,
            2130969580,
            2130969695,
            2130969699,
            2130969700,
            2130969701,
            2130969702,
            2130969703,
            2130969704,
            2130969705,
            2130969706
    };

    /**
     * Five entries; the second value also opens navigationAttrs.
     */
    public static final int[] rangeAttrs = new int[] {
            16842752,
            16842970,
            2130969367,
            2130969370,
            2130969674
    };

    /**
     * Three entries, none shared with another array.
     */
    public static final int[] headerAttrs = new int[] {
            16842964,
            2130968663,
            2130968664
    };

    /**
     * Three entries; 16842960 is also in listAttrs and recyclerAttrs, and 16842994 in chipAttrs.
     */
    public static final int[] footerAttrs = new int[] {
            16842960,
            16842994,
            16842995
    };
}
