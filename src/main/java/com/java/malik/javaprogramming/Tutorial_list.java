/*
 * Builds the chapter menu: sixteen group headings each map to a list of chapter titles in an
 * expandable list, and tapping a chapter opens the Tutorial activity with that title as the "note"
 * extra. populateGroups fills groupTitles and groupItems. The adapter is built from them in
 * onCreateView and again in onViewCreated, and the child-click listener reads both fields through
 * the fragment at click time. The chapter strings must equal the entries of Tutorial's titles and
 * the asset file names, because Tutorial uses them for lookup and paging.
 */
package com.java.malik.javaprogramming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tutorial_list extends Fragment{
    public ExpandableListView listView;
    public EXPlistadapter adapter;
    /**
     * Group heading strings; list position is the group position the expandable list reports.
     */
    public List groupTitles;
    /**
     * Maps each heading string to its List of chapter titles. The keys come from groupTitles
     * itself, so a lookup by group position finds that group's list.
     */
    public HashMap groupItems;
    public View rootView;
    public LinearLayout backLayout;

    /**
     * Creates new collections on each call instead of appending, so repeated calls still leave
     * exactly sixteen groups.
     */
    private void populateGroups() {
        groupTitles = new ArrayList<String>();
        groupItems = new HashMap();

        groupTitles.add("Introduction to Java");
        groupTitles.add("Data types & Operators ");
        groupTitles.add("Control statements & Loops");
        groupTitles.add("Arrays & Wrapper class");
        groupTitles.add("OOP's Basics");
        groupTitles.add("OOP's Features");
        groupTitles.add("OOP's keywords & Methods");
        groupTitles.add("More on OOP's");
        groupTitles.add("Exception Handling");
        groupTitles.add("Multi-Threading");
        groupTitles.add("Collections Framework");
        groupTitles.add("File Handling");
        groupTitles.add("Applets");
        groupTitles.add("Abstract window toolkit(awt)");
        groupTitles.add("Swings");
        groupTitles.add("Networking ");

        // Entries keep odd spacing such as "1.1  Introduction" and "1.2 Java Features ", because
        // they must match Tutorial's titles and the asset names exactly.
        List introduction = new ArrayList<>();
        introduction.add("1.1  Introduction");
        introduction.add("1.2 Java Features ");
        introduction.add("1.3 why to learn java");
        introduction.add("1.4 Installing Java");
        introduction.add("1.5 java IDE & Editors");
        introduction.add("1.6 what is JDK ,JRE & JVM");
        introduction.add("1.7  First java Program");
        introduction.add("1.8 Comments in java");
        introduction.add("1.9 Strings");
        introduction.add("1.10 advantages & disadvantages");
        introduction.add("1.11 getting user input(scanner)");




        List dataType= new ArrayList<>();
        dataType.add("2.1 Keyword");
        dataType.add("2.2 Data types in java");
        dataType.add("2.3 variables in java");
        dataType.add("2.4 Operators");
        dataType.add("2.5 Increment & decrement Operator");
        dataType.add("2.6 math class");
        dataType.add("2.7 operator precedence");

        List condition= new ArrayList<>();
        condition.add("3.1 conditional statements");
        condition.add("3.2 logical statements");
        condition.add("3.3 switch statement");
        condition.add("3.4 for loop");
        condition.add("3.5 while loop");
        condition.add("3.6 do while loop");

        List arrays= new ArrayList<>();
        arrays.add("4.1  declaring & initializing Array");
        arrays.add("4.2 Summing Element in Arrays");
        arrays.add("4.3 Array using Enhanced for loop");
        arrays.add("4.4 MultiDementional Array");
        arrays.add("4.5 wrapper class");
        arrays.add("4.6 wrapper class program");


        List oop= new ArrayList<>();
        oop.add("5.1 oop's intro");
        oop.add("5.2 methods in java");
        oop.add("5.3 method return type");
        oop.add("5.4 creating classes & objects");
        oop.add("5.5 class attributes");
        oop.add("5.6 Access Specifier");
        oop.add("5.7 getters & setters");
        oop.add("5.8 construstors in java");
        oop.add("5.9 values & references");
        oop.add("5.10 packages");

        List features= new ArrayList<>();
        features.add("6.1.1 inheritance");
        features.add("6.1.2 Multilevel inheritance program");
        features.add("6.1.3 Hierarchical Inheritance");
        features.add("6.2 polymorphism");
        features.add("6.3 abstraction");
        features.add("6.4 Encapsulation");
        features.add("6.5 method overriding");
        features.add("6.6 Method overloading");

        List keyword= new ArrayList<>();
        keyword.add("7.1 static keyword");
        keyword.add("7.2 final keyword");
        keyword.add("7.3 super keyword");
        keyword.add("7.4 super method");
        keyword.add("7.5 super constructor");
        keyword.add("7.6 this keyword");
        keyword.add("7.7 this() constructor");
        keyword.add("7.8 this() & super() method in a program");

        List more_oops= new ArrayList<>();
        more_oops.add("8.1 interface");
        more_oops.add("8.2 abstract vs interface vs concrete ");
        more_oops.add("8.3 data type casting");
        more_oops.add("8.4 0bject typecasting");
        more_oops.add("8.5 anonymous class");
        more_oops.add("8.6 inner class");
        more_oops.add("8.7 equals() method");
        more_oops.add("8.8 enums");
        more_oops.add("8.9 java Api");

        List exceptionHandling= new ArrayList<>();
        exceptionHandling.add("9.1.0 checked vs unchecked  Exception");
        exceptionHandling.add("9.1 Exception");
        exceptionHandling.add("9.2 built-in(unchecked) or runtime Exception");
        exceptionHandling.add("9.3 built-in (checked) or compile time Exception");
        exceptionHandling.add("9.4 user define exception");
        exceptionHandling.add("9.5 multiple catch block");
        exceptionHandling.add("9.6 throw and throws keyword");

        List multiThreading= new ArrayList<>();

        multiThreading.add("10.1 Threads");
        multiThreading.add("10.2 extending thread");
        multiThreading.add("10.3 implementing thread");
        multiThreading.add("10.4 methods in a thread");
        multiThreading.add("10.5 synchronization");
        multiThreading.add("10.6 why synchronization");


        List collectionFramework= new ArrayList<>();
        collectionFramework.add("11.1 Arraylist");
        collectionFramework.add("11.2 LinkedList");
        collectionFramework.add("11.3 LinkedList vs ArrayList");
        collectionFramework.add("11.4 maps");
        collectionFramework.add("11.5 sets");
        collectionFramework.add("11.6 sorting list");
        collectionFramework.add("11.7 iterator");


        List fileHandling= new ArrayList<>();
        fileHandling.add("12.1 working with files");
        fileHandling.add("12.2 reading a file");
        fileHandling.add("12.3 creating a file");
        fileHandling.add("12.4 writing a file");
        fileHandling.add("12.5 IO Stream-character stream");
        fileHandling.add("12.6 Byte Streams");


        List applethandling= new ArrayList<>();
        applethandling.add("13.1 Applet intro");
        applethandling.add("13.2 Applet life cycle");
        applethandling.add("13.3 creating and running applet");


        List awt= new ArrayList<>();
        awt.add("14.1 awt intro");
        awt.add("14.2 awt basic terms");
        awt.add("14.3 awt common methods");
        awt.add("14.4 creating a frame window");


        List swing= new ArrayList<>();
        swing.add("15.1 swing basics");
        swing.add("15.2 Why do we use Swing in Java");
        swing.add("15.3 common methods in a swing");
        swing.add("15.4 creating frame in a swings");
        swing.add("15.5 awt vs swings");

        List networking= new ArrayList<>();
        networking.add("16.1 networking basics");
        networking.add("16.2 url class program");
        networking.add("16.3 client (socket) program");
        networking.add("16.4 serversocket program");

        // Pairs headings with lists by position, so this order must follow groupTitles; e.g. index
        // 8, "Exception Handling", gets exceptionHandling.
        groupItems.put(groupTitles.get(0),introduction);
        groupItems.put(groupTitles.get(1), dataType);
        groupItems.put(groupTitles.get(2), condition);
        groupItems.put(groupTitles.get(3), arrays);
        groupItems.put(groupTitles.get(4),oop);
        groupItems.put(groupTitles.get(5),features);
        groupItems.put(groupTitles.get(6), keyword);
        groupItems.put(groupTitles.get(7), more_oops);
        groupItems.put(groupTitles.get(8), exceptionHandling);
        groupItems.put(groupTitles.get(9), multiThreading);
        groupItems.put(groupTitles.get(10), collectionFramework);
        groupItems.put(groupTitles.get(11), fileHandling);
        groupItems.put(groupTitles.get(12), applethandling);
        groupItems.put(groupTitles.get(13), awt);
        groupItems.put(groupTitles.get(14), swing);
        groupItems.put(groupTitles.get(15), networking);

    }

    /*-------------Expandable listview click code--------------*/

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        rootView = inflater.inflate(R.layout.fragment_tutorial_list, container, false);
        listView = rootView.findViewById(R.id.lvExp);
        backLayout = rootView.findViewById(R.id.llback);
        // The collections must exist before the adapter is constructed, since the adapter receives
        // them.
        populateGroups();
        adapter = new EXPlistadapter(requireActivity(), groupTitles, groupItems);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        // A null indicator removes the default expand and collapse arrow from the group rows.
        listView.setGroupIndicator(null);

        // The expand and collapse listeners ignore their argument and take no action.
        listView.setOnGroupExpandListener(new GroupExpandListener(this));

        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));



        // A chapter tap opens it through ChildClickListener.
        listView.setOnChildClickListener(new ChildClickListener(this));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The default here is "0", unlike Tutorial's "4". Only the value 1 turns the back layout
        // and list black.
        String mytheme = preferences.getString("theme_color", "0");
        int default_theme = (int) Float.parseFloat(mytheme);
        if(default_theme == 1){
            backLayout.setBackgroundColor(Color.BLACK);
            listView.setBackgroundColor(Color.BLACK);

        }

        return  rootView;

    }


    public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        public GroupExpandListener(Tutorial_list tutorial_list) {
        }

        @Override
        public void onGroupExpand(int groupPosition)  {
        }
    }

    public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        public GroupCollapseListener(Tutorial_list tutorial_list) {
        }

        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    }

    /**
     * Keeps a reference to the fragment so that every click reads the fragment's current
     * collections rather than copies taken at construction.
     */
    public class ChildClickListener implements ExpandableListView.OnChildClickListener {

        public final Tutorial_list fragment;
        public String selectedNote;

        public ChildClickListener(Tutorial_list tutorial_list ) {
            this.fragment=tutorial_list;

        }

        @Override
        public boolean onChildClick( ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Gets the group's chapter list by its heading, then the chapter at childPosition;
            // e.g. group 1, child 0 gives "2.1 Keyword".
            List child = (List) fragment.groupItems.get(fragment.groupTitles.get(groupPosition));
            selectedNote = (String) child.get(childPosition);
            try {
                    // The selected title is passed under "note", which Tutorial reads in onCreate
                    // to choose the asset and its starting index.
                    Intent intentNotes=new  Intent(fragment.getContext(),Tutorial.class);
                    intentNotes.putExtra("note",selectedNote);
                    fragment.startActivity(intentNotes);
            }
            catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
            // Returning false reports the click as not consumed by this listener.
            return false;
        }
    }
    /**
     * Runs after onCreateView has returned and repeats the adapter and listener setup with the
     * collections present at that point. The closing populateGroups call replaces groupTitles and
     * groupItems with new collections holding the same strings, and the click listener reads
     * those.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = rootView.findViewById(R.id.lvExp);
        adapter = new EXPlistadapter(requireActivity(), groupTitles, groupItems);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        listView.setOnChildClickListener(new ChildClickListener(this));
        populateGroups();
    }
}
