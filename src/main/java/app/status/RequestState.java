package app.status;

/**
 * Six request states; ordinals follow declaration order, PENDING first and CLEARED last.
 */
public enum RequestState {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
