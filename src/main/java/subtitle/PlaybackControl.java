package subtitle;

/**
 * 播放控制(知道播放时间)
 */
public interface PlaybackControl {
    /**
     * 获取当前播放时间
     */
    long getVideoCurrentPosition();


    /**
     * 是否正在播放中
     */
    boolean isPlaying();
}
