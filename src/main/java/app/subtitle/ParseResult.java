/*
 * Holds the output of a subtitle parse: header text fields, style and metadata tables, and
 * subtitles kept in ascending key order by a TreeMap.
 */
package app.subtitle;

import java.util.Hashtable;
import java.util.TreeMap;

public class ParseResult {
	public String title = "";
	public String author = "";
	public String copyright = "";
	public String comment = "";
	public String remarks = "";
	public String source = "";
	public boolean strict = true;
	public int mode = 0;
	public boolean finished;
	public Hashtable<String, SubtitleStyle> styles = new Hashtable<String, SubtitleStyle>();
	public Hashtable<String, Object> metadata = new Hashtable<String, Object>();
	public TreeMap<Integer, Subtitle> subtitles = new TreeMap<Integer, Subtitle>();
	public int lineCount;

	// error handling
	public int errorCount;
	public String errorHeader = "List of non fatal errors produced during parsing:\n\n";

	public ParseResult() {
		finished = false;
	}

	/**
	 * Rebuilds styles from the subtitles alone and replaces the old table. When two subtitles
	 * share a style name, the one with the lower key wins, because iteration follows ascending
	 * keys.
	 */
	public void indexStyles() {
		Hashtable<String, SubtitleStyle> styles = new Hashtable<String, SubtitleStyle>();
		for (Subtitle sub : subtitles.values()) {
			if (sub.style != null) {
				String name = sub.style.name;
				if (!styles.containsKey(name)) {
					styles.put(name, sub.style);
				}
			}
		}
		this.styles = styles;
	}

}
