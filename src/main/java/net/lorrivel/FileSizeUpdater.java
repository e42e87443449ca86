/*
 * Main-thread step of FileSizeTask: writes the formatted size into the task's message5, replacing
 * the placeholder.
 */
package net.lorrivel;

class FileSizeUpdater implements Runnable {
    final FileSizeTask task;
    final String finalLength;

    FileSizeUpdater(FileSizeTask task, String finalLength) {
        this.task = task;
        this.finalLength = finalLength;
    }

    @Override
    public void run() {
        task.message5.setText(finalLength);
    }
}
