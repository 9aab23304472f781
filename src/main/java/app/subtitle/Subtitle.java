/*
 * Data holder for one subtitle cue: its layer, style, start and end timecodes, text, and lists of
 * Font spans, with readable toString output.
 */
package app.subtitle;

import java.util.ArrayList;
import java.util.List;

public class Subtitle {
	public String layer;
	public SubtitleStyle style;
	public Timecode start;
	public Timecode end;
	public String content = "";
	public Font highlightFont;
	public String highlightFontContent = "";
	public List<Font> fonts = new ArrayList<Font>();
	public List<Font> highlights = new ArrayList<Font>();

	public Subtitle() {
	}

	@Override
	public String toString() {
		// Prints region as a literal null and leaves the highlights list out.
		return "Subtitle{" +
				"layer='" + layer + '\'' +
				", style=" + style +
				", region=" + null +
				", start=" + start +
				", end=" + end +
				", content='" + content + '\'' +
				", highlightFont=" + highlightFont +
				", highlightFontContent='" + highlightFontContent + '\'' +
				", fonts=" + fonts +
				'}';
	}

	/**
	 * Span of content bounded by the start and end ints. The flag field is not part of toString.
	 */
	public static class Font {
		public int start;
		public int end;
		public String fontContent;
		public boolean hasFind;
		public int range;

		public Font() {
		}

		public boolean flag;

		@Override
		public String toString() {
			return "Font{" +
					"start=" + start +
					", end=" + end +
					", fontContent='" + fontContent + '\'' +
					", hasFind=" + hasFind +
					", range=" + range +
					'}';
		}
	}
}
