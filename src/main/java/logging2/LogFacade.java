/*
 * Static entry points that pass each call to the shared CompositeTree, which forwards it to the
 * trees in ROOT_TREES.
 */
package logging2;

import java.util.ArrayList;

public abstract class LogFacade {
    public static final ArrayList trees;

    public static volatile Tree[] ROOT_TREES;

    public static final CompositeTree ROOT_TREE;

    static {
        // ROOT_TREES starts as an empty array, so calls reach no tree until it holds a non-empty
        // one; the trees list also starts empty.
        Tree[] emptyTrees = new Tree[0];
        ArrayList treeList = new ArrayList<>();
        trees = treeList;
        ROOT_TREES = emptyTrees;
        ROOT_TREE = new CompositeTree();
    }

    public static void debug(String message, Object... args) {
        ROOT_TREE.debug(message, args);
    }

    public static void errorException(Exception exception, String message, Object... args) {
        ROOT_TREE.errorException(exception, message, args);
    }

    public static void error(String message, Object... args) {
        ROOT_TREE.error(message, args);
    }

    public static void info(String message, Object... args) {
        ROOT_TREE.info(message, args);
    }
}
