/*
 * parse reads the stream line by line as UTF-8 and remembers the current section header, so each
 * key is read by the rules of the section it appears in. A Format line replaces the column list
 * used for the Style or Dialogue lines after it. readDialogue looks the caption's style up in the
 * styles read so far, so a style must come before the captions that use it. Captions go into
 * result.subtitles keyed by start time, moved forward a millisecond at a time past any key already
 * taken. IOExceptions from the reader propagate to the caller.
 */
package app.subtitle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads an Advanced SubStation Alpha (.ass) caption file, the format the lessons' caption paths
 * name, into a ParseResult: the [V4+ Styles] give each caption its size and colours, the [Events]
 * Dialogue lines its layer ("0" English, "1" Chinese), times and text. Override tags are removed
 * from the text; {\i1}..{\i0} become italic ranges (fonts) and {\k} syllables timed highlights.
 * A line that can't be read is skipped and counted in errorCount.
 */
public class AssFormat {

    /**
     * The column orders used when a section has no Format line. They are lower case, matching the
     * names columns() produces.
     */
    private static final List<String> DEFAULT_STYLE_FORMAT = Arrays.asList("name", "fontname", "fontsize",
            "primarycolour", "secondarycolour", "outlinecolour", "backcolour", "bold", "italic", "underline",
            "strikeout", "scalex", "scaley", "spacing", "angle", "borderstyle", "outline", "shadow", "alignment",
            "marginl", "marginr", "marginv", "encoding");
    private static final List<String> DEFAULT_EVENT_FORMAT = Arrays.asList("layer", "start", "end", "style",
            "name", "marginl", "marginr", "marginv", "effect", "text");

    /**
     * The title is the file name until a Title key in [Script Info] replaces it.
     */
    public static ParseResult parse(String fileName, InputStream in) throws IOException {
        ParseResult result = new ParseResult();
        result.title = fileName;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String section = "";
        List<String> styleFormat = DEFAULT_STYLE_FORMAT;
        List<String> eventFormat = DEFAULT_EVENT_FORMAT;
        String line;
        while ((line = reader.readLine()) != null) {
            // Every physical line is counted, including blank, comment and skipped lines.
            result.lineCount++;
            line = line.trim();
            // Strips a byte order mark, which can only appear at the start of the first line.
            if (line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            if (line.isEmpty() || line.startsWith(";")) {
                continue;
            }
            // Headers are lowercased so "[Events]" and "[EVENTS]" match. Keys such as "Format" and
            // "Dialogue" are still compared case-sensitively.
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.toLowerCase(Locale.ROOT);
                continue;
            }
            // A line without a colon counts as an error in any section, even one whose keys are
            // otherwise ignored.
            int colon = line.indexOf(':');
            if (colon < 0) {
                result.errorCount++;
                continue;
            }
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (section.equals("[script info]")) {
                if (key.equals("Title")) {
                    result.title = value;
                } else if (key.equals("Original Script")) {
                    result.author = value;
                }
            } else if (section.startsWith("[v4")) {
                // The new column list stays in effect for the rest of the file, not just for this
                // section.
                if (key.equals("Format")) {
                    styleFormat = columns(value);
                } else if (key.equals("Style")) {
                    SubtitleStyle style = readStyle(styleFormat, value);
                    if (style == null) {
                        result.errorCount++;
                    } else {
                        result.styles.put(style.name, style);
                    }
                }
            } else if (section.equals("[events]")) {
                if (key.equals("Format")) {
                    eventFormat = columns(value);
                } else if (key.equals("Dialogue")) {
                    // The caption's style must already be in result.styles, so a Dialogue line
                    // that names a style defined later in the file fails.
                    Subtitle caption = readDialogue(result, eventFormat, value);
                    if (caption == null) {
                        result.errorCount++;
                    } else {
                        // Example: three captions starting at 1000 ms are stored under 1000, 1001
                        // and 1002. The map key can therefore differ from caption.start.millis.
                        int at = caption.start.millis;
                        while (result.subtitles.containsKey(at)) {
                            at++;
                        }
                        result.subtitles.put(at, caption);
                    }
                }
            }
        }
        // finished is set only when the whole stream was read without an exception.
        result.finished = true;
        return result;
    }

