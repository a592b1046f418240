/*
 * Has no view of its own: it builds a plain-text send intent from the "send" extra, opens the
 * chooser titled by the share string, and finishes at once, leaving the chooser on top.
 */
package com.java.malik.javaprogramming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the text it gets under "send" to the system share sheet, then closes.
 */
public class Share_app extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("send"));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
        finish();
    }
}
