/*
 * Click listener that finishes the document preview activity it was built with, no matter which
 * view was clicked.
 */
package net.lorrivel;

import android.view.View;

import dnty.DocumentPreviewActivity;

public class CloseClickListener2 implements  View.OnClickListener {
    final DocumentPreviewActivity reader;

    public CloseClickListener2(DocumentPreviewActivity reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(View v) {
        this.reader.finish();
    }
}
