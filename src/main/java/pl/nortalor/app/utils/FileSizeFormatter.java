/*
 * Turns a byte count into a short readable size using powers of 1024.
 */
package pl.nortalor.app.utils;

import java.text.DecimalFormat;

public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    private FileSizeFormatter() {
    }

    public final String format(long size) {
        // Zero and negative sizes return "0B", with no space between the number and the unit.
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        // Finds the unit as the whole part of log base 1024. For example, 1536 gives 1.058, which
        // becomes 1, and the value becomes 1.5, printed as "1.5 kB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)) + ' ' + units[digitGroups];
    }
}
