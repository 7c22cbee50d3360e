// Stand-in for libGDX's Android backend settings (gdx-backend-android AndroidApplicationConfiguration).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    /** Kept for the caller; the stand-in reads no sensors. */
    public boolean useAccelerometer = true;
}
