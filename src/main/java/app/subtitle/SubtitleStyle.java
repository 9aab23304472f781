package app.subtitle;

/**
 * A named caption style of a subtitle file; ParseResult indexes styles by name.
 */
public class SubtitleStyle {
	public String name;
	/** Size in play-res units, as the file writes it. */
	public String fontSize;
	/** #AARRGGBB colours: text, karaoke highlight and outline. */
	public String fillColor;
	public String highlightColor;
	public String strokeColor;
	public float strokeWidth;

	public SubtitleStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "SubtitleStyle{name='" + name + "'}";
	}
}
