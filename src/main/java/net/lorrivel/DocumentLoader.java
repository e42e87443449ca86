package net.lorrivel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.core.base.AppContext;

/**
 * Reads a text file page by page for the preview: each load hands the listener the next lines,
 * about pageKb kilobytes of text, read on a background task. A load while one runs is ignored.
 */
public class DocumentLoader {

    private final int pageKb;
    public boolean running = true;
    boolean ready = true;
    PageLoadListener listener;
    private BufferedReader reader;
    private boolean finished;

    public DocumentLoader(int pageKb) {
        this.pageKb = pageKb;
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public void load(String path) {
        if (!ready) {
            return;
        }
        new UpdateTask(this).execute(path);
    }

    /**
     * Runs on the background task. Failures are reported on the main thread.
     */
    void readFile(String path) {
        final ArrayList<String> lines = new ArrayList<String>();
        try {
            if (reader == null && !finished) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "UTF-8"));
            }
            int chars = 0;
            String line;
            while (running && reader != null && chars < pageKb * 1024 && (line = reader.readLine()) != null) {
                lines.add(line);
                chars += line.length() + 1;
            }
            if (reader != null && chars < pageKb * 1024) {
                finished = true;
                release();
            }
        } catch (final Exception e) {
            finished = true;
            release();
            AppContext.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoadFailed(String.valueOf(e.getMessage()));
                    }
                }
            });
            return;
        }
        if (listener != null) {
            listener.onLoaded(lines);
        }
    }

    public void release() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            reader = null;
        }
    }
}
