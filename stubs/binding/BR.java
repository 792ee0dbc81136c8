/* Generated-code stand-in (the data-binding compiler's BR class, which the tree lacks): the ids of the
 * bindable properties and layout variables, numbered as the toolchain numbers them (_all is 0, then
 * the names in alphabetical order), matching the BR names in com.zenrelor.mogo.DataBinderMapperImpl. */
package binding;

public class BR {
    public static final int _all = 0;

    public static final int isFlashLightOn = 1;

    public static final int showType = 2;

    public static final int vm = 3;
}
