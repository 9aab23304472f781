package smoothprogress;

/**
 * A view that shows a percent (0..1) and can be moved to a new one step by step.
 */
public interface ProgressPercent {
    float getPercent();

    void setPercent(float percent);
}
