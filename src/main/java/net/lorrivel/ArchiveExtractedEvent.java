package net.lorrivel;

/**
 * Posted on the event bus when an extraction has written its folder.
 */
public class ArchiveExtractedEvent {

    public final String folder;

    public ArchiveExtractedEvent(String folder) {
        this.folder = folder;
    }
}
