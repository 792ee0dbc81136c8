package com.zenrelor.lib.getui;

public final class R {
    private R() {}

    public static final class raw {
        public static final int keep = 0x7f100009;

        private raw() {}
    }
}
