package com.box.tv.digital;

/**
 * Ids of the layout variables, in the alphabetical order the binding compiler gives them.
 */
public class BR {
    public static final int _all = 0;
    public static final int category = 1;
    public static final int channel = 2;
    public static final int device = 3;
    public static final int flag = 4;
    public static final int item = 5;
    public static final int program = 6;
    public static final int season = 7;
    public static final int tvViewModel = 8;
    public static final int viewModel = 9;
    public static final int vodItem = 10;
}
