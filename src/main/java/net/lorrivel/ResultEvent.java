/*
 * EventBus payload carrying search or scan results; files is null when a search keyword was empty.
 */
package net.lorrivel;

import model.FI;

import java.util.ArrayList;

public class ResultEvent {
    public ArrayList<FI> files;

    public ResultEvent(ArrayList<FI> files) {
        this.files = files;
    }

}
