package androidx.recyclerview;

public final class R
{
    public static final class attr{}
    public static final class dimen{}
    public static final class id{}

    public static final class styleable
    {
        public static final int[] a = { 16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969405, 2130969804,
                    2130969910, 2130969936 };
    }
}
