/**
 * Prints the first ten Fibonacci numbers, 0 to 34, on one comma-separated line; first holds the
 * number to print next.
 */
public class FibonacciSeries {
    public static void main(String[] args) {
        int count = 10;
        int first = 0, second = 1;
        System.out.println("First " + count + " Fibonacci numbers:");
        for (int i = 0; i < count; i++) {
            System.out.print(i == 0 ? "" + first : ", " + first);
            int next = first + second;
            first = second;
            second = next;
        }
        System.out.println();
    }
}
