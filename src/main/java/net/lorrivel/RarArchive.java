/*
 * Wraps a junrar Archive that is built from the file on first need and kept for later calls.
 * isValid, isEncrypted, getEntries and extract all go through open(), so the first of them parses
 * the file and the rest reuse that result. close() drops it, and any call after close opens the
 * file again.
 */
package net.lorrivel;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A rar file read through junrar. It is opened on first use and closed by close().
 */
public class RarArchive implements Closeable {

    private final File file;

    private Archive archive;

    /**
     * Rejects a path that is missing or is not a regular file, such as a directory, before
     * anything is parsed.
     */
    public RarArchive(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        this.file = file;
    }

    private Archive open() throws RarException, IOException {
        // The parsed archive is cached here, so header reading happens once per open period.
        if (archive == null) {
            archive = new Archive(file);
        }
        return archive;
    }

    public boolean isValid() {
        try {
            // A failure while opening counts as not valid. A successful open stays cached for the
            // next call.
            open();
            return true;
        } catch (RarException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the headers or any file in the archive need a password.
     */
    public boolean isEncrypted() throws RarException, IOException {
        return open().isPasswordProtected();
    }

    public List<ArchiveEntry> getEntries() throws RarException, IOException {
        List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();
        // Builds a new list on each call, with one ArchiveEntry per header in the order junrar
        // returns them.
        for (FileHeader header : open().getFileHeaders()) {
            entries.add(new ArchiveEntry(header));
        }
        return entries;
    }

    public void extract(ArchiveEntry entry, OutputStream out) throws RarException {
        Archive opened;
        try {
            opened = open();
        } catch (IOException e) {
            // The IOException is wrapped so that extract declares only RarException to its
            // callers.
            throw new RarException(e);
        }
        opened.extractFile(entry.header, out);
    }

    @Override
    public void close() {
        if (archive != null) {
            try {
                archive.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The field is cleared even when closing fails, where the error is only printed, so a
            // later call reopens the file.
            archive = null;
        }
    }
}
