/*
 * Recurses a thousand levels deep as a pure call-stack workload, returning -1 at the bottom.
 */
package teltalia;

class Recursiu {

    public void inici() {
        algorA(1000);
    }
    
    private int algorA(int n) {
        int res = 0;
        if (n > 0) {
            res = algorA(n - 1);
        } else {
            res = -1;
        }
        return res;
    }
}
