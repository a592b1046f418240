/*
 * Moves back one title by giving Next_fab_click a step of -1; from the first title, nothing loads.
 */
package com.java.malik.javaprogramming;

/**
 * Loads the program before the one that Programss shows; before the first one there is none.
 */
public class prev_fab_click extends Next_fab_click {

    public prev_fab_click(Programss programss) {
        super(programss, -1);
    }
}
