/*
 * Static helpers that share no state: a test for blank text, a numeric compare of dotted versions,
 * and a recursive delete that uses the blank test to skip empty paths.
 */
package android.support.v4.app;

import java.io.File;

/**
 * The app's own helpers: blank text, version compare and folder delete.
 */
public final class AppUtils {

	/**
	 * @return true when the text is null or only white space
	 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * Compares dotted versions part by part as numbers.
	 * 
	 * @return 1 when version2 is newer than version1, -1 when it is older, 0 when they are equal
	 */
	public static int compareVersions(String version1, String version2) {
		String[] parts1 = version1.split("\\.");
		String[] parts2 = version2.split("\\.");
		for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
			// Missing trailing parts count as 0 and each part is parsed as an int. So "1.2"
			// against "1.10" compares 2 with 10 and returns 1, and "1.0" against "1" returns 0. A
			// part such as "1a" throws NumberFormatException.
			int part1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
			int part2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
			if (part1 != part2) {
				return part2 > part1 ? 1 : -1;
			}
		}
		return 0;
	}

	/**
	 * Deletes the files under path, and path itself when deleteThisPath is set.
	 */
	public static void deleteFolder(String path, boolean deleteThisPath) {
		if (isBlank(path)) {
			return;
		}
		File file = new File(path);
		// listFiles returns null for a plain file or an unreadable path, so the recursion stops
		// there. Children are always deleted with true, so only the top path follows the flag.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFolder(child.getPath(), true);
			}
		}
		if (deleteThisPath) {
			file.delete();
		}
	}
}
