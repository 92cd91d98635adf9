// Stand-in for the TopOn (AnyThink) SDK's show options (none are read); the ad service is not rebuilt here.
package com.anythink.core.api;

public class ATShowConfig {
    private ATShowConfig() {
    }

    public static class Builder {
        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
