package com.shuwen.analytics;

/** Stand-in for the Shuwen analytics library: the recorder's settings. */
public class SHWAnalyticsConfig {

    final boolean printLog;

    private SHWAnalyticsConfig(Builder builder) {
        printLog = builder.printLog;
    }

    public static class Builder {

        private boolean printLog;

        /**
         * The stand-in sends nothing, so the server is not kept.
         */
        public Builder logServer(String logServer) {
            return this;
        }

        public Builder printLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        public SHWAnalyticsConfig build() {
            return new SHWAnalyticsConfig(this);
        }
    }
}
