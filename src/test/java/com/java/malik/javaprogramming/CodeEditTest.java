/*
 * Drives the code runner end to end through the real run button, once from a program page and once
 * from the main screen's bottom bar. run types the code, clicks, waits until the placeholder is
 * replaced and returns the output, so the compile service at compile_url has to be answering.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.java.malik.javaprogramming.compiler.CodeEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Needs the compile service stand-in running (java stubs/CompileServer.java 8090). */
@RunWith(RobolectricTestRunner.class)
public class CodeEditTest {

    private static String run(CodeEdit codeEdit, String code) throws InterruptedException {
        codeEdit.codeText.setText(code);
        codeEdit.findViewById(R.id.run).performClick();
        // The click sets "Running..." before the task starts, so waiting for that text to change
        // waits for Run's reply.
        Screens.waitUntil(() -> !codeEdit.outputText.getText().toString().equals("Running..."));
        return codeEdit.outputText.getText().toString();
    }

    /** From a program page the compiler holds its code, and running it shows its real output. */
    @Test
    public void programRunsFromItsPage() throws Exception {
        Programss programss = ProgramsTest.open("Reverse a String");
        programss.compilerButton.performClick();
        Intent started = shadowOf(programss).getNextStartedActivity();
        // The intent the program page started is passed on, so CodeEdit receives the program
        // extras.
        CodeEdit codeEdit = Robolectric.buildActivity(CodeEdit.class, started).setup().get();
        String code = ProgramsTest.asset("programs/Reverse a String.java");
        assertEquals(code, codeEdit.codeText.getText().toString());
        // The service's output must match the bundled .txt output exactly.
        assertEquals(ProgramsTest.asset("programs/Reverse a String.txt"), run(codeEdit, code));
    }

    /** A compile error comes back as the compiler's message; an empty editor sends nothing. */
    @Test
    public void compileErrorsAndEmptyEditor() throws Exception {
        MainActivitytab main = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        main.findViewById(R.id.compiler).performClick();
        CodeEdit codeEdit = Robolectric.buildActivity(CodeEdit.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The bottom bar sends no from_program extra, so the editor starts empty.
        assertEquals("", codeEdit.codeText.getText().toString());

        String output = run(codeEdit, "public class Broken { public static void main(String[] a) { int x = \"s\"; } }");
        // Assigning a String to an int does not compile; the check looks for javac's file:line:
        // error form.
        assertTrue(output, output.contains("Broken.java:1: error"));

        codeEdit.codeText.setText("  ");
        // The output is cleared first so the last assertion shows that the blank click wrote
        // nothing.
        codeEdit.outputText.setText("");
        codeEdit.findViewById(R.id.run).performClick();
        assertEquals("Write some code to run", ShadowToast.getTextOfLatestToast());
        assertEquals("", codeEdit.outputText.getText().toString());
    }
}
