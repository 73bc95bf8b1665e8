// Stand-in for the AdMob SDK (not the real one): no network, no ads.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real status reports each adapter's state.
 */
public class InitializationStatus {
}
