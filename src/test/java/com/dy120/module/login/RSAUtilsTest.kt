/*
 * Encrypts a text with RSAUtils using a freshly made public key, then decrypts it with the private
 * half to check that the round trip gives back the text.
 */
package com.dy120.module.login

import com.dy120.lib.base.utils.RSAUtils
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Test

/** RSAUtils.encrypt, checked with the private half of a key pair made here. */
class RSAUtilsTest {

    @Test
    fun thePrivateKeyDecryptsTheCiphertextBackToTheText() {
        // The public key is X.509-encoded and then Base64-encoded, which is the form this test
        // passes to RSAUtils.encrypt.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)

        val cipherText = RSAUtils.encrypt(publicKey, "Doctor@123 医生")

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // Decryption uses PKCS#1 v1.5 padding and UTF-8, and the text includes non-ASCII
        // characters, so the padding and the character encoding are both checked.
        assertEquals("Doctor@123 医生", String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), Charsets.UTF_8))
    }
}
