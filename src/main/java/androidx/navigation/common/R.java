package androidx.navigation.common;

public final class R
{
    public static final class attr{}

    public static final class styleable
    {
        public static final int[] a =
                new int[] { 16842960, 2130969002, 2130969077, 2130969090, 2130969401, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969803 };
        public static final int[] b = { 16842755, 16843245, 2130968649, 2130969690 };

        public static final int[] c = { 16844014, 2130968578, 2130969604, 2130970232 };

        public static final int[] d = { 2130969938 };

        public static final int[] e = { 16842753, 16842960, 2130969809 };
    }
}
