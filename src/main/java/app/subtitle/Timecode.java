package app.subtitle;

/**
 * A point in a video's timeline, in milliseconds from its start, where a caption starts or ends.
 */
public class Timecode {
	public int millis;

	public Timecode(int millis) {
		this.millis = millis;
	}

	@Override
	public String toString() {
		return "Timecode{" + millis + "ms}";
	}
}
