/*
 * Shows one program. After theming, it passes the "program" extra from the launching intent to
 * load_programs, which is built with this activity. It holds title, description and output text
 * views plus next and previous buttons, each button with its own listener class. The compiler
 * button hands the description text to CodeEdit, and the menu shares, copies or opens settings.
 * Font size comes from the "Select Font Size" preference and is read again in onResume, so a
 * change takes effect whenever the screen resumes.
 */
package com.java.malik.javaprogramming;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.java.malik.javaprogramming.compiler.CodeEdit;

import java.util.Objects;

public class Programss extends AppCompatActivity {

    public CardView titleCard;
    public CardView descCard;

    public FloatingActionButton prevButton;
    public FloatingActionButton nextButton;


    public ProgressDialog progressDialog;
    public Button compilerButton;
    public SharedPreferences preferences;// get the shared preferences

    public TextView titleText;// Title of the program
    public TextView descText;// Program description
    public TextView outputText;// Assigning Output to the program
    /**
     * Text size in the scaled-pixel units that setTextSize(float) takes, parsed from a string
     * preference with a default of 16.
     */
    public Float fontSize;
    public NestedScrollView scrollView;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Same mapping as the other themed screens: a stored string from 0 to 5, default 4,
        // becomes a style id before setContentView.
        int theme_color = (int) Float.parseFloat(sharedPreferences.getString("theme_color","4"));
        Log.e("---Theme color before  ",String.valueOf(theme_color));

        // if theme is 0, the app will use purple theme
        if(theme_color==0)
        {
            theme_color = R.style.purple_theme_1;
        }

        // if theme is 1, the app will use dark theme
        if(theme_color==1)
        {
            theme_color = R.style.black_theme_1;

        }

        // if theme is 2, the app will use blue theme
        if(theme_color==2)
        {
            theme_color = R.style.blue_theme_1;
        }

        // if theme is 3, the app will use green theme
        if(theme_color==3)
        {
            theme_color = R.style.green_theme_1;
        }

        // if theme is 4, the app will use blue-gray theme
        if(theme_color==4)
        {
            theme_color = R.style.bluegrey_theme_1;
        }
        // if theme is 5, the app will use pink theme
        if(theme_color==5)
        {
            theme_color = R.style.pink_theme_1;
        }
        setTheme(theme_color);
        setContentView(R.layout.activity_programss);

        preferences= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read here into the field, but only onResume applies it to the text views. onResume
        // always follows onCreate, so the first display already uses it.
        fontSize=Float.parseFloat(preferences.getString("Select Font Size","16"));
        scrollView=findViewById(R.id.nsv);

        // Enable AppBar up button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // declare output card and set visibility as visible
        View outputCard = findViewById(R.id.output_cardd);
        // The output card is made visible from code whatever its layout default is.
        outputCard.setVisibility(View.VISIBLE);

        // Assign the corresponding views (specify the id of the particular views present in the layout file)
        titleText =  findViewById(R.id.titlep);
        descText =  findViewById(R.id.descp);
        outputText =  findViewById(R.id.outputp);
        nextButton = findViewById(R.id.next_fab);
        prevButton = findViewById(R.id.prev_fab);
        titleCard = findViewById(R.id.title_card);
        descCard = findViewById(R.id.desc_card);

        compilerButton = findViewById(R.id.open_compiler);

        // Read again because theme_color now holds a style id; these branches tint the title and
        // the compiler button to match the theme.
        int theme_color_1 = (int) Float.parseFloat(sharedPreferences.getString("theme_color","4"));
        //For changing theme color of given compiler button in the program layout
        if(theme_color_1==1)
        {
            // Dark theme (1) gives the button the window background colour with blue-grey text;
            // the title is turned white further down.
            compilerButton.setBackgroundColor(getResources().getColor(R.color.windowBackground));
            compilerButton.setTextColor(getResources().getColor(R.color.bluegrey));
        }

