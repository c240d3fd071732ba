// Stand-in for AndroidAutoSize (me.jessyan.autosize): a screen that names its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** The design size in dp: a width when isBaseOnWidth() is true, else a height. */
    float getSizeInDp();

    boolean isBaseOnWidth();
}
