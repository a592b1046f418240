/*
 * On each click it reads the sorted titles again, finds the title on screen and moves by step; an
 * index outside the list does nothing.
 */
package com.java.malik.javaprogramming;

import android.view.View;

import java.util.List;

/**
 * Loads the program after the one that Programss shows; past the last one there is none.
 */
public class Next_fab_click implements View.OnClickListener {

    public final Programss programss;
    /** How far to step through the titles: 1 for next, -1 for previous. */
    public final int step;

    public Next_fab_click(Programss programss) {
        this(programss, 1);
    }

    protected Next_fab_click(Programss programss, int step) {
        this.programss = programss;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        List<String> titles = add_program_list.titles(programss);
        // A title that is not in the list gives -1, so next loads index 0 and previous does
        // nothing; "Hello World", at index 2, moves to "Prime Number Check" at index 3.
        int index = titles.indexOf(programss.titleText.getText().toString()) + step;
        if (index >= 0 && index < titles.size()) {
            new load_programs(programss).execute(titles.get(index));
        }
    }
}
