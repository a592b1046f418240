/**
 * Prints a greeting and a welcome line, then ends.
 */
public class HelloWorld {
    public static void main(String[] args) {
        System.out.println("Hello, World!");
        System.out.println("Welcome to Java programming.");
    }
}
