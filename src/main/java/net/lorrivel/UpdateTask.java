/*
 * AsyncTask that reads one file on a background thread through DocumentLoader.readFile. Before the
 * read it clears the loader's ready flag and reports load start. After the read it reports load
 * end and sets ready again. Both of those steps run on the main thread.
 */
package net.lorrivel;

import android.os.AsyncTask;

class UpdateTask extends AsyncTask<String, Void, Void> {

    final DocumentLoader reader;

    UpdateTask( final DocumentLoader reader) {
        this.reader = reader;
    }

    @Override
    protected Void doInBackground(String... path) {
        String filename = path[0];
        reader.readFile(filename);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        reader.ready = false;
        if (reader.listener != null) {
            reader.listener.onLoadStart();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (reader.listener != null) {
            reader.listener.onLoadEnd();
        }
        reader.ready = true;
    }
}
