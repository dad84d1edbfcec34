/*
 * Produces a random int in an inclusive range, whichever order the bounds arrive in.
 */
package app.util3;

import java.util.Random;

public class Call {

    public static int randomBetween(int n1, int n2) {
        if (n1 == n2) {
            return n1;
        }

        int min = Math.min(n1, n2);
        int max = Math.max(n1, n2);

        // For bounds 3 and 7, nextInt(5) gives 0 to 4, plus 3 gives 3 to 7.
        return new Random().nextInt((max - min) + 1) + min;
    }
}
