/*
 * Sets the Remote Config minimum fetch interval to 3600 seconds, so a fetch within an hour of the
 * last one reuses cached values.
 */
package com.custom.emoji.maker

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsLambda : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600)
    }
}
