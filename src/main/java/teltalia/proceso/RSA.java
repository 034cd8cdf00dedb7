/*
 * Textbook RSA over BigInteger, plus a text scheme that encrypts each character code on its own.
 * The three-argument constructor derives N, phi and D from the primes and E. encriptar writes each
 * encrypted code, scaled by the corr multiplier for its position, as a zero-padded block of fixed
 * width. desencriptar cuts the same blocks, divides by the same multiplier and decrypts, so both
 * calls need matching keys and block width.
 */
package teltalia.proceso;

import java.math.BigInteger;

public class RSA {

    private BigInteger P, Q, N, FN, E, D;
    // multipliers applied to each encrypted character, cycling by position
    private int[] corr = {51, 7, 12, 34, 13, 9, 5, 2, 15, 21, 11};

    public RSA(BigInteger p, BigInteger q, BigInteger e) {

        P = p.add(BigInteger.ZERO);
        Q = q.add(BigInteger.ZERO);
        E = e.add(BigInteger.ZERO);

        N = P.multiply(Q);
        FN = (P.add(new BigInteger("-1"))).multiply(Q.add(new BigInteger("-1")));

        // E at or above phi only prints a warning and construction continues; modInverse throws
        // ArithmeticException if E shares a factor with phi.
        if (E.compareTo(FN) > -1) {
            System.err.println("*********** ERROR E DEMASIDO GRANDE");
        }
        D = E.modInverse(FN);
    }

    /**
     * Leaves every key field null, so only the overloads and string methods taking explicit keys
     * work.
     */
    public RSA() {
    }

    public BigInteger[] getPublicKey() {
        BigInteger[] res = new BigInteger[2];
        res[0] = E;
        res[1] = N;
        return res;
    }

    public BigInteger[] getPrivateKey() {
        BigInteger[] res = new BigInteger[2];
        res[0] = D;
        res[1] = N;
        return res;
    }

    //ENCRYPT    M^E = C mod N
    public BigInteger encript(BigInteger in) {
        return in.modPow(E, N);
    }

    public BigInteger encript(BigInteger in, BigInteger e, BigInteger n) {
        return in.modPow(e, n);
    }

    //DECRYPT   C^D = M mod N
    public BigInteger decript(BigInteger in) {
        return in.modPow(D, N);
    }

    public BigInteger decript(BigInteger in, BigInteger d, BigInteger n) {
        return in.modPow(d, n);
    }

    private void imprimir() {
        System.out.println("****************************");
        System.out.println(P + " " + Q + " " + N + " " + FN + " " + E + " " + D);
        System.out.println("****************************");
    }

    /**
     * Trial division by every integer from 2 to a; an a below 2 yields true.
     */
    private boolean coprimos(BigInteger a, BigInteger b) {
        boolean coprim = true;
        BigInteger aux = BigInteger.TWO;
        BigInteger r1, r2;

        while (aux.compareTo(a) < 1 && coprim) {
            r1 = a.remainder(aux);
            r2 = b.remainder(aux);
            if (r1.compareTo(BigInteger.ZERO) == 0 && r2.compareTo(BigInteger.ZERO) == 0) {
                coprim = false;
            }
            aux = aux.add(BigInteger.ONE);
        }

        return coprim;
    }

    public int longitudClave() {
        return N.toString().length();
    }

    public String encriptar(String s, String es, String ns) {
        String res = "";
        BigInteger E = new BigInteger(es);
        BigInteger N = new BigInteger(ns);

        // Two extra digits because a value below N times a multiplier of at most 51 gains at most
        // two digits: with N 3233, 'A' (65) and e 17 give 2790, times 51 is 142290.
        int tope = ns.length() + 2;

        for (int i = 0; i < s.length(); i++) {
            BigInteger aux = encript(new BigInteger(Integer.toString(s.charAt(i))), E, N);
            aux = aux.multiply(new BigInteger(Integer.toString(corr[i % corr.length])));
            String pal = aux.toString();
            while (pal.length() < tope) {
                pal = "0" + pal;
            }
            res = res + pal;
        }

        return res;
    }

    public String desencriptar(String s, String ds, String ns) {
        String res = "";
        BigInteger D = new BigInteger(ds);
        BigInteger N = new BigInteger(ns);

        int tope = ns.length() + 2;
        int i = 0;

        while (s.length() > 0) {
            // Input length must be a whole number of blocks, or substring throws.
            BigInteger aux = new BigInteger(s.substring(0, tope));
            aux = aux.divide(new BigInteger(Integer.toString(corr[i % corr.length])));
            s = s.substring(tope);
            aux = decript(aux, D, N);
            // Only recovers the character when its code is below N.
            res = res + ((char) aux.intValue());
            i++;
        }
        return res;
    }
}
