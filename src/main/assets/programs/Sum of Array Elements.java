/**
 * Sums six fixed numbers to 108 and prints the count, the sum and the average, 18.0, divided as
 * double.
 */
public class ArraySum {
    public static void main(String[] args) {
        int[] numbers = {4, 8, 15, 16, 23, 42};
        int sum = 0;
        for (int number : numbers) {
            sum += number;
        }
        System.out.println("Number of elements: " + numbers.length);
        System.out.println("Sum of elements: " + sum);
        System.out.println("Average: " + (double) sum / numbers.length);
    }
}
