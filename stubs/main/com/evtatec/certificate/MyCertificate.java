// Stand-in for the handwriting engine's licence certificate: it holds no key.
package com.evtatec.certificate;

public final class MyCertificate {
    /** No vendor key can be had here, so the engine refuses this certificate. */
    public static final byte[] BYTES = new byte[0];
}
