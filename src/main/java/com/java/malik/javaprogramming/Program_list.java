/*
 * Fragment that shows a searchable list: it hooks up the list view and search box, runs
 * add_program_list with itself, and opens Programss with the tapped entry's text. The same setup
 * runs in onCreateView and again in onViewCreated on the inflated view. Each run replaces the
 * static arrayAdapter with one chosen by the "theme_color" preference, where 1 selects a black
 * layout and background. Typing in the search box filters through that shared adapter.
 */
package com.java.malik.javaprogramming;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;

public class Program_list extends Fragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener{

    // Initialize variables
    public ListView listView;
    /**
     * Static, so every instance of this fragment shares it and it outlives the view; whichever
     * setup runs last overwrites it.
     */
    public static ArrayAdapter arrayAdapter;
    public SearchView searchView;

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_program_list, container, false);
        listView = rootView.findViewById(R.id.listview);


        final add_program_list add_program_list = new add_program_list(Program_list.this);
        add_program_list.execute();
        listView.setOnItemClickListener(new Arr_onitem_click_listner(Program_list.this));

        searchView = rootView.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The default here is "0", not the "4" the activities use, so a missing preference takes
        // the non-black branch. The float parse also accepts stored values such as "1.0".
        int theme_color = (int) Float.parseFloat(sharedPreferences.getString("theme_color","0"));

        //Check for theme selected and perform operations
        if(theme_color==1)
        {
            listView.setBackgroundColor(Color.BLACK);
            // The black variant uses its own row layout and a different text view id,
            // faq_list_text_, from the light one.
            arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.list_single_black, R.id.faq_list_text_, Collections.singletonList(listView));

        }
        else
        {
            arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.list_single, R.id.faq_list_text, Collections.singletonList(listView));
        }

        // Return the inflated layout for this fragment
        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.listview);

        final add_program_list add_program_list = new add_program_list(Program_list.this);
        add_program_list.execute();
        listView.setOnItemClickListener(new Arr_onitem_click_listner(Program_list.this));

        searchView = view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);
        searchView.setOnCloseListener(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int theme_color = (int) Float.parseFloat(sharedPreferences.getString("theme_color","0"));


        if(theme_color==1)
        {
            listView.setBackgroundColor(Color.BLACK);
            arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.list_single_black, R.id.faq_list_text_, Collections.singletonList(listView));

        }
        else
        {
            arrayAdapter = new ArrayAdapter<>(requireActivity(), R.layout.list_single, R.id.faq_list_text, Collections.singletonList(listView));
        }

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Filter data in searchView
        if(arrayAdapter!=null){
            // The adapter's Filter does the matching asynchronously. The null check covers a query
            // that arrives before any adapter has been built.
            arrayAdapter.getFilter().filter(s);
        }
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the search box's default close behaviour.
        return false;
    }


    // Create class Arr_onitem_click_listner
    public class Arr_onitem_click_listner implements AdapterView.OnItemClickListener {

        // Initialize variable
        public final Program_list fragment;



        /**
         * Keeps the fragment so that the click handler can start the activity from it.
         */
        public Arr_onitem_click_listner(Program_list program_list) {
            // Assign value
            fragment = program_list;


        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // On item click method
            // Get selected item

            String item_select = (String) adapterView.getAdapter().getItem(i);

            try {


                // Initialize intent and start activity
                Intent intent = new Intent(getActivity(), Programss.class);
                // The same text goes under both "program" and "position"; Programss reads only the
                // "program" extra.
                intent.putExtra("program",item_select);
                intent.putExtra("position",item_select);


                fragment.startActivity(intent);


            } catch (ActivityNotFoundException e) {
                // A missing target activity is only logged, and the list stays on screen.
                e.printStackTrace();


            }
        }

    }

}
