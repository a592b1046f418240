/**
 * Prints each running factorial from 1! to 5!, then 5! itself, 120, kept in a long.
 */
public class Factorial {
    public static void main(String[] args) {
        int n = 5;
        long factorial = 1;
        for (int i = 1; i <= n; i++) {
            factorial *= i;
            System.out.println(i + "! = " + factorial);
        }
        System.out.println("Factorial of " + n + " is " + factorial);
    }
}
