package com.evtatec.iink;

import static org.junit.Assert.assertThrows;

import com.evtatec.certificate.MyCertificate;

import org.junit.Test;

public class EngineLicenceTest {
    /** What BratafenNoteApp.getEngine() does with the app's certificate: the check refuses it. */
    @Test
    public void theAppsCertificateIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> Engine.create(MyCertificate.BYTES));
        assertThrows(IllegalArgumentException.class, () -> Engine.create(new byte[]{1, 2, 3}));
    }
}
