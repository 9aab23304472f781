package app.subtitle;

/**
 * A named caption style of a subtitle file; ParseResult indexes styles by name.
 */
public class SubtitleStyle {
	public String name;

	public SubtitleStyle(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "SubtitleStyle{name='" + name + "'}";
	}
}
