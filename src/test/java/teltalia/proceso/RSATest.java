/*
 * Exercises RSA with the textbook primes 61 and 53 and exponent 17. The tests check the key pairs,
 * number and text round trips with built-in and explicit keys, block padding, and the error paths.
 */
package teltalia.proceso;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import org.junit.jupiter.api.Test;

class RSATest {

    private static BigInteger b(long v) {
        return BigInteger.valueOf(v);
    }

    /**
     * n = 61*53 = 3233 and phi = 60*52 = 3120; 17*2753 = 46801 = 15*3120 + 1, so the private
     * exponent is 2753.
     */
    private final RSA rsa = new RSA(b(61), b(53), b(17));

    @Test
    void keyPairFromPrimes() {
        assertArrayEquals(new BigInteger[] {b(17), b(3233)}, rsa.getPublicKey());
        assertArrayEquals(new BigInteger[] {b(2753), b(3233)}, rsa.getPrivateKey());
        assertEquals(4, rsa.longitudClave());
    }

    @Test
    void numberRoundTrip() {
        assertEquals(b(2790), rsa.encript(b(65)));
        assertEquals(b(65), rsa.decript(b(2790)));
        RSA sinClave = new RSA();
        assertEquals(b(2790), sinClave.encript(b(65), b(17), b(3233)));
        assertEquals(b(65), sinClave.decript(b(2790), b(2753), b(3233)));
    }

    @Test
    void textRoundTripOnEmptyObject() {
        RSA sinClave = new RSA();
        String text = "Hola, món! Secret text";
        String cipher = sinClave.encriptar(text, "17", "3233");
        // Each plaintext character becomes exactly six cipher digits.
        assertEquals(text.length() * 6, cipher.length());
        assertEquals(text, sinClave.desencriptar(cipher, "2753", "3233"));
    }

    @Test
    void textPaddingAndCyclingMultipliers() {
        // 'A' = 65 -> 2790; first block times 51, second times 7 padded to 6 digits, 12th cycles back to 51
        String cipher = rsa.encriptar("AAAAAAAAAAAA", "17", "3233");
        // 2790*51 = 142290 and 2790*7 = 19530, padded to 019530; the twelfth block starts at
        // offset 11*6 = 66.
        assertEquals("142290019530", cipher.substring(0, 12));
        assertEquals("142290", cipher.substring(66));
    }

    @Test
    void badExponentAndCutCipher() {
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buf, true));
        RSA grande;
        try {
            // e = 3137 exceeds phi = 3120, so a message goes to System.err, yet d is still 2753
            // because 3137 mod 3120 = 17.
            grande = new RSA(b(61), b(53), b(3120 + 17));
        } finally {
            System.setErr(err);
        }
        assertTrue(buf.toString().contains("ERROR E DEMASIDO GRANDE"));
        assertEquals(b(2753), grande.getPrivateKey()[0]);
        // 3 divides 3120, so no inverse of e exists and construction throws.
        assertThrows(ArithmeticException.class, () -> new RSA(b(61), b(53), b(3)));
        // A five-digit cipher is shorter than one six-digit block.
        assertThrows(StringIndexOutOfBoundsException.class, () -> rsa.desencriptar("14229", "2753", "3233"));
    }
}
