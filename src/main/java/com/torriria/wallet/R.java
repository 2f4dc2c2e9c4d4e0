package com.torriria.wallet;

public final class R {

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] mainAttrs = {2130969409};
        public static final int[] buttonAttrs = {2130969701};
        public static final int[] frameAttrs = {2130969295, 2130969683, 2130969847, 2130970278};
        public static final int[] sectionAttrs = {2130968638, 2130968821, 2130968822, 2130969026, 2130969027, 2130969283, 2130969284, 2130969353, 2130969489, 2130969490, 2130970228};
        public static final int[] listAttrs = {2130968999, 2130969000, 2130969001, 2130969273, 2130969274, 2130969346, 2130969968, 2130970134};
        public static final int[] tabAttrs = {2130968992, 2130969769};
    }

    public static final class xml {
    }
}
