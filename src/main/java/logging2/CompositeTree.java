/*
 * Sends every level call to each Tree in LogFacade.ROOT_TREES. The volatile array is read once per
 * call, so a concurrent replacement affects only later calls.
 */
package logging2;

public final class CompositeTree extends Tree {

    @Override
    public final void debug(String message, Object... args) {
        for (Tree tree : LogFacade.ROOT_TREES) {
            tree.debug(message, args);
        }
    }

    @Override
    public final void errorException(Exception exception, String message, Object... args) {
        for (Tree tree : LogFacade.ROOT_TREES) {
            tree.errorException(exception, message, args);
        }
    }

    @Override
    public final void error(String message, Object... args) {
        for (Tree tree : LogFacade.ROOT_TREES) {
            tree.error(message, args);
        }
    }

    @Override
    public final void info(String message, Object... args) {
        for (Tree tree : LogFacade.ROOT_TREES) {
            tree.info(message, args);
        }
    }

    /**
     * The level methods forward instead of calling prepareLog, so log is only reached if
     * prepareLog is called on this tree directly, which fails with AssertionError.
     */
    @Override
    public final void log(String tag, int priority, String message, Exception exception) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void warn(String message, Object... args) {
        for (Tree tree : LogFacade.ROOT_TREES) {
            tree.warn(message, args);
        }
    }
}
