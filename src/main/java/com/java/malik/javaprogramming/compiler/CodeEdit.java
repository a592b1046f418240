/*
 * Lets the user edit Java code and run it on a remote service. A run click checks the text, shows
 * "Running..." and starts Run with the code and the service address. Run posts the code as UTF-8
 * plain text, reads the whole reply body, error or not, and puts it in outputText on the main
 * thread. An I/O failure also becomes a message in the output, so the placeholder is replaced in
 * that case too.
 */
package com.java.malik.javaprogramming.compiler;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.java.malik.javaprogramming.MainActivitytab;
import com.java.malik.javaprogramming.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The code runner: an editor holding the code it was handed (a program page sends it under
 * "program" with "from_program" 1), a run button, and the output. Running posts the code to the
 * compile service at the compile_url string and shows what it answers: the program's output, or
 * the compiler's errors.
 */
public class CodeEdit extends AppCompatActivity {
    public EditText codeText;
    public TextView outputText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivitytab.applyTheme(this);
        setContentView(R.layout.activity_code_edit);
        codeText = findViewById(R.id.code);
        outputText = findViewById(R.id.output);
        // When the screen is opened any other way, the extra defaults to 0 and the editor starts
        // empty.
        if (getIntent().getIntExtra("from_program", 0) == 1) {
            codeText.setText(getIntent().getStringExtra("program"));
        }
        findViewById(R.id.run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeText.getText().toString();
                // Code made only of whitespace is not sent, and the output is left as it was.
                if (code.trim().isEmpty()) {
                    Toast.makeText(CodeEdit.this, "Write some code to run", Toast.LENGTH_SHORT).show();
                    return;
                }
                outputText.setText("Running...");
                // The code must come first and the address second, because doInBackground reads
                // them by index.
                new Run(CodeEdit.this).execute(code, getString(R.string.compile_url));
            }
        });
    }

    /** Posts the code to the compile service and shows its answer in the output. */
    public static class Run extends AsyncTask<String, Void, String> {
        /**
         * Holds the screen so onPostExecute can reach its output view.
         */
        public final CodeEdit codeEdit;

        public Run(CodeEdit codeEdit) {
            this.codeEdit = codeEdit;
        }

        @Override
        protected String doInBackground(String... codeAndUrl) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(codeAndUrl[1]).openConnection();
                // Times are in milliseconds: 10 seconds to connect and 60 seconds to wait for the
                // reply.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                // Sending a body makes the request a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(codeAndUrl[0].getBytes("UTF-8"));
                }
                // For an error status the body comes from the error stream, so the service's
                // compile errors still reach the output.
                InputStream in = connection.getResponseCode() < 400
                        ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                in.close();
                return answer.toString("UTF-8");
            } catch (IOException e) {
                // The message is shown in the output view like any other reply.
                return "Could not reach the compiler: " + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String output) {
            codeEdit.outputText.setText(output);
        }
    }
}
