/**
 * Tests six numbers for primality by trial division up to the square root: 1 is not prime, 9 and
 * 21 fail at 3, 17 and 29 pass.
 */
public class PrimeCheck {
    static boolean isPrime(int n) {
        if (n < 2) {
            return false;
        }
        for (int i = 2; i * i <= n; i++) {
            if (n % i == 0) {
                return false;
            }
        }
        return true;
    }

    public static void main(String[] args) {
        int[] numbers = {1, 2, 9, 17, 21, 29};
        for (int n : numbers) {
            System.out.println(n + (isPrime(n) ? " is prime" : " is not prime"));
        }
    }
}
