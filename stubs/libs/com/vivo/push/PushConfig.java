// A stand-in for the vivo push SDK (push can't run here): no network. Settings given to PushClient.initialize.
package com.vivo.push;

public final class PushConfig {
    private final boolean agreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) {
        this.agreePrivacyStatement = agreePrivacyStatement;
    }

    public boolean isAgreePrivacyStatement() {
        return agreePrivacyStatement;
    }

    public static final class Builder {
        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agreePrivacyStatement);
        }
    }
}
