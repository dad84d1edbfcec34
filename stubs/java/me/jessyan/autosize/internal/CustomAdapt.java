/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, JessYanCoding/AndroidAutoSize,
 * not served by the Maven registry). A page implementing it tells AutoSize which side to scale on
 * and the design size in dp; without the library nothing reads these values.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
