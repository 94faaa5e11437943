package com.dravefen.utils;

public final class R {

    private R() {
    }


    public static final class drawable {

        private drawable() {
        }

        public static final int toast_back = 0x7f070142;

    }

    public static final class id {

        private id() {
        }

        public static final int toast_text = 0x7f08026d;

    }

    public static final class layout {

        private layout() {
        }

        public static final int toast_layout = 0x7f0b00a6;

    }

    public static final class xml {

        private xml() {
        }

        public static final int util_provider_paths = 0x7f130003;

    }
}
