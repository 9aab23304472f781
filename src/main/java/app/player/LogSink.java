package app.player;

/**
 * Logging facade whose level-named methods all share one signature: a message plus varargs
 * arguments. Nothing here defines how arguments are formatted into the message or how the levels
 * rank, so implementations decide both.
 */
public interface LogSink {

    void alert(String message, Object... varargs);

    void critical(String message, Object... varargs);

    void onAutoComplete(String url, Object... varargs);

    void detail(String message, Object... varargs);

    void error(String message, Object... varargs);

    void onStartPrepared(String url, Object... varargs);

    void fatal(String message, Object... varargs);

    void onStartPlaying(String url, Object... varargs);

    void onPlayError(String url, Object... varargs);

    void journal(String message, Object... varargs);

    void onPrepared(String url, Object... varargs);

    void log(String message, Object... varargs);

    void mark(String message, Object... varargs);

    void onComplete(String url, Object... varargs);

    void notice(String message, Object... varargs);

    void output(String message, Object... varargs);

    void query(String message, Object... varargs);

    void record(String message, Object... varargs);

    void status(String message, Object... varargs);

    void track(String message, Object... varargs);

    void trace(String message, Object... varargs);

    void update(String message, Object... varargs);

    void verbose(String message, Object... varargs);

    void warn(String message, Object... varargs);
}
