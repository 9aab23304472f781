// Stand-in for the video player library's orientation options (not in the source, not served).
package controller;

public class PlayerConfig {
}
