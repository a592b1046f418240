/**
 * Builds the reverse of a fixed string by appending its characters from last to first, then prints
 * both strings.
 */
public class ReverseString {
    public static void main(String[] args) {
        String text = "Java Programming";
        String reversed = "";
        for (int i = text.length() - 1; i >= 0; i--) {
            reversed += text.charAt(i);
        }
        System.out.println("Original: " + text);
        System.out.println("Reversed: " + reversed);
    }
}
