/*
 * Stand-in for the Huawei scan kit (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions): the real
 * one configures a camera scanner (a device). Holds the code types asked for.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode = HmsScan.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type, int... otherTypes) {
            int m = type;
            for (int t : otherTypes) {
                m |= t;
            }
            this.mode = m;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
