/*
 * Times a fixed CPU workload and prints the elapsed time as a ratio to 7.5 seconds. mesurar runs
 * recursion, primitive array sorts and boxed list sorts between two nanoTime readings, and mesura
 * only scales and prints that result.
 */
package teltalia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class Teltalia24 {

    public static void mesura() {
        // elapsed nanoseconds relative to a 7.5 second reference
        double rat = mesurar() / 7.5E09;
        System.out.println("************************************");
        System.out.println("*     RATIO: " + rat);
        System.out.println("************************************");
    }

    private static long mesurar() {
        int num = 2000000;
        long temps = System.nanoTime();
        for (int i = 0; i < num / 10; i++) {
            for (int j = 0; i < num / 10; i++) {
                new Recursiu().inici();
            }
        }
        Random ran = new Random();
        // Refilled with random values in 0..num-1 before each of the six sorts.
        int vals[] = new int[num];
        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < num; i++) {
                vals[i] = ran.nextInt(num);
            }
            Arrays.sort(vals);
        }
        // Never cleared, so each round sorts the whole list, which reaches 12,000,000 boxed values
        // in the sixth round.
        ArrayList<Integer> av = new ArrayList<>();
        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < num; i++) {
                av.add(ran.nextInt(num));
            }
            Collections.sort(av);
        }
        temps = System.nanoTime() - temps;
        return temps;
    }
}
