// Stand-in for Play Billing: the result of a billing call.
package com.android.billingclient.api;

import c3.h_2;

public final class BillingResult extends h_2 {
    private BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
