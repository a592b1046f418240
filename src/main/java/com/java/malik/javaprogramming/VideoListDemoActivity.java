/*
 * Fills a list from the video_titles array and, on a tap, opens the entry at the same position in
 * video_links. The two arrays must have the same length and order, because the link is looked up
 * by the title's position.
 */
package com.java.malik.javaprogramming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A list of Java lesson videos by title. Tapping one opens its link in the device's video app or
 * browser.
 */
public class VideoListDemoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivitytab.applyTheme(this);
        setContentView(R.layout.activity_video_list);
        // Final so the click listener can read it; it is loaded once, when the screen is created.
        final String[] links = getResources().getStringArray(R.array.video_links);
        ListView listView = findViewById(R.id.video_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.video_titles)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position])));
            }
        });
    }
}
