/*
 * Entry point that runs the timing benchmark and prints its ratio.
 */
package teltalia;

public class Prova {

    public static void main(String[] args) {
        Teltalia24.mesura();
    }
}