        if(theme_color_1==0)
        {
            titleText.setTextColor(getResources().getColor(R.color.violet));
            compilerButton.setBackgroundColor(getResources().getColor(R.color.violet));
        }
        if(theme_color_1==2)
        {
            titleText.setTextColor(getResources().getColor(R.color.blue));
            compilerButton.setBackgroundColor(getResources().getColor(R.color.blue));
        }
        if(theme_color_1==3)
        {
            titleText.setTextColor(getResources().getColor(R.color.green));
            compilerButton.setBackgroundColor(getResources().getColor(R.color.green));
        }
        if(theme_color_1==4)
        {
            titleText.setTextColor(getResources().getColor(R.color.bluegrey));
            compilerButton.setBackgroundColor(getResources().getColor(R.color.bluegrey));
        }
        if(theme_color_1==5)
        {
            titleText.setTextColor(getResources().getColor(R.color.purple));
            compilerButton.setBackgroundColor(getResources().getColor(R.color.purple));
        }




        // The dark theme also blacks out both cards and the scroll view and turns the title and
        // description text white.
        if(theme_color_1==1)
        {
            titleCard.setBackgroundColor(Color.BLACK);
            descCard.setBackgroundColor(Color.BLACK);
            scrollView.setBackgroundColor(Color.BLACK);

            titleText.setTextColor(Color.WHITE);
            descText.setTextColor(Color.WHITE);
        }

        //Get program from previous intent
        Intent intent = getIntent();
        load_programs load_program = new load_programs(Programss.this);
        // requireNonNull throws if the activity was started without extras, so callers must pass
        // "program", as Program_list does.
        load_program.execute(Objects.requireNonNull(intent.getExtras()).getString("program"));

        //Let touches pass through to the scroll view
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the scroll view scrolls as
                // usual.
                return false;
            }

        });


        compilerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Programss.this, CodeEdit.class);
                // CodeEdit receives the description text currently on screen, plus an integer
                // from_program set to 1.
                intent.putExtra("program",descText.getText().toString());
                intent.putExtra("from_program",1);


                //Initialize intent and start activity without transition animation


                Programss.this.overridePendingTransition(0, 0);
                // The NO_ANIMATION flag and the zero transitions suppress the transition both when
                // this screen closes and when the editor opens. This activity finishes before the
                // editor starts, so back from the editor does not come here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                Programss.this.overridePendingTransition(0, 0);


                Programss.this.startActivity(intent);




            }
        });

        nextButton.setOnClickListener(new Next_fab_click(Programss.this));
        prevButton.setOnClickListener(new prev_fab_click(Programss.this));
    }

    // creating option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.sharemenu1, menu);
            if (menu == null)
                return true;
            MenuItem item1 = menu.findItem(R.id.share_m);
            item1.setVisible(true);
            MenuItem item2 = menu.findItem(R.id.setting_m);
            item2.setVisible(true);
            MenuItem item3 = menu.findItem(R.id.copy_m);
            item3.setVisible(true);
            // The menu is shown only when this method returns true, so an exception during
            // inflation returns false and no menu appears.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // assigning item in the option menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing returns to whatever activity lies beneath in the task, without
                // clearing it.
                finish();
                break;
            case R.id.share_m: {
                try {
                    Intent shareIntent = new Intent(Programss.this, Share_app.class);

                    // The shared text joins the title, description and output with blank lines and
                    // adds a closing line about the app; Share_app receives it under "send".
                    shareIntent.putExtra("send", "\n\n"+titleText.getText().toString() + "\n\n" + descText.getText().toString()+ "\n\n" + outputText.getText().toString()+"\n\nDownload this app for more programs and tutorials");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case R.id.setting_m: {
                Intent settingsIntent = new Intent(Programss.this, SettingsActivity.class);
                // Settings opens in a cleared task and this screen finishes, so a new font size
                // takes effect the next time a program is opened.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(settingsIntent);
                finish();
            }
            break;
            case R.id.copy_m: {
                try {

                    ClipboardManager clipboard =(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The title becomes the clip label and the description is the copied text; the
                    // output is left out.
                    ClipData clip = ClipData.newPlainText(titleText.getText().toString(),descText.getText().toString());
                    Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                    Toast.makeText(this,"Copied to clipboard",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Every item, handled or not, is reported as consumed.
        return (true);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets both the description and output sizes on each resume; the title keeps the size from
        // its layout.
        fontSize=Float.parseFloat(preferences.getString("Select Font Size","16"));
        descText.setTextSize(fontSize);
        outputText.setTextSize(fontSize);
    }

}
