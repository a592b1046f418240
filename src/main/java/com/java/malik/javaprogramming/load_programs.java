/*
 * Works in three steps: onPreExecute shows a new progress dialog and stores it in Programss,
 * doInBackground reads both assets off the main thread, and onPostExecute fills the three text
 * views and dismisses that same dialog. The array carries the title, code and output, in that
 * order, between the steps.
 */
package com.java.malik.javaprogramming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads one program, by its title, into Programss: the title, the code from programs/TITLE.java
 * and the output from programs/TITLE.txt. Programss' progress dialog shows while it loads.
 */
public class load_programs extends AsyncTask<String, Void, String[]> {

    public final Programss programss;

    public load_programs(Programss programss) {
        this.programss = programss;
    }

    @Override
    protected void onPreExecute() {
        programss.progressDialog = new ProgressDialog(programss);
        programss.progressDialog.setMessage("Loading...");
        programss.progressDialog.show();
    }

    @Override
    protected String[] doInBackground(String... titles) {
        // For "Hello World" this reads programs/Hello World.java and programs/Hello World.txt.
        return new String[]{titles[0], read(titles[0] + ".java"), read(titles[0] + ".txt")};
    }

    @Override
    protected void onPostExecute(String[] program) {
        programss.titleText.setText(program[0]);
        programss.descText.setText(program[1]);
        programss.outputText.setText(program[2]);
        programss.progressDialog.dismiss();
    }

    private String read(String name) {
        try (InputStream is = programss.getAssets().open("programs/" + name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
