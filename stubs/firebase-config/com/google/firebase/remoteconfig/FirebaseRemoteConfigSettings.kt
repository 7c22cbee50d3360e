// Stand-in for Firebase Remote Config settings.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 43200L
        /**
         * Kept even when negative, whereas Firebase's builder throws on a negative duration.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchIntervalInSeconds = duration }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
