/*
 * Stand-in for the app's compile service, which can't be had here. It listens on this machine
 * only and takes Java source posted to /compile, compiles it with the JDK's javac, runs it with
 * java under a time limit, and answers with what the program printed, or with javac's errors.
 *
 * Start: java stubs/CompileServer.java [PORT]   (PORT defaults to 8090, as in the app's compile_url)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class CompileServer {
    static final Pattern PUBLIC_CLASS = Pattern.compile("public\\s+(?:final\\s+)?class\\s+(\\w+)");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/compile", exchange -> {
            String source = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer;
            try {
                answer = compileAndRun(source).getBytes(StandardCharsets.UTF_8);
            } catch (IOException | InterruptedException e) {
                answer = ("Compile service error: " + e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(2));
        server.start();
        System.out.println("Compile service listening on http://localhost:" + port + "/compile");
    }

    /** Compiles the source in a fresh folder and runs its public class; gives the output or the errors. */
    static String compileAndRun(String source) throws IOException, InterruptedException {
        Matcher matcher = PUBLIC_CLASS.matcher(source);
        String className = matcher.find() ? matcher.group(1) : "Main";
        Path dir = Files.createTempDirectory("compile");
        try {
            Files.writeString(dir.resolve(className + ".java"), source);
            String bin = Path.of(System.getProperty("java.home"), "bin").toString();
            String[] compiled = run(dir, 30, bin + "/javac", "-d", ".", className + ".java");
            if (!compiled[0].equals("0")) {
                return compiled[1];
            }
            return run(dir, 10, bin + "/java", "-Xmx128m", "-cp", ".", className)[1];
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** Runs a command in dir with no input; gives its exit code and its merged output. */
    static String[] run(Path dir, int seconds, String... command) throws IOException, InterruptedException {
        Path output = dir.resolve("output.txt");
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new java.io.File("/dev/null")))
                .redirectOutput(output.toFile()).start();
        if (!process.waitFor(seconds, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
            return new String[]{"timeout", Files.readString(output) + "\nTime limit of " + seconds + " s exceeded"};
        }
        return new String[]{String.valueOf(process.exitValue()), Files.readString(output)};
    }
}