    /**
     * Example: "Layer, Start, End" becomes ["layer", "start", "end"].
     */
    private static List<String> columns(String format) {
        String[] names = format.split(",");
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].trim().toLowerCase(Locale.ROOT);
        }
        return Arrays.asList(names);
    }

    private static SubtitleStyle readStyle(List<String> format, String value) {
        // The split limit equals the number of columns, so the last column (the text) keeps its
        // own commas. A line with fewer fields than columns gives null.
        String[] fields = value.split(",", format.size());
        if (fields.length < format.size()) {
            return null;
        }
        try {
            SubtitleStyle style = new SubtitleStyle(field(format, fields, "name"));
            style.fontSize = field(format, fields, "fontsize");
            // The size is parsed only to check that it is a number, and it is kept as the text the
            // file writes. A NumberFormatException lands in the catch below.
            Float.parseFloat(style.fontSize);
            style.fillColor = color(field(format, fields, "primarycolour"));
            style.highlightColor = color(field(format, fields, "secondarycolour"));
            style.strokeColor = color(field(format, fields, "outlinecolour"));
            style.strokeWidth = Float.parseFloat(field(format, fields, "outline"));
            return style;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Subtitle readDialogue(ParseResult result, List<String> format, String value) {
        String[] fields = value.split(",", format.size());
        if (fields.length < format.size()) {
            return null;
        }
        Subtitle caption = new Subtitle();
        try {
            caption.start = new Timecode(millis(field(format, fields, "start")));
            caption.end = new Timecode(millis(field(format, fields, "end")));
        } catch (RuntimeException e) {
            return null;
        }
        // The style is matched by its exact trimmed name. An unknown style, or an end before the
        // start, rejects the caption. An end equal to the start is accepted.
        caption.style = result.styles.get(field(format, fields, "style"));
        if (caption.style == null || caption.end.millis < caption.start.millis) {
            return null;
        }
        caption.layer = field(format, fields, "layer");
        readText(caption, field(format, fields, "text"));
        return caption;
    }

    /**
     * Removes the override blocks, keeping where italics start and end (character offsets) and
     * the karaoke syllables with their times.
     */
    private static void readText(Subtitle caption, String text) {
        StringBuilder content = new StringBuilder();
        int italicStart = -1;
        // Syllable times start at the caption's start and add up one karaoke tag at a time.
        int syllableTime = caption.start.millis;
        Subtitle.Font syllable = null;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '{') {
                // With no closing brace, the rest of the text is kept literally and scanning
                // stops.
                int close = text.indexOf('}', i);
                if (close < 0) {
                    content.append(text.substring(i));
                    break;
                }
                // Splitting on backslashes leaves an empty first piece for a block such as
                // "{\i1}". That piece matches no tag and is ignored, as are all unknown tags.
                for (String tag : text.substring(i + 1, close).split("\\\\")) {
                    if (tag.equals("i1")) {
                        italicStart = content.length();
                    } else if ((tag.equals("i0") || tag.equals("i")) && italicStart >= 0) {
                        caption.fonts.add(range(italicStart, content.length()));
                        italicStart = -1;
                    } else if (tag.matches("(?i)k[fo]?\\d+")) {
                        // A new syllable tag ends the previous syllable's text at the current
                        // content length.
                        closeSyllable(syllable, content);
                        syllable = new Subtitle.Font();
                        syllable.start = syllableTime;
                        syllableTime += Integer.parseInt(tag.replaceAll("\\D", "")) * 10;
                        syllable.end = syllableTime;
                        // Until closeSyllable runs, range holds the offset in content where this
                        // syllable's text begins.
                        syllable.range = content.length();
                        caption.highlights.add(syllable);
                    }
                }
                i = close + 1;
            } else if (c == '\\' && i + 1 < text.length() && "Nnh".indexOf(text.charAt(i + 1)) >= 0) {
                content.append(text.charAt(i + 1) == 'h' ? '\u00A0' : '\n');
                i += 2;
            } else {
                content.append(c);
                i++;
            }
        }
        // An italic range still open at the end runs to the end of the text.
        if (italicStart >= 0) {
            caption.fonts.add(range(italicStart, content.length()));
        }
        // The last syllable takes all of the remaining text.
        closeSyllable(syllable, content);
        caption.content = content.toString();
    }

    private static void closeSyllable(Subtitle.Font syllable, StringBuilder content) {
        // The null check keeps a syllable's text from being overwritten once it is set.
        if (syllable != null && syllable.fontContent == null) {
            syllable.fontContent = content.substring(syllable.range);
        }
    }

    /**
     * For italic ranges, start and end are character offsets into content, not times.
     */
    private static Subtitle.Font range(int start, int end) {
        Subtitle.Font font = new Subtitle.Font();
        font.start = start;
        font.end = end;
        return font;
    }

    /**
     * A column missing from the format throws, and readStyle and readDialogue turn that into a
     * skipped line.
     */
    private static String field(List<String> format, String[] fields, String name) {
        int index = format.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("no column " + name);
        }
        return fields[index].trim();
    }

    /**
     * H:MM:SS.cc (centiseconds) to milliseconds.
     */
    static int millis(String timecode) {
        // Example: "0:01:02.50" gives (0 * 3600 + 1 * 60) * 1000 + round(2.5 * 1000) = 62500.
        // Seconds of 60 or more are rejected, while hours and minutes are not range-checked.
        String[] parts = timecode.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("bad timecode " + timecode);
        }
        double seconds = Double.parseDouble(parts[2]);
        if (seconds < 0 || seconds >= 60) {
            throw new IllegalArgumentException("bad timecode " + timecode);
        }
        return (Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60) * 1000
                + (int) Math.round(seconds * 1000);
    }

    /**
     * &HAABBGGRR (alpha 00 = opaque) to #AARRGGBB, the form Color.parseColor reads.
     */
    static String color(String ass) {
        // Example: "&H800000FF" gives alpha 0xFF - 0x80 = 0x7F, blue 00, green 00 and red FF, so
        // "#7FFF0000". A six-digit "&HBBGGRR" has alpha 00 and comes out fully opaque, with FF.
        String hex = ass.replace("&H", "").replace("&h", "").replace("&", "");
        long value = Long.parseLong(hex, 16);
        long alpha = 0xFF - ((value >> 24) & 0xFF);
        long blue = (value >> 16) & 0xFF;
        long green = (value >> 8) & 0xFF;
        long red = value & 0xFF;
        return String.format(Locale.ROOT, "#%02X%02X%02X%02X", alpha, red, green, blue);
    }
}
